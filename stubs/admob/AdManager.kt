// Stand-in for the ads SDK's AdMob manager: set up by AdsInitListener once ads initialisation has completed.
package admob

import interstitial.InterstitialManager

object AdManager {
    @JvmField
    var isInitialized: Boolean = false

    @JvmField
    var interstitials: InterstitialManager? = null
}
