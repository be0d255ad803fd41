/*
 * A dashboard tile showing a status text, a thumbnail and two button containers, all tinted by one
 * accent color. Child views are bound in onFinishInflate, so every setter and method here needs
 * inflation to have finished first. bindCountdown subscribes to a stream of remaining counts and,
 * on the main thread, swaps button 1's icon for a number and a progress bar until the count
 * reaches 1. Its countingDown flag blocks animateButton1 while that runs, and the subscription is
 * replaced on each bind or disposed by cancelCountdown.
 */
package com.mirodor.app.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

import ids.ViewIds

import com.mirodor.app.R

import io.reactivex.disposables.Disposable

import reactive.EventStream

import schedulers.UiSchedulers

import util.SnackbarUtils

class DashboardBitStateView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var statusTextView: TextView
    private lateinit var thumbImage: ImageView
    lateinit var button1Container: LinearLayout
    lateinit var button2Container: LinearLayout
    lateinit var button1: ImageView
    lateinit var button1TextView: TextView
    lateinit var button2: ImageView
    lateinit var button1Label: TextView
    lateinit var button2Label: TextView


    /**
     * While this is true, animateButton1 neither starts nor stops the spin.
     */
    private var countingDown: Boolean = false
    private var countdownSubscription: Disposable? = null

    private var button1Animating: Boolean = false
    private lateinit var bitStateView: DashboardBitStateView
    /**
     * Both animations turn a full circle about the view's centre, with the pivot at half width and
     * half height.
     */
    private var thumbAnimation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
    private var button1Animation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)

    var statusText: String = ""
        set(value) {
            field = value
            statusTextView.text = value
        }

    /**
     * The default is only stored; no view is tinted until a value is assigned.
     */
    var accentColor = Color.BLACK
        set(value) {
            field = value

            statusTextView.setTextColor(field)
            button1TextView.setTextColor(field)

            button1Label.setTextColor(field)
            button2Label.setTextColor(field)

            ImageViewCompat.setImageTintList(button1, ColorStateList.valueOf(field))
            ImageViewCompat.setImageTintList(button2, ColorStateList.valueOf(field))

            ImageViewCompat.setImageTintList(thumbImage, ColorStateList.valueOf(field))
        }

    var thumbVisible: Boolean = true
        set(value) {
            field = value
            thumbImage.visibility = if (field) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

    var iconResIdThumb: Int = 0
        set(value) {
            field = value
            thumbImage.setImageResource(field)
        }

    var drawBorder: Int = 0
        set(value) {
            field = value
            setBackgroundResource(field)
        }
    /**
     * With connectivity both containers show; without it, being in service keeps only button 1;
     * otherwise both hide. INVISIBLE keeps their layout space, unlike GONE.
     */
    fun updateButtonContainers(withConnectivity:Boolean,inService:Boolean ) {
        if(withConnectivity) {
            button1Container.visibility=View.VISIBLE
            button2Container.visibility=View.VISIBLE
        } else if (inService) {
            button1Container.visibility=View.VISIBLE
            button2Container.visibility=View.INVISIBLE
        } else {
            button1Container.visibility=View.INVISIBLE
            button2Container.visibility=View.INVISIBLE
        }
    }

    /**
     * Only the progress bar and number are hidden; the subscription and countingDown stay as they
     * are, so a later tick can show them again.
     */
    fun hideCountdown()
    {
        val refreshProgressBar: ProgressBar = findViewById(ViewIds.refreshProgressBar)
        SnackbarUtils.hide(refreshProgressBar)
        button1TextView.visibility=View.INVISIBLE
    }
    fun bindCountdown(countdown: EventStream<Long>?,isEmergency:Boolean) {
        val refreshProgressBar: ProgressBar = findViewById(ViewIds.refreshProgressBar)
        refreshProgressBar.setBackgroundResource(if(isEmergency) R.drawable.refresh_progress_bar_circle_background_emergency_mode  else R.drawable.refresh_progress_bar_circle_background)
        // A null stream resets at once to the idle state: icon shown, container enabled, progress
        // 1. A non-null stream enters the counting state before its first value arrives, leaving
        // the number's text unchanged until then.
        if (countdown == null) {
            button1TextView.text = ""
            button1TextView.visibility = View.INVISIBLE

            SnackbarUtils.hide(refreshProgressBar)
            refreshProgressBar.progress = 1

            countingDown = false
            SnackbarUtils.show(button1)
            button1Container.isEnabled=true
        } else {
            button1TextView.visibility= View.VISIBLE

            SnackbarUtils.show(refreshProgressBar)
            // The spin is stopped before countingDown is set, because animateButton1 returns early
            // while counting.
            animateButton1(false)
            countingDown = true
            button1Container.isEnabled=false
            button1.visibility=View.GONE
        }

        // The earlier countdown is disposed so two streams never update these views; with a null
        // stream the field becomes null.
        countdownSubscription?.dispose()
        // distinctUntilChanged drops repeats, so 5, 5, 4 updates only for 5 and 4. Errors are
        // swallowed, leaving whatever state the last value set.
        countdownSubscription = countdown?.distinctUntilChanged()?.observeOn(UiSchedulers.mainThread())?.subscribe({ countdownTime ->
            if (countdownTime <= 1) {
                button1TextView.text = ""
                button1TextView.visibility = View.INVISIBLE

                SnackbarUtils.hide(refreshProgressBar)
                refreshProgressBar.progress = 1

                countingDown = false
                SnackbarUtils.show(button1)
                button1Container.isEnabled=true
            } else {
                button1TextView.text = "$countdownTime"

                SnackbarUtils.show(refreshProgressBar)
                animateButton1(false)
                countingDown = true
                // The bar's progress is the remaining count itself; for example, 3 sets progress
                // 3.
                refreshProgressBar.progress=countdownTime.toInt()
                button1Container.isEnabled=false
                button1.visibility=View.GONE
            }
        }, {
            // countdown errors are ignored
        })
    }

    fun setAccentColorResId(resId: Int) {
        accentColor = ContextCompat.getColor(context, resId)
    }

    fun setStatusText(stringResId: Int) {
        statusText = context.getString(stringResId)
    }

    /**
     * Acts only on a change: it returns while counting down, when asked to start an icon that is
     * already spinning, or when asked to stop one that is idle.
     */
    fun animateButton1(animate:Boolean) {
        if (countingDown) {
            return
        }

        if (button1Animating && animate) {
            return
        }

        if (button1Animating.not() && animate.not()) {
            return
        }

        if (animate) {
            // One turn every 2000 ms, repeated until clearAnimation is called.
            button1Animation.duration = 2000
            button1Animation.repeatCount = Animation.INFINITE
            button1Animation.fillAfter = false
            button1.startAnimation(button1Animation)
            button1Animating = true
        } else {
            button1.clearAnimation()
            button1Animating = false
        }
    }


    fun animateThumb(animate: Boolean) {
        if (animate) {
            thumbAnimation.duration = 2000
            thumbAnimation.repeatCount = Animation.INFINITE
            thumbAnimation.fillAfter = false
            thumbImage.startAnimation(thumbAnimation)
        } else {
            thumbImage.clearAnimation()
        }
    }

    /**
     * Stops further ticks without resetting the views or countingDown.
     */
    fun cancelCountdown() {
        countdownSubscription?.dispose()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // drawBorder later replaces this white background with its resource.
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))

        // Binding the lateinit fields here means any setter called before inflation completes
        // throws.
        statusTextView = findViewById(R.id.text)
        statusTextView.isAllCaps = true

        thumbImage = findViewById(R.id.thumb)

        button1Container = findViewById(R.id.button_1)
        button2Container = findViewById(R.id.button_2)
        button1 = findViewById(R.id.button1_image_view)
        button2 = findViewById(R.id.button_2_image_view)
        button1TextView = findViewById(R.id.refreshCountDownTextView)

        button1Label = findViewById(R.id.button_1_text_label)
        button2Label = findViewById(R.id.button_2_text_label)
        bitStateView = findViewById(R.id.bit_state)
    }
}
