// Stand-in for AdMob's BaseAdView (minified x3.j_2). The ads SDK stand-in has no ads: every load answers
// "no fill" to the listener at once, and the view stays empty.
package x3

import android.content.Context
import android.util.Log
import android.widget.FrameLayout

open class j_2(context: Context) : FrameLayout(context) {
    var adSize: f_2? = null
        private set
    var adUnitId: String? = null
        private set
    var adListener: c_2? = null
        private set

    fun setAdSize(size: f_2) {
        adSize = size
    }

    fun setAdUnitId(unitId: String?) {
        adUnitId = unitId
    }

    fun setAdListener(listener: c_2?) {
        adListener = listener
    }

    /**
     * Unlike AdMob, loading without a size or unit ID never throws.
     */
    fun loadAd(request: e_2) {
        Log.i("Ads", "Ad failed to load : 3")
        adListener?.onAdFailedToLoad(3, "No fill.")
    }
}
