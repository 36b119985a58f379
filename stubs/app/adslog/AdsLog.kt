// Stand-in for the ads SDK's log helper (zzm-style logger), writing to logcat under "Ads".
package app.adslog

import android.util.Log

object AdsLog {
    @JvmStatic
    fun info(message: String) {
        Log.i("Ads", message)
    }

    @JvmStatic
    fun warn(message: String, error: Throwable?) {
        Log.w("Ads", message, error)
    }

    @JvmStatic
    fun error(message: String, error: Throwable?) {
        Log.e("Ads", message, error)
    }
}
