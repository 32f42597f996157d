/*
 * Reads values back from UserSession's SharedPreferences. get() wraps the current preferences in a
 * Cache, and getInt passes straight through. getParcelable turns a stored Base64 string back into
 * an object by unmarshalling its bytes into a pooled Parcel.
 */
package storage

import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import session.UserSession

/**
 * Reads what UserSession stored: the same store, the same keys.
 */
object CacheUtil {

    fun get(): Cache = Cache(UserSession.preferences)

    class Cache(private val preferences: SharedPreferences) {

        fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

        @Suppress("DEPRECATION")
        fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
            // A missing key returns null before any Parcel is obtained.
            val bytes = preferences.getString(key, null)?.let { Base64.decode(it, Base64.NO_WRAP) } ?: return null
            val parcel = Parcel.obtain()
            return try {
                parcel.unmarshall(bytes, 0, bytes.size)
                // unmarshall leaves the read position at the end of the data, so it is rewound to
                // 0 before the object is read.
                parcel.setDataPosition(0)
                parcel.readParcelable<T>(clazz.classLoader)
            } finally {
                // The Parcel goes back to the pool whether the read succeeds or throws.
                parcel.recycle()
            }
        }
    }
}
