// Stand-in for the premium SDK's outlined helpers: its preference helpers (prefs "premium_shared_preferences").
package common

import android.content.Context

object Utils {
    const val PREFS = "premium_shared_preferences"

    /** The stored value of [key], typed like [default] (Int, Long, Boolean, Float or String). */
    @JvmStatic
    fun readPreference(context: Context, key: String, default: Any): Any {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return when (default) {
            is Int -> prefs.getInt(key, default)
            is Long -> prefs.getLong(key, default)
            is Boolean -> prefs.getBoolean(key, default)
            is Float -> prefs.getFloat(key, default)
            else -> prefs.getString(key, default.toString())!!
        }
    }

    @JvmStatic
    fun writePreference(context: Context, key: String, value: Any) {
        val editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }
}
