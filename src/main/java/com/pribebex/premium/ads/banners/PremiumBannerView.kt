/*
 * Draws an animated BannerDrawable over the children of a FrameLayout and sizes the view for an ad
 * slot. The constructor applies a config built from XML attributes, then a fixed grey config that
 * replaces it, and reads the ad size from the theme attributes. Each framework hook delegates to a
 * helper that makes the superclass call. On attach the helper starts the drawable's animator and
 * the view observes the premium state. On detach h_2 children are notified and the animator is
 * cancelled. Layout stretches the drawable over the view, and dispatchDraw draws it after the
 * children.
 */
package com.pribebex.premium.ads.banners

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.ads.ThemeAttrs
import app.tasks.MultiTaskHandler
import com.google.android.gms.internal.ads.PremiumHolder
import effect.BannerAttrs
import effect.BannerConfig
import effect.BannerConfigBuilder
import effect.BannerDrawable
import lookup.AdSizeLookup
import androidx.core.view.iterator
import util.dpToPx
import x3.h_2

class PremiumBannerView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(
    context,
    attrs,
    0,
) {
    val paint: Paint = Paint()
    val drawable: BannerDrawable = BannerDrawable()
    var drawEnabled: Boolean = true
    var adSize: Int = 0

    init {
        // FrameLayout skips its own drawing by default; this keeps the draw pass running. The
        // callback routes the drawable's invalidateSelf to this view, which accepts it through
        // verifyDrawable.
        setWillNotDraw(false)
        drawable.callback = this

        if (attrs == null) {
            applyConfig(
                BannerConfigBuilder(0)
                    .build()
            )
        } else {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                BannerAttrs.attrs,
                0, 0
            )
            try {
                // Index 4 is a boolean attribute that selects builder variant 1; when it is absent
                // or false, variant 0 is used.
                val isAutoTheme: Boolean =
                    typedArray.hasValue(4)
                            && typedArray.getBoolean(4, false)

                applyConfig(
                    (if (isAutoTheme) BannerConfigBuilder(1)
                    else BannerConfigBuilder(0))
                        .fromAttributes(typedArray)
                        .build()
                )
            } finally {
                // Recycled in finally so the TypedArray is returned even when parsing throws.
                typedArray.recycle()
            }
        }

        // This config is applied last, so it replaces the one built from the attributes.
        BannerConfigBuilder(1).apply {
            config.apply {
                // Keeps the tint's alpha byte and replaces its RGB with 0x444444; for example,
                // 0x80FF0000 becomes 0x80444444.
                tint = tint and 0x00FFFFFF.inv() or 0x00444444
                backgroundColor = 0xFFCCCCCC.toInt()
            }
        }.build().also { premiumConfig ->
            applyConfig(premiumConfig)
        }

        val ats = context.obtainStyledAttributes(
            attrs,
            ThemeAttrs.themeAttrs
        )

        // Index 0 of the theme attributes, defaulting to 0. premiumMinHeight uses it as an index
        // into AdSizeLookup.
        adSize = ats.getInt(
            0,
            0
        )

        ats.recycle()
    }

    override fun dispatchDraw(canvas: Canvas) {
        drawContent(canvas)
    }

    fun stopAnimation() {
        val animator = drawable.animator
        if (animator != null && animator.isStarted) {
            animator.cancel()
        }
    }

    fun applyConfig(config: BannerConfig?) {
        // Set when the old animator was running, so the new animator starts in its place.
        var stateChanged = false
        drawable.config = config
        if (config != null) {
            // SRC_IN keeps the drawable only where the children already drew pixels; DST_IN keeps
            // the children only where the drawable draws.
            drawable.paint.xfermode = PorterDuffXfermode(
                if (config.reverseMode) PorterDuff.Mode.DST_IN
                else PorterDuff.Mode.SRC_IN
            )
        }
        drawable.refresh()
        if (config != null) {
            var animator = drawable.animator
            if (animator != null) {
                stateChanged = animator.isStarted
                // Cancelling the old animator and clearing its listeners stops it from driving the
                // drawable any further.
                animator.cancel()
                animator.removeAllUpdateListeners()
            }
            // The animated value runs one cycle past the offset. For example, cycleLength 1000 and
            // offset 500 give a duration of 1500 ms.
            animator = ValueAnimator.ofFloat(
                0.0f,
                config.offset / config.cycleLength + 1.0f
            )
            drawable.animator = animator
            animator.repeatMode = config.repeatMode
            animator.repeatCount = config.repeatCount
            animator.duration = config.cycleLength + config.offset.toLong()
            animator.addUpdateListener(drawable.updateListener)
            if (stateChanged) {
                animator.start()
            }
        }
        drawable.invalidateSelf()
        // With hardwareLayer set, the view renders into an offscreen hardware layer using paint; a
        // null config or a false flag removes any layer.
        if (config != null && config.hardwareLayer) {
            setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        } else {
            setLayerType(View.LAYER_TYPE_NONE, null)
        }
    }

    fun drawContent(canvas: Canvas) {
        // Children are drawn first, so the drawable's xfermode composites against them; with
        // drawEnabled false only the children appear.
        super.dispatchDraw(canvas)
        if (drawEnabled) {
            drawable.draw(canvas)
        }
    }

    fun startAnimation() {
        // Called from onAttachedToWindow, so it makes the required superclass attach call before
        // starting the drawable's animator.
        super.onAttachedToWindow()
        drawable.startAnimator()
    }

    fun detach() {
        // Called from onDetachedFromWindow; it makes the superclass detach call, then cancels any
        // running animator.
        super.onDetachedFromWindow()
        stopAnimation()
    }

    fun layoutDrawable(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        super.onLayout(
            changed,
            left,
            top,
            right,
            bottom
        )
        // Bounds start at 0,0 and use the view's own size, because dispatchDraw's canvas is in
        // view coordinates.
        drawable.setBounds(
            0, 0,
            width, height
        )
    }

    fun isDrawableOwned(who: Drawable): Boolean {
        // Accepting its own drawable here is what lets the drawable's invalidateSelf calls redraw
        // this view.
        return super.verifyDrawable(who) || (who === drawable)
    }

    // The second ad size reserves 250dp, every other size 70dp
    val premiumMinHeight: Int
        get() = (if (AdSizeLookup.values(2)[adSize] == 2) 250 else 70).dpToPx()

    override fun onAttachedToWindow() {
        startAnimation()

        // Only inside an AppCompatActivity: the height becomes WRAP_CONTENT with premiumMinHeight
        // as the floor, and reassigning layoutParams requests a new layout.
        if (context is AppCompatActivity) {
            val prms = layoutParams

            prms.height = LayoutParams.WRAP_CONTENT

            minimumHeight = premiumMinHeight

            layoutParams = prms

            // Observing with the activity as lifecycle owner ties the observer to that activity;
            // nothing is observed when premiumManager or its state is null.
            PremiumHolder.premiumManager?.state?.observe(
                context as AppCompatActivity,
                MultiTaskHandler(
                    13,
                    this
                )
            )
        }
    }

    override fun onDetachedFromWindow() {
        // Every child is cast to View, and children of type h_2 get a() called on them before the
        // animation stops.
        val iterator: Iterator<*> = iterator()
        while (iterator.hasNext()) {
            when (val view = iterator.next() as View) {
                is h_2 -> view.a()
            }
        }
        detach()
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        layoutDrawable(
            changed,
            left,
            top,
            right,
            bottom
        )
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        return isDrawableOwned(who)
    }
}
