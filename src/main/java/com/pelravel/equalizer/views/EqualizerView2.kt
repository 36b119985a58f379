/*
 * Holds its own copy of the band levels: setBands loads it with a range, touches write into it and
 * report each change, and onDraw draws each level as a bar from the middle line. Touch and drawing
 * share one linear map between level and height, with maxLevel at the top and minLevel at the
 * bottom.
 */
package com.pelravel.equalizer.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import listeners.BandListener
import kotlin.math.roundToInt

/**
 * One vertical bar per equalizer band, each between [minLevel] (bottom) and [maxLevel] (top); the
 * middle of the range is drawn as the flat line. Dragging on a bar sets that band's level and
 * reports it to the [BandListener].
 */
class EqualizerView2(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var listener: BandListener? = null
    var levels: IntArray = IntArray(0)
        private set
    private var minLevel = 0
    private var maxLevel = 1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setBandListener(listener: BandListener) {
        this.listener = listener
    }

    /** Shows [levels] (one per band) on a [min]..[max] scale; the listener is not told. */
    fun setBands(levels: IntArray, min: Int, max: Int) {
        // The copy keeps touch edits from writing into the caller's array.
        this.levels = levels.copyOf()
        minLevel = min
        // Keeps maxLevel - minLevel positive for the division in onDraw; setBands(l, 0, 0) gives
        // the range 0..1.
        maxLevel = if (max > min) max else min + 1
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || levels.isEmpty()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // With width 1000 and 10 bands, x = 349 gives 3.49 and so band 3; touches outside
                // the view are clamped to the edge bands.
                val band = (event.x / width * levels.size).toInt().coerceIn(0, levels.size - 1)
                val share = 1f - (event.y / height).coerceIn(0f, 1f)
                // With range -1500..1500 and share 0.75, level is -1500 + 0.75 × 3000 = 750.
                val level = (minLevel + share * (maxLevel - minLevel)).roundToInt()
                if (level != levels[band]) {
                    levels[band] = level
                    invalidate()
                    listener?.onBandLevelChanged(band, level, true)
                }
                return true
            }
        }
        // Returning true on ACTION_DOWN keeps the gesture's later events coming here; other
        // actions get View's default handling.
        return super.onTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        if (levels.isEmpty()) return
        val slot = width.toFloat() / levels.size
        val mid = height / 2f
        paint.color = Color.LTGRAY
        canvas.drawLine(0f, mid, width.toFloat(), mid, paint)
        for ((i, level) in levels.withIndex()) {
            val left = i * slot + slot * 0.3f
            val right = (i + 1) * slot - slot * 0.3f
            paint.color = Color.rgb(0xE0, 0xE0, 0xE0)
            canvas.drawRect(left, 0f, right, height.toFloat(), paint)
            // The inverse map: level 750 on -1500..1500 in a 400-pixel view gives y = 400 × 0.25 =
            // 100.
            val y = height * (1f - (level - minLevel).toFloat() / (maxLevel - minLevel))
            paint.color = Color.rgb(0x43, 0xA0, 0x47)
            // minOf and maxOf let the bar grow up or down from the middle line, since a level
            // below the midpoint gives a y below mid.
            canvas.drawRect(left, minOf(y, mid), right, maxOf(y, mid), paint)
        }
    }
}
