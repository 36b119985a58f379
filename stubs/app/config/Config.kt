// Stand-in for the remote-config reader of the premium SDK (Firebase Remote Config behind it). Remote values are
// not fetched here: each key answers its stored value when one exists (prefs "remote_config", written by whoever
// fetches, or a test), else the caller's default.
package app.config

import android.content.Context
import com.google.android.gms.internal.ads.PremiumHolder

object Config {
    const val PREFS = "remote_config"

    /** Remote value for [key], typed like [default] (Long, Int, String, Boolean, Float or Double). */
    @JvmStatic
    fun remoteValue(default: Any, key: String): Any {
        val prefs = PremiumHolder.application?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        if (prefs == null || !prefs.contains(key)) return default
        return when (default) {
            is Long -> prefs.getLong(key, default)
            is Int -> prefs.getInt(key, default)
            is Boolean -> prefs.getBoolean(key, default)
            is Float -> prefs.getFloat(key, default)
            is Double -> prefs.getString(key, null)?.toDoubleOrNull() ?: default
            else -> prefs.getString(key, null) ?: default
        }
    }
}
