package session

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import com.dorririx.yanwangge.data.reponse.User
import com.google.gson.Gson
import com.peldevo.core.base.BaseApp

/**
 * The one persisted store of the app: the logged-in user, the first-launch and agreement flags, the
 * time of the last message read, and pages cached for offline use (read back through CacheUtil).
 */
object UserSession {
    private const val USER = "user"
    private const val FIRST_LAUNCH = "first_launch"
    private const val HAS_AGREED = "has_agreed"
    private const val LAST_MESSAGE_TIME = "last_message_time"

    private val gson = Gson()

    val preferences: SharedPreferences
        get() = BaseApp.instance.getSharedPreferences("user_session", Context.MODE_PRIVATE)

    fun getUser(): User? = preferences.getString(USER, null)?.let { gson.fromJson(it, User::class.java) }

    fun setUser(user: User?) {
        preferences.edit().putString(USER, user?.let { gson.toJson(it) }).apply()
    }

    /**
     * The logged-in user's id, or 0 when nobody is logged in.
     */
    fun userId(): Long = getUser()?.id ?: 0L

    /**
     * The logged-in user's identity level (0 when nobody is logged in); it also picks the pay way
     * offered first.
     */
    fun getUserStatus(): Int = getUser()?.identity ?: 0

    fun memberLevel(): Int = getUserStatus()

    /**
     * Whether the app can pay this way: 1 Alipay, 2 WeChat, 3 UnionPay.
     */
    fun isPayWaySupported(payWay: Int): Boolean = payWay in 1..3

    fun isFirstLaunch(): Boolean = preferences.getBoolean(FIRST_LAUNCH, true)

    fun setFirstLaunch(firstLaunch: Boolean) {
        preferences.edit().putBoolean(FIRST_LAUNCH, firstLaunch).apply()
    }

    // true until the agreement is accepted: the launcher shows it while true and clears it on agree
    fun isAgreementPending(): Boolean = preferences.getBoolean(HAS_AGREED, true)

    fun setAgreementPending(pending: Boolean) {
        preferences.edit().putBoolean(HAS_AGREED, pending).apply()
    }

    var lastMessageTime: Long
        get() = preferences.getLong(LAST_MESSAGE_TIME, 0L)
        set(value) = preferences.edit().putLong(LAST_MESSAGE_TIME, value).apply()

    /**
     * Stores a list under [key]: its size as key_size and each item as key0, key1, ...
     */
    fun save(key: String, list: List<Parcelable>) {
        val editor = preferences.edit().putInt(key + "_size", list.size)
        list.forEachIndexed { index, item ->
            val parcel = Parcel.obtain()
            try {
                parcel.writeParcelable(item, 0)
                editor.putString(key + index, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP))
            } finally {
                parcel.recycle()
            }
        }
        editor.apply()
    }
}
