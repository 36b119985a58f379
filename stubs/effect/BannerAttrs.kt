// Stand-in for Facebook Shimmer's R.styleable.ShimmerFrameLayout, renamed: the app's own styleable BannerAttrs
// (res/values/attrs_banner.xml); index 4 is shimmer_colored, as PremiumBannerView reads it.
package effect

import com.pelravel.equalizer.R

object BannerAttrs {
    @JvmField
    val attrs: IntArray = R.styleable.BannerAttrs
}
