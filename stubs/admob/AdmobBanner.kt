// Stand-in for the ads SDK's banner holder: the ad view that one banner load creates.
package admob

import android.content.Context

class AdmobBanner(val context: Context) {
    var adView: x3.j_2? = null
}
