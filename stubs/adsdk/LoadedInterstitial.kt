// Stand-in for a loaded AdMob interstitial: showing it records the show time and closes it again, which hands
// on to the manager's onAdClosed.
package adsdk

import android.app.Activity
import interstitial.InterstitialManager

class LoadedInterstitial(val manager: InterstitialManager) {
    /**
     * Closes at once here; a shown AdMob interstitial waits for the user to dismiss it.
     */
    fun show(activity: Activity) {
        manager.preferences.edit().putLong("interstitial_last_shown", System.currentTimeMillis()).apply()
        manager.loadedAd = null
        manager.onAdClosed?.invoke()
    }
}
