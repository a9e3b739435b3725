/*
 * Wraps one private SharedPreferences file behind static getters and setters.
 */
package app.data

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

/** The app's key-value store on disk. */
class LocalStore {
    companion object {
        /**
         * Set by init, which must run before any get or put, or the access throws.
         */
        private lateinit var prefs: SharedPreferences

        fun init(app: Application) {
            prefs = app.getSharedPreferences("local_store", Context.MODE_PRIVATE)
        }

        fun getLong(key: String): Long = prefs.getLong(key, 0L)

        /**
         * apply writes to disk in the background, and the new value can be read at once.
         */
        fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

        fun getString(key: String): String? = prefs.getString(key, null)

        fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()
    }
}
