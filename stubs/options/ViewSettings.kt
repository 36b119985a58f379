// Stand-in for the Mobile Ads SDK's InterstitialAdParameterParcel (R8 renamed it options.ViewSettings): the display
// options that an AdOverlayInfoParcel carries, read by app.parcel.ParcelCreator kind 8.
package options

import app.parcel.ParcelCreator

class ViewSettings(
    val f1: Boolean, val f2: Boolean, val id: String?, val f3: Boolean, val scale: Float, val duration: Int,
    val f4: Boolean, val f5: Boolean, val f6: Boolean,
) {
    companion object {
        @JvmField val CREATOR = ParcelCreator(8)
    }
}
