// Stand-in for AdMob's AdView (minified x3.h_2); a() is destroy().
package x3

import android.content.Context

class h_2(context: Context) : j_2(context) {
    /** destroy: drops the listener and any content. */
    fun a() {
        setAdListener(null)
        removeAllViews()
    }
}
