// Stand-in for Facebook Shimmer's ShimmerDrawable, renamed: a highlight band that sweeps left to right over the
// view, driven by the animator that PremiumBannerView sets up.
package effect

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable

class BannerDrawable : Drawable() {
    val updateListener = ValueAnimator.AnimatorUpdateListener { invalidateSelf() }
    val paint = Paint().apply { isAntiAlias = true }
    var animator: ValueAnimator? = null
    var config: BannerConfig? = null
    private val shaderMatrix = Matrix()

    /** Rebuilds the gradient for the current bounds and colours. */
    fun refresh() {
        val config = config
        val width = bounds.width()
        if (config == null || width == 0 || bounds.height() == 0) return
        val colors = intArrayOf(config.backgroundColor, config.tint, config.tint, config.backgroundColor)
        val positions = floatArrayOf(0.25f, 0.4995f, 0.5005f, 0.75f)
        paint.shader = LinearGradient(0f, 0f, width.toFloat(), 0f, colors, positions, Shader.TileMode.CLAMP)
    }

    /** Starts the sweep once the drawable is attached to a view, if the config asks for it. */
    fun startAnimator() {
        val animator = animator
        if (animator != null && !animator.isStarted && callback != null && config?.autoStart == true) {
            animator.start()
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        refresh()
    }

    override fun draw(canvas: Canvas) {
        val shader = paint.shader ?: return
        val width = bounds.width().toFloat()
        val fraction = (animator?.animatedValue as Float?) ?: 0f
        // No tilt here; Shimmer rotates the band by its tilt, 20 degrees by default, and lengthens
        // the sweep to match.
        shaderMatrix.setTranslate(-width + 2 * width * fraction, 0f)
        shader.setLocalMatrix(shaderMatrix)
        canvas.drawRect(bounds, paint)
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    /**
     * Always translucent; Shimmer answers opaque unless the config clips or is alpha.
     */
    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
