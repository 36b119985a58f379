// Stand-in for the ads SDK's interstitial manager. There are no ads: a load ends at once with "no fill", so
// loadedAd stays null; "interstitial_last_shown" (prefs "premium_shared_preferences") records the last show.
package interstitial

import adsdk.LoadedInterstitial
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import common.Utils

class InterstitialManager(context: Context) {
    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences(Utils.PREFS, Context.MODE_PRIVATE)

    @JvmField
    var onAdClosed: (() -> Unit)? = null

    @JvmField
    var loadedAd: LoadedInterstitial? = null

    @JvmField
    var isLoading: Boolean = false

    fun load() {
        isLoading = true
        Log.d("AdmobInterstitial", "onAdFailedToLoad: no fill")
        isLoading = false
    }
}
