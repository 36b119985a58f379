// Stand-in for Facebook Shimmer's Shimmer.AlphaHighlightBuilder (kind 0) and ColorHighlightBuilder (kind 1).
package effect

import android.content.res.TypedArray
import com.pelravel.equalizer.R

class BannerConfigBuilder(val kind: Int) {
    val config = BannerConfig().apply { reverseMode = kind == 0 }

    fun fromAttributes(a: TypedArray): BannerConfigBuilder {
        config.hardwareLayer = a.getBoolean(R.styleable.BannerAttrs_shimmer_clip_to_children, config.hardwareLayer)
        config.autoStart = a.getBoolean(R.styleable.BannerAttrs_shimmer_auto_start, config.autoStart)
        // Negative durations and delays pass here; Shimmer's builder throws on them.
        config.cycleLength = a.getInt(R.styleable.BannerAttrs_shimmer_duration, config.cycleLength.toInt()).toLong()
        config.offset = a.getInt(R.styleable.BannerAttrs_shimmer_repeat_delay, config.offset.toInt()).toLong()
        config.repeatCount = a.getInt(R.styleable.BannerAttrs_shimmer_repeat_count, config.repeatCount)
        config.repeatMode = a.getInt(R.styleable.BannerAttrs_shimmer_repeat_mode, config.repeatMode)
        if (kind == 0) {
            config.backgroundColor = withAlpha(config.backgroundColor, a.getFloat(R.styleable.BannerAttrs_shimmer_base_alpha, 0.3f))
            config.tint = withAlpha(config.tint, a.getFloat(R.styleable.BannerAttrs_shimmer_highlight_alpha, 1f))
        } else {
            // Replaces alpha too; Shimmer's colour builder keeps the alpha from
            // shimmer_base_alpha.
            config.backgroundColor = a.getColor(R.styleable.BannerAttrs_shimmer_base_color, config.backgroundColor)
            config.tint = a.getColor(R.styleable.BannerAttrs_shimmer_highlight_color, config.tint)
        }
        return this
    }

    fun build(): BannerConfig = config

    private fun withAlpha(color: Int, alpha: Float): Int =
        ((alpha.coerceIn(0f, 1f) * 255f).toInt() shl 24) or (color and 0x00FFFFFF)
}
