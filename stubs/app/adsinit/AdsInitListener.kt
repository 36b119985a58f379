// Stand-in for the premium SDK's OnInitializationCompleteListener: when ads initialisation reports its status it
// sets up AdManager and preloads an interstitial.
package app.adsinit

import admob.AdManager
import android.content.Context
import app.adslog.AdsLog
import interstitial.InterstitialManager

class AdsInitListener(val context: Context) {
    fun onComplete(status: Map<String, String>) {
        AdsLog.info("Ads initialized: $status")
        val interstitials = InterstitialManager(context)
        AdManager.interstitials = interstitials
        AdManager.isInitialized = true
        interstitials.load()
    }
}
