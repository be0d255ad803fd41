/*
 * A canvas-drawn swipe control. Touch events turn positions into a value from 0 to 1; the value
 * setter clamps it, redraws and notifies change listeners, and onDraw places the thumb from that
 * value. The tracking flag is set from a down event until an up or cancel. It marks changes as
 * fromUser and brackets the start and stop touch callbacks. The view's height sets the thumb's
 * size, and the reversed flag mirrors both the touch mapping and the drawing.
 */
package com.mirodor.customviews.emergency_slider

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Touch callbacks of a [Slider]: the start and the end of a drag.
 */
interface SliderTouchListener<S> {
    fun onStartTrackingTouch(slider: S)

    fun onStopTrackingTouch(slider: S)
}

/**
 * The swipe track of [SwipeToSOSView]: a round thumb that is dragged along a track between 0 and 1.
 * The thumb carries its label (the view's android:text) in a colour of its own. Reversed, the
 * value runs from the end edge to the start edge.
 */
class Slider @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface OnChangeListener {
        fun onValueChange(slider: Slider, value: Float, fromUser: Boolean)
    }

    private val changeListeners = mutableListOf<OnChangeListener>()
    private val touchListeners = mutableListOf<SliderTouchListener<Slider>>()
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val thumbText: CharSequence?
    private var reversed = false

    init {
        // Only android:text is read, and only once. Without it thumbText is null and onDraw draws
        // no label.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text), defStyleAttr, 0)
        thumbText = a.getText(0)
        a.recycle()
        isClickable = true
    }

    var value: Float = 0f
        set(newValue) {
            val clamped = newValue.coerceIn(0f, 1f)
            // An unchanged value notifies nobody, including one clamped to the same edge. A drag
            // held past the end fires one change, not one per move.
            if (clamped != field) {
                field = clamped
                invalidate()
                // Listeners are copied first, so one may add another while being notified.
                // fromUser is true only while a drag is being tracked.
                changeListeners.toList().forEach { it.onValueChange(this, clamped, tracking) }
            }
        }

    var trackTintList: ColorStateList? = null
        set(tint) {
            field = tint
            invalidate()
        }

    var thumbTintList: ColorStateList? = null
        set(tint) {
            field = tint
            invalidate()
        }

    var thumbStrokeColor: ColorStateList? = null
        set(tint) {
            field = tint
            invalidate()
        }

    private var tracking = false

    fun setThumbTextPaintColor(color: Int) {
        textPaint.color = color
        invalidate()
    }

    fun setReversed(reversed: Boolean) {
        this.reversed = reversed
        invalidate()
    }

    fun addOnChangeListener(listener: OnChangeListener) {
        changeListeners.add(listener)
    }

    fun addOnSliderTouchListener(listener: SliderTouchListener<Slider>) {
        touchListeners.add(listener)
    }

    private val thumbRadius: Float
        get() = height / 2f

    /** The value under the x position, measured along the track the thumb's centre can reach. */
    private fun valueAt(x: Float): Float {
        // Example: width 300 and height 60 give radius 30 and span 240. A touch at x = 150 gives
        // (150 − 30) / 240 = 0.5; at x = 10 it clamps to 0, or to 1 when reversed.
        val span = width - 2 * thumbRadius
        // A view no wider than its height leaves the thumb no room to move, so the value stays as
        // it is.
        if (span <= 0f) return value
        val fraction = ((x - thumbRadius) / span).coerceIn(0f, 1f)
        return if (reversed) 1f - fraction else fraction
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps a scrolling parent from taking over the gesture once the drag has begun.
                parent?.requestDisallowInterceptTouchEvent(true)
                tracking = true
                touchListeners.toList().forEach { it.onStartTrackingTouch(this) }
                value = valueAt(event.x)
            }
            MotionEvent.ACTION_MOVE -> if (tracking) value = valueAt(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (tracking) {
                // Only a lift sets the value from its position; a cancel keeps the last value.
                // Tracking is cleared before the stop callbacks, so changes they make are reported
                // with fromUser false.
                if (event.actionMasked == MotionEvent.ACTION_UP) value = valueAt(event.x)
                tracking = false
                touchListeners.toList().forEach { it.onStopTrackingTouch(this) }
                if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val r = thumbRadius
        trackPaint.color = trackTintList?.getColorForState(drawableState, Color.GRAY) ?: Color.GRAY
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), r, r, trackPaint)
        // When reversed, value 0 puts the thumb at the end edge.
        val position = if (reversed) 1f - value else value
        val cx = r + position * (width - 2 * r)
        thumbPaint.color = thumbTintList?.getColorForState(drawableState, Color.WHITE) ?: Color.WHITE
        canvas.drawCircle(cx, r, r, thumbPaint)
        strokePaint.color = thumbStrokeColor?.getColorForState(drawableState, Color.TRANSPARENT) ?: Color.TRANSPARENT
        // The ring is a tenth of the radius wide and drawn inset by half that width, so it stays
        // inside the thumb.
        strokePaint.strokeWidth = r / 10f
        canvas.drawCircle(cx, r, r - strokePaint.strokeWidth / 2f, strokePaint)
        val text = thumbText ?: return
        textPaint.textSize = r * 0.6f
        // Shifting the baseline by half of ascent plus descent centres the label vertically on the
        // thumb.
        canvas.drawText(text, 0, text.length, cx, r - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint)
    }
}
