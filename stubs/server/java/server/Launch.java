// Part of the backend stand-in (stubs/server): the launcher area's endpoints: the first-login love
// reward, credited once per user (the amount is in stubs/server/seed-launch.json). The version
// endpoint is in Accounts.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

final class Launch {
    private final double firstLoginLove;
    private final Set<Long> rewarded = new HashSet<>();  // ids of the users who got the reward

    private Launch(JsonObject seed) {
        firstLoginLove = seed.get("firstLoginLove").getAsDouble();
    }

    static Launch install(BackendServer s) throws IOException {
        Launch l = new Launch(JsonParser.parseString(Files.readString(Path.of("stubs/server/seed-launch.json"))).getAsJsonObject());
        s.route("POST 1.0/user/u/love/first/login", c -> l.firstLogin(s, c));
        return l;
    }

    /** The reward credited to the caller's love value now: the seed amount the first time, then 0. */
    private Object firstLogin(BackendServer server, BackendServer.Call c) {
        if (!rewarded.add(c.userId())) return 0.0;
        server.mine.addLove(c.user(), "首次登录赠送", 1, 0, firstLoginLove, server.now());
        return firstLoginLove;
    }
}
