/*
 * Compound dashboard tile that shows a status label, a tinted action button and thumb icon, and a
 * refresh countdown driven by a Flow<Long>. subscribeToRefreshTimeoutUpdates turns each countdown
 * value into UI state and collects it on a main-thread scope the view owns. The attach and detach
 * callbacks tear that scope down and rebuild it, so an unfinished countdown is collected again
 * after reattachment. The refreshing flag links the two parts: while a countdown runs, button1 is
 * disabled and its icon hidden, and setButton1Spinning is ignored.
 */
package com.mirodor.customviews

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import databinding.DashboardBitStateBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.distinctUntilChanged
import com.mirodor.app.R
import com.mirodor.util.SnackbarUtils

class DashboardBitStateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = DashboardBitStateBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Assigned only in onFinishInflate, so the view must be inflated from XML before any refresh
     * method touches it.
     */
    private lateinit var refreshProgressBar: ProgressBar

    private var button1Animator: ObjectAnimator? = null
    /**
     * Mirrors whether button1Animator is running, so setButton1Spinning can drop repeated calls.
     */
    private var spinningButton1 = false

    // when a refresh is in progress
    private var refreshing = false

    /**
     * The scope, the running collection and the flow are kept apart so the same flow can be
     * launched again in a fresh scope after reattachment.
     */
    private var coroutineScope: CoroutineScope? = null
    private var refreshJob: Job? = null
    private var refreshUpdates: Flow<Long>? = null

    private var thumbAnimator: ObjectAnimator? = null

    val button1: LinearLayout
        get() = binding.button1
    var statusText: String = ""
        set(value) {
            field = value
            binding.statusTextView.text = value
        }
    var accentColor: Int = Color.BLACK
        set(value) {
            field = value
            binding.statusTextView.setTextColor(value)
            binding.refreshTimeoutTextView.setTextColor(value)
            binding.labelTextView.setTextColor(value)
            ImageViewCompat.setImageTintList(binding.button1ImageView, ColorStateList.valueOf(value))
            ImageViewCompat.setImageTintList(binding.thumbImageView, ColorStateList.valueOf(value))
        }

    var thumbVisible: Boolean = true
        set(value) {
            field = value
            binding.thumbImageView.visibility = if (value) View.VISIBLE else View.GONE
        }

    var iconResIdThumb: Int = 0
        set(value) {
            field = value
            binding.thumbImageView.setImageResource(value)
        }

    /**
     * Takes a drawable resource id, not a flag; it replaces the background color set in
     * onFinishInflate, and 0 clears the background.
     */
    var drawBorder: Int = 0
        set(value) {
            field = value
            setBackgroundResource(value)
        }

    fun setStatusText(stringResId: Int) {
        statusText = context.getString(stringResId)
    }

    /** Pulses the status text while the status is a live one; stops and restores it otherwise. */
    fun setStatusAnimated(animated: Boolean) {
        // Each true call starts a new alpha animation from opaque to 40% over 800 ms that reverses
        // forever; clearAnimation drops it and the text draws at full alpha again.
        if (animated) {
            binding.statusTextView.startAnimation(AlphaAnimation(1f, 0.4f).apply {
                duration = 800
                repeatMode = Animation.REVERSE
                repeatCount = Animation.INFINITE
            })
        } else {
            binding.statusTextView.clearAnimation()
        }
    }

    fun setAccentColorResId(colorResId: Int) {
        accentColor = ContextCompat.getColor(context, colorResId)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.dashboard_bit_state_background
            )
        )
        binding.statusTextView.isAllCaps = true
        // The !! makes a layout without refresh_progress_bar fail here rather than at the first
        // refresh call.
        refreshProgressBar = findViewById(R.id.refresh_progress_bar)!!
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A non-null scope here means subscribeToRefreshTimeoutUpdates already launched collection
        // while detached, so launching again would collect twice.
        if (coroutineScope == null) {
            this.refreshJob = this.refreshUpdates?.launchIn(getCoroutineScope())
        }
    }

    override fun onDetachedFromWindow() {
        // Checked before the scope is cancelled: a countdown that finished or was cancelled is
        // forgotten, while one still running is kept for onAttachedToWindow to launch again.
        if (this.refreshJob?.isActive != true) this.refreshUpdates = null
        this.coroutineScope?.cancel()
        this.coroutineScope = null
        super.onDetachedFromWindow()
    }

    private fun getCoroutineScope(): CoroutineScope {
        // Always builds a new scope and overwrites the field without cancelling the old one, so
        // callers use it only when coroutineScope is null.
        this.coroutineScope =
            CoroutineScope(Dispatchers.Main) + SupervisorJob()
        return this.coroutineScope!!
    }

    fun setButton1Spinning(spinning: Boolean) {
        // don't allow redundant calls to setButton1Spinning()
        if (refreshing) return  // if a refresh is in progress then the button spinning takes a back seat till refreshing completes, return from here.
        if (spinningButton1 && spinning) return
        if (!spinningButton1 && !spinning) return

        if (spinning) {
            if (button1Animator == null) {
                button1Animator = ObjectAnimator.ofFloat(
                    binding.button1ImageView,
                    "rotation",
                    0f,
                    360f
                )
            }

            button1Animator?.apply {
                duration = 2000 // two second progress indeterminate animation
                repeatCount = ObjectAnimator.INFINITE
                start()
            }

            spinningButton1 = true
        } else {
            button1Animator?.cancel()
            spinningButton1 = false
        }
    }

    fun setThumbSpinning(spinning: Boolean) {
        // Unlike setButton1Spinning there is no guard: each true call calls start() again on the
        // shared animator, and false cancels it mid-turn.
        if (spinning) {
            // start the animation
            if (thumbAnimator == null) {
                thumbAnimator = ObjectAnimator.ofFloat(
                    binding.thumbImageView,
                    "rotation",
                    0f,
                    360f
                )
            }

            thumbAnimator?.apply {
                duration = 2000 // two second progress indeterminate animation
                repeatCount = ObjectAnimator.INFINITE
                start()
            }
        } else {
            thumbAnimator?.cancel()
        }
    }

    fun cancelRefreshTimeout() {
        // Stops collection only; the UI, refreshing included, stays as the last value left it
        // until the next subscribe call, and the next detach drops the flow because the job is
        // inactive.
        this.refreshJob?.cancel()
    }

    fun setButton1Visible(value: Boolean) {
        if (value) {
            SnackbarUtils.show(binding.button1)
        } else {
            SnackbarUtils.hide(binding.button1)
        }
    }

    fun hideRefreshProgress() {
        SnackbarUtils.hide(this.refreshProgressBar)
        this.binding.refreshTimeoutTextView.visibility = View.INVISIBLE
    }

    fun subscribeToRefreshTimeoutUpdates(
        refreshStatusUpdates: Flow<Long>?,
        highlightProgressBar: Boolean
    ) {
        this.refreshProgressBar.setBackgroundResource(
            if (highlightProgressBar)
                R.drawable.white_ring_stroke
            else {
                R.drawable.ring_stroke
            }
        )

        // A null flow ends any refresh at once with the same reset the collector applies for a
        // status of 1 or less; refreshUpdates becomes null below, so nothing is launched again on
        // reattach.
        if (refreshStatusUpdates == null) {
            this.binding.refreshTimeoutTextView.text = ""
            this.binding.refreshTimeoutTextView.visibility = View.INVISIBLE
            SnackbarUtils.hide(this.refreshProgressBar)
            this.refreshProgressBar.progress = 1
            this.refreshing = false
            SnackbarUtils.show(binding.button1ImageView)
            binding.button1.isEnabled = true
        } else {
            this.binding.refreshTimeoutTextView.visibility = View.VISIBLE
            SnackbarUtils.show(this.refreshProgressBar)
            // Called before refreshing is set, because setButton1Spinning returns early while
            // refreshing is true.
            setButton1Spinning(false)
            this.refreshing = true
            this.binding.button1.isEnabled = false
            this.binding.button1ImageView.visibility = View.GONE
        }
        // The previous collection is cancelled before the new flow replaces it, so two countdowns
        // never write to the same views.
        this.refreshJob?.cancel()
        // Repeated values are skipped; for 5, 5, 3, 1 the view shows "5" with progress 5, then "3"
        // with progress 3, then resets at 1 and re-enables button1.
        this.refreshUpdates = refreshStatusUpdates?.distinctUntilChanged()?.onEach { status ->
            if (status <= 1) {
                this.binding.refreshTimeoutTextView.text = ""
                this.binding.refreshTimeoutTextView.visibility = View.INVISIBLE
                SnackbarUtils.hide(this.refreshProgressBar)
                this.refreshProgressBar.progress = 1
                this.refreshing = false
                SnackbarUtils.show(binding.button1ImageView)
                binding.button1.isEnabled = true
            } else {
                this.binding.refreshTimeoutTextView.text = status.toString()
                SnackbarUtils.show(this.refreshProgressBar)
                setButton1Spinning(false)
                this.refreshing = true
                this.refreshProgressBar.progress = status.toInt()
                this.binding.button1.isEnabled = false
                this.binding.button1ImageView.visibility = View.GONE
            }
        }
        // Reuses the current scope when attached; when detached it creates one, which
        // onAttachedToWindow then treats as already launched.
        this.refreshJob = this.refreshUpdates?.launchIn(coroutineScope ?: getCoroutineScope())
    }
}
