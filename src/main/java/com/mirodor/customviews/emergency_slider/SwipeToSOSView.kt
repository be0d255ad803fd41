package com.mirodor.customviews.emergency_slider

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.mirodor.app.R
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * SwipeToSOSView displays a slider/swipe control that triggers an SOS when swiped to the end.
 * It uses ValueAnimator to animate the slider snapping back into position.
 * It also triggers haptic feedback while the slider is used.
 */
class SwipeToSOSView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    interface SwipeListener {
        // Slider was released before reaching the end and is reset back to 0
        fun onReset()

        /**
         * SOS is active and the slider was moved back, but not to the start,
         * so it is rewound to the end
         */
        fun onSlideBack()

        /**
         * User pulled slider far enough to initiate SOS
         */
        fun onSosTriggered()

        /**
         * SOS had triggered before, but the user has slid back to the start, canceling emergency
         */
        fun onSosCancelled()
    }

    var listener: SwipeListener? = null

    /**
     * This is read from system resources, not this view's context, so context-specific display
     * overrides do not apply.
     */
    private val density = Resources.getSystem().displayMetrics.density
    fun getDp(): Float {
        return density
    }

    private var job: Job? = null
    private var animator: ValueAnimator? = null
    private var colorEvaluator: ArgbEvaluator? = null
    private lateinit var slider: Slider

    init {
        LayoutInflater.from(context).inflate(R.layout.swipe_to_sos, this)

        // ------------------------------------
        // initialize slider
        // ------------------------------------
        slider = findViewById(R.id.slider)
        initThumb(slider)
        // Start the track at the 0 end of the colour blend so it matches the resting value before
        // any change event.
        slider.trackTintList = ColorStateList.valueOf(trackColorFor(0f))

        slider.addOnSliderTouchListener(object : SliderTouchListener<Slider> {
            override fun onStartTrackingTouch(slider: Slider) {
                //do nothing
            }

            // The outcome is decided only on release. With no active SOS, 0.95 or more triggers it
            // and anything less springs back to 0. With SOS active, 0.05 or less cancels it and
            // anything more springs back to 1.
            override fun onStopTrackingTouch(slider: Slider) {
                job?.cancel()
                GlobalScope.launch(Dispatchers.Main) {
                    if (slider.value >= 0.95f && !sosActive) {
                        // Trigger the sos only if at the end
                        slider.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                        Logger.info("Initiate SOS!!!")
                        listener?.onSosTriggered()
                        // This is set after the listener call, so onSosTriggered still sees
                        // sosActive as false.
                        sosActive = true
                        styleThumb(slider)
                    } else if (sosActive && slider.value.toDouble() <= 0.05) {
                        // If at the start again, reset the slider all the way to 0
                        animateSlider(slider, 0f)
                        initThumb(slider)
                        slider.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                        sosActive = false
                        listener?.onSosCancelled()
                    } else if (sosActive) {
                        animateSlider(slider, 1f)
                        styleThumb(slider)
                        listener?.onSlideBack()
                    } else {
                        animateSlider(slider, 0f)
                        listener?.onReset()
                        initThumb(slider)
                    }
                }
            }
        })

        slider.addOnChangeListener(Slider.OnChangeListener { slider1: Slider, value: Float, b: Boolean ->
            onSliderChanged(
                slider1, value, b
            )
        })
    }

    /**
     * This is declared after the init block, which only registers listeners, so nothing reads or
     * writes it before this initializer runs.
     */
    private var sosActive: Boolean = false

    private fun onSliderChanged(slider: Slider, value: Float, b: Boolean) {
        // animate the slider track color with the slider value
        this.slider.trackTintList = ColorStateList.valueOf(trackColorFor(value))
        // This also fires for values set by animateSlider, so an animated snap-back to 0 or 1
        // gives the same tap as a manual slide.
        if (value >= 1f) {
            // Send a haptic feedback when at the end of the slide and again at the start
            this.slider.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        }
        if (value == 0f) {
            this.slider.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        }
    }

    private fun styleThumb(slider: Slider) {
        slider.thumbTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.slider_thumb))
        slider.thumbStrokeColor =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.slider_thumb))
        slider.setThumbTextPaintColor(ContextCompat.getColor(context, R.color.slider_thumb_text))
    }

    /**
     * One animator is reused. A running animation is cancelled and restarted from the current
     * value, so two releases never drive slider.value at once. The update listener keeps the
     * slider passed on first creation.
     */
    private fun animateSlider(slider: Slider, targetValue: Float) {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(slider.value, targetValue)
            animator?.addUpdateListener { animation: ValueAnimator -> onAnimationUpdate(slider, animation) }
            animator?.setDuration(200)
        } else {
            animator?.cancel()
            animator?.setFloatValues(slider.value, targetValue)
        }


        animator?.start()
    }

    private fun onAnimationUpdate(slider: Slider, animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        slider.value = value
    }

    private fun initThumb(slider: Slider) {
        slider.thumbTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.slider_thumb))
        slider.thumbStrokeColor =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.slider_thumb))
        slider.setThumbTextPaintColor(
            ContextCompat.getColor(
                context,
                R.color.slider_thumb_text
            )
        )
    }

    /**
     * 0 gives slider_track_start, 1 gives slider_track_end, and values in between blend the two
     * colours.
     */
    private fun trackColorFor(value: Float): Int {
        if (colorEvaluator == null) {
            colorEvaluator = ArgbEvaluator()
        }
        return colorEvaluator!!.evaluate(
            value,
            ContextCompat.getColor(context, R.color.slider_track_start),
            ContextCompat.getColor(context, R.color.slider_track_end)
        ) as Int
    }

    /**
     * This activates SOS without notifying listener. 0.99 is above the 0.05 cancel threshold, so
     * only sliding back to the start cancels it.
     */
    fun triggerSos() {
        if (!sosActive) {
            styleThumb(slider)
            slider.value = 0.99f
            sosActive = true
        }
    }

    fun setReversed(reversed: Boolean) {
        slider.setReversed(reversed)
    }
}
