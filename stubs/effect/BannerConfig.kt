// Stand-in for Facebook Shimmer's Shimmer (the banner placeholder's shimmer settings), renamed as the premium SDK
// ships it. Defaults are Shimmer's.
package effect

/**
 * Lacks Shimmer's direction, shape, tilt, dropoff and intensity settings, so the sweep cannot use
 * them.
 */
class BannerConfig {
    /** Alpha shimmer: the highlight masks the content (DST_IN) instead of tinting it (SRC_IN). */
    var reverseMode = true
    /** clipToChildren: the view draws through a hardware layer. */
    var hardwareLayer = true
    var autoStart = true
    /** repeatDelay in ms. */
    var offset = 0L
    /** animationDuration in ms. */
    var cycleLength = 1000L
    var repeatMode = android.animation.ValueAnimator.RESTART
    var repeatCount = android.animation.ValueAnimator.INFINITE
    /** highlightColor */
    var tint = 0xFFFFFFFF.toInt()
    /** baseColor */
    var backgroundColor = 0x4CFFFFFF
}
