// Part of the backend stand-in (stubs/server): the account endpoints: SMS codes, register, code
// login, profile update, password reset, logout, account deletion and the app version.
package server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class Accounts {
    private final BackendServer server;
    private final Map<String, String> codes = new HashMap<>();      // "purpose phone" -> code sent
    private final Map<String, String> lastCodes = new HashMap<>();  // phone -> last code sent
    private final SecureRandom random = new SecureRandom();

    private Accounts(BackendServer server) {
        this.server = server;
    }

    static Accounts install(BackendServer s) {
        Accounts a = new Accounts(s);
        for (String purpose : new String[]{"login", "register", "reset", "destroy"})
            s.route("POST 1.0/user/auth/" + purpose, c -> a.sendCode(purpose, c.field("phone")));
        s.route("POST 1.0/user/login/auth", a::loginWithCode);
        s.route("POST 1.0/user/user", a::register);
        s.route("PUT 1.0/user/user/password/reset", a::resetPassword);
        s.route("GET 1.0/user/u/login", c -> s.userView(c.user(), c.token()));
        s.route("PUT 1.0/user/u/user", a::update);
        s.route("DELETE 1.0/user/u/login", c -> s.sessions.remove(c.token()) == null ? null : null);
        s.route("DELETE 1.0/user/u/user", a::delete);
        s.route("GET 1.0/user/version", c -> s.seed.getAsJsonObject("version"));
        return a;
    }

    /** The last SMS code sent to this phone, as the user reads it off the message. */
    String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    private Object sendCode(String purpose, String phone) throws BackendServer.Fail {
        if (!phone.matches("1\\d{10}")) throw new BackendServer.Fail(1, "手机号码错误");
        boolean known = user(phone) != null;
        if (purpose.equals("register") && known) throw new BackendServer.Fail(1, "该手机号已注册");
        if (!purpose.equals("register") && !known) throw new BackendServer.Fail(1, "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(purpose + " " + phone, code);
        lastCodes.put(phone, code);
        return null;
    }

    /** Uses up the code sent for this purpose; a wrong or missing code is refused. */
    private void checkCode(String purpose, String phone, String code) throws BackendServer.Fail {
        if (code.isEmpty() || !code.equals(codes.get(purpose + " " + phone))) throw new BackendServer.Fail(1, "验证码错误");
        codes.remove(purpose + " " + phone);
    }

    private JsonObject user(String phone) {
        for (JsonObject u : server.users) if (u.get("username").getAsString().equals(phone)) return u;
        return null;
    }

    private JsonObject logIn(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        server.sessions.put(token, user);
        return server.userView(user, token);
    }

    private Object loginWithCode(BackendServer.Call c) throws BackendServer.Fail {
        String phone = c.field("username");
        JsonObject user = user(phone);
        if (user == null) throw new BackendServer.Fail(1, "该手机号未注册");
        checkCode("login", phone, c.field("authCode"));
        return logIn(user);
    }

    private Object register(BackendServer.Call c) throws BackendServer.Fail {
        String phone = c.field("username");
        if (user(phone) != null) throw new BackendServer.Fail(1, "该手机号已注册");
        if (c.field("password").length() < 6) throw new BackendServer.Fail(1, "密码至少6位");
        long parentId = 0;
        if (!c.field("inviteCode").isEmpty()) {
            for (JsonObject u : server.users)
                if (u.has("inviteCode") && !u.get("inviteCode").isJsonNull() && u.get("inviteCode").getAsString().equals(c.field("inviteCode")))
                    parentId = u.get("id").getAsLong();
            if (parentId == 0) throw new BackendServer.Fail(1, "邀请码不存在");
        }
        // only once the invite code is known to be good: a refused one leaves the code for the retry
        checkCode("register", phone, c.field("authCode"));
        long id = server.users.stream().mapToLong(u -> u.get("id").getAsLong()).max().orElse(0) + 1;
        long now = System.currentTimeMillis();
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("username", phone);
        user.addProperty("password", c.field("password"));
        user.addProperty("nickname", c.field("nickname").isEmpty() ? "用户" + phone.substring(7) : c.field("nickname"));
        user.addProperty("avatar", c.field("avatar"));
        for (String bank : new String[]{"bankNo", "bankName", "bankBranch", "bankCardAccountName"}) user.add(bank, null);
        user.addProperty("isEnable", true);
        user.addProperty("parentId", parentId);
        user.addProperty("inviteCode", 100000 + id);
        user.addProperty("loveValue", 0);
        user.addProperty("contributeValue", 0);
        user.addProperty("identity", 0);
        user.addProperty("createTime", now);
        user.addProperty("updateTime", now);
        server.users.add(user);
        return logIn(user);
    }

    private Object resetPassword(BackendServer.Call c) throws BackendServer.Fail {
        JsonObject user = user(c.field("username"));
        if (user == null) throw new BackendServer.Fail(1, "该手机号未注册");
        if (c.field("password").length() < 6) throw new BackendServer.Fail(1, "密码至少6位");
        checkCode("reset", c.field("username"), c.field("authCode"));
        user.addProperty("password", c.field("password"));
        return null;
    }

    /** Changes the fields sent; a new password needs the old one. Bank fields come all or none. */
    private Object update(BackendServer.Call c) throws BackendServer.Fail {
        JsonObject user = c.user();
        if (!c.field("password").isEmpty()) {
            if (!user.get("password").getAsString().equals(c.field("oldPassword"))) throw new BackendServer.Fail(1, "原密码错误");
            if (c.field("password").length() < 6) throw new BackendServer.Fail(1, "密码至少6位");
            user.addProperty("password", c.field("password"));
        }
        for (String field : new String[]{"nickname", "avatar", "bankNo", "bankName", "bankBranch", "bankCardAccountName"})
            if (!c.field(field).isEmpty()) user.addProperty(field, c.field(field));
        user.addProperty("updateTime", System.currentTimeMillis());
        return null;
    }

    private Object delete(BackendServer.Call c) throws BackendServer.Fail {
        JsonObject user = c.user();
        checkCode("destroy", user.get("username").getAsString(), c.field("authCode"));
        server.users.remove(user);
        server.sessions.values().removeIf(u -> u == user);
        return null;
    }
}
