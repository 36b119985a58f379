/*
 * A view that picks one of numberOfStates positions, either by dragging around its centre or from
 * a percentage menu; both paths end in setState, which clamps, redraws and notifies. stateAt and
 * onDraw use the same 270-degree arc from START_ANGLE, so the dot under the finger is the one that
 * lights up.
 */
package com.pelravel.equalizer.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.pelravel.equalizer.R
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * A rotary knob with a fixed number of positions (states). The user turns it by dragging around
 * its centre, or taps it and picks a position from a popup menu whose item ids are state + 1.
 * A disabled knob is drawn faded and ignores touches.
 */
class Knob(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /** Called with the new state whenever the state changes, by the user or by [setState]. */
    interface OnStateChanged {
        fun onState(state: Int)
    }

    /** Number of positions; the layout sets it through `knobStates`. */
    val numberOfStates: Int

    private var current = 0

    /** Current position, 0 until the first change. */
    val state: Int get() = current

    private var listener: OnStateChanged? = null
    private var indicatorColor = Color.GRAY
    private var markerColor = Color.GRAY
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Any ACTION_MOVE sets it, with no distance check, so that ACTION_UP knows whether to suppress
     * the click.
     */
    private var dragged = false

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.Knob)
        // A missing knobStates gives 11, and values below 2 become 2, so numberOfStates - 1 is
        // never zero in the divisions below.
        numberOfStates = a.getInt(R.styleable.Knob_knobStates, 11).coerceAtLeast(2)
        a.recycle()
        isClickable = true
        setOnClickListener { showStateMenu() }
    }

    /** The state as a share of the whole range: 0 at the first state, 1 at the last. */
    val fraction: Float get() = state.toFloat() / (numberOfStates - 1)

    fun setOnStateChanged(listener: OnStateChanged) {
        this.listener = listener
    }

    /** Moves to [newState] (clamped to the range) and tells the listener if it changed. */
    fun setState(newState: Int) {
        val clamped = newState.coerceIn(0, numberOfStates - 1)
        // Equal states stop here, so drag moves that keep the same position notify the listener
        // only once.
        if (clamped == current) return
        current = clamped
        invalidate()
        // The listener runs after current is set, so reading state inside it gives the new value.
        listener?.onState(clamped)
    }

    fun setCircularIndicatorColor(color: Int) {
        indicatorColor = color
        invalidate()
    }

    fun setSelectedStateMarkerColor(color: Int) {
        markerColor = color
        invalidate()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (enabled) 1f else 0.5f
    }

    /** The popup's items carry ids 1..states, so an item's id minus one is its state. */
    private fun showStateMenu() {
        val popup = PopupMenu(context, this)
        for (i in 0 until numberOfStates) {
            // Labels use integer division: with 11 states, i × 100 / 10 gives 0%, 10% … 100%; with
            // 3 states, 0%, 50%, 100%.
            popup.menu.add(0, i + 1, i, (i * 100 / (numberOfStates - 1)).toString() + "%")
        }
        popup.setOnMenuItemClickListener { item ->
            setState(item.itemId - 1)
            true
        }
        popup.show()
    }

    /**
     * A drag turns the knob to the position nearest the finger's angle; a touch that never moves
     * far enough to count as a drag ends as a click and opens the menu.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> dragged = false
            MotionEvent.ACTION_MOVE -> {
                dragged = true
                setState(stateAt(event.x, event.y))
                return true
            }
            // Returning here keeps View from seeing the release of a drag, so no click and no menu
            // follow it.
            MotionEvent.ACTION_UP -> if (dragged) return true
        }
        return super.onTouchEvent(event)
    }

    /** The 270 degree sweep starts at the lower left (state 0) and ends at the lower right. */
    private fun stateAt(x: Float, y: Float): Int {
        // atan2 gives screen degrees, with 0 to the right and 90 downward because y grows
        // downward; subtracting 135 puts the lower left at 0.
        var deg = Math.toDegrees(atan2((y - height / 2f).toDouble(), (x - width / 2f).toDouble())) - START_ANGLE
        if (deg < 0) deg += 360.0
        // The 90-degree gap past the sweep snaps to the nearer end: above 315 gives state 0, and
        // 270 to 315 gives the last state. Straight down comes out as exactly 315, so it gives the
        // last state.
        if (deg > SWEEP) deg = if (deg > SWEEP + (360 - SWEEP) / 2) 0.0 else SWEEP.toDouble()
        // With 11 states, straight up is 135 degrees, and 135 / 270 × 10 = 5, the middle state.
        return (deg / SWEEP * (numberOfStates - 1)).roundToInt()
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        // The ring takes 80% of the smaller half, so dots at 1.15 r with radius 0.07 r reach about
        // 98% of it.
        val r = min(cx, cy) * 0.8f
        paint.style = Paint.Style.FILL
        paint.color = Color.rgb(0xEE, 0xEE, 0xEE)
        canvas.drawCircle(cx, cy, r, paint)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = r * 0.08f
        paint.color = indicatorColor
        canvas.drawCircle(cx, cy, r, paint)
        // One dot per state just outside the ring; the current one in the marker colour.
        paint.style = Paint.Style.FILL
        for (i in 0 until numberOfStates) {
            // Dot i sits at 135 + 270 × i / (states − 1) degrees, the inverse of stateAt; with 11
            // states, dot 5 is straight up.
            val a = Math.toRadians(START_ANGLE + SWEEP * i.toDouble() / (numberOfStates - 1))
            paint.color = if (i == state) markerColor else Color.LTGRAY
            canvas.drawCircle(cx + (r * 1.15f) * cos(a).toFloat(), cy + (r * 1.15f) * sin(a).toFloat(), r * 0.07f, paint)
        }
        // The pointer uses the same formula through fraction, so it always points at the current
        // dot.
        val a = Math.toRadians(START_ANGLE + SWEEP * fraction.toDouble())
        paint.strokeWidth = r * 0.1f
        paint.color = indicatorColor
        canvas.drawLine(cx, cy, cx + r * 0.8f * cos(a).toFloat(), cy + r * 0.8f * sin(a).toFloat(), paint)
    }

    private companion object {
        const val START_ANGLE = 135.0
        const val SWEEP = 270
    }
}
