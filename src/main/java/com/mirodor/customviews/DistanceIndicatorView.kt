/*
 * Draws a distance indicator between two avatars, and switches it between alone, with someone,
 * with you, connecting and follow-me-alert layouts. The public show methods change the layout,
 * each guarded by the current state, so a repeated call does nothing; they fade child views in or
 * out and swap the bar background. The bar width follows a fraction through setIndicatorWidth,
 * which animates the container's layout width. The container width is read after the first measure
 * pass, and width changes are ignored until it is at least 300. reset cancels every running
 * animation and returns to the alone layout.
 */
package com.mirodor.customviews

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import com.mirodor.util.ImageLoader
import resources.BatteryColors
import resources.BatteryIcons
import com.mirodor.app.R
import com.github.ybq.android.spinkit.style.ThreeBounce
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DistanceIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    lateinit var connectionContainerFrameLayout: FrameLayout
    private lateinit var connectedToAvatarImageView: ImageView
    private lateinit var connectedToAvatarPlaceholder: FrameLayout
    private lateinit var mirodorAvatarImageView: ImageView
    private lateinit var mirodorAvatarPlaceHolder: FrameLayout
    private lateinit var mirodorAvatarCenterImageView: ImageView
    private lateinit var mirodorAvatarCenterPlaceHolder: FrameLayout
    private lateinit var connectedToSomeoneContainer: FrameLayout
    private lateinit var connectedToAvatarShort: ImageView
    private lateinit var mirodorAvatarShort: ImageView
    private lateinit var mirodorAvatarShortPlaceHolder: FrameLayout
    private lateinit var connectedToShortPlaceHolder: FrameLayout
    private lateinit var connectingDrawable: ThreeBounce
    private lateinit var connectingAnimation: ImageView
    /**
     * Full bar width in pixels, read once after layout by captureContainerWidth; while it stays 0,
     * animateWidth returns early.
     */
    private var containerWidth: Int = 0
    /**
     * Created on first use by createScope and then reused for every later width animation.
     */
    private var coroutineScope: CoroutineScope? = null
    /**
     * Shared across width changes: the first change creates it and later ones retarget it, until
     * reset clears it.
     */
    private var animator: ValueAnimator? = null
    /**
     * Guards each show method so that it runs only when the state actually changes.
     */
    private var state = ViewState.Alone
    private var animationJob: Job? = null

    private enum class ViewState {
        Alone,
        With_Someone,
        With_You,
        Connecting,
        Follow_Me_Alert
    }

    /**
     * Runs on the main dispatcher, so the animator and layout params are touched on the UI thread.
     * SupervisorJob keeps a failed child from cancelling the scope for later launches.
     */
    private fun createScope(): CoroutineScope {
        val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        coroutineScope = scope
        return scope
    }

    /**
     * Maps the fraction onto a pixel width that always leaves room for two avatar placeholders.
     * For example, with containerWidth 1000 and a placeholder width of 100, 0.5 gives 0.5 × (1000
     * − 200) + 200 = 600. A fraction of 0 or less is raised to 0.01, which gives 208, and anything
     * above 1 is capped to the full 1000.
     */
    private fun animateWidth(indicatorPercent: Double) {
        if (containerWidth < 300) {
            // if measured width is less than 300 return
            return
        }
        // A new request replaces any pending one, so only the latest fraction is applied.
        animationJob?.let {
            if (!it.isCancelled) {
                it.cancel()
            }
        }
        animationJob = flow {
            var correctedPercent = indicatorPercent
            if (correctedPercent > 1) {
                correctedPercent = 1.0
            } else if (correctedPercent <= 0) {
                correctedPercent = 0.01
            }
            val widthFlow =
                correctedPercent * (containerWidth - (mirodorAvatarPlaceHolder.measuredWidth * 2)) +
                    mirodorAvatarPlaceHolder.measuredWidth * 2
            // Clamped in case the placeholders are wider than half the container, which would push
            // the result past the full width.
            emit(if (widthFlow > containerWidth) containerWidth.toDouble() else widthFlow)
        }.onEach { width ->
            if (animator == null) {
                // Animates from the current measured width to the target over 500 ms by rewriting
                // layoutParams.width on every frame; reassigning the params triggers a relayout.
                animator = ValueAnimator.ofInt(connectionContainerFrameLayout.measuredWidth, width.toInt()).apply {
                    addUpdateListener { valueAnimator ->
                        val value = valueAnimator.animatedValue as Int
                        connectionContainerFrameLayout.layoutParams.apply {
                            this.width = value
                            connectionContainerFrameLayout.layoutParams = this
                        }
                    }
                    duration = 500L
                }
                animator?.start()
            } else {
                animator?.let {
                    // Cancels the running animation and restarts it from wherever the bar is now,
                    // so a change arriving mid-animation continues smoothly and does not jump.
                    it.cancel()
                    it.setIntValues(connectionContainerFrameLayout.measuredWidth, width.toInt())
                    it.start()
                }
            }
        }.launchIn(coroutineScope ?: createScope())
    }

    private fun fadeIn(view: View) {
        // Acts only on INVISIBLE views, so views that are already visible, or GONE, are left
        // untouched.
        if (view.visibility == INVISIBLE) {
            val animation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
            view.visibility = VISIBLE
            view.startAnimation(animation)
        }
    }

    /**
     * Hides before the animation starts; the fade still plays because the animation is attached to
     * the view.
     */
    private fun fadeOut(view: View) {
        if (view.visibility == VISIBLE) {
            val animation = AnimationUtils.loadAnimation(context, R.anim.fade_out)
            view.visibility = INVISIBLE
            view.startAnimation(animation)
        }
    }

    init {
        init(context)
    }

    private fun init(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_distance_indicator, this)
        // Each lookup asserts non-null, so a layout missing any of these ids fails here at
        // construction.
        connectionContainerFrameLayout = view.findViewById(R.id.container)!!
        connectedToAvatarImageView = view.findViewById(R.id.item_connected_to_image_view)!!
        connectedToAvatarPlaceholder = view.findViewById(R.id.item_connected_to_avatar_placeholder)!!
        mirodorAvatarPlaceHolder = view.findViewById(R.id.item_avatar_image_view_placeholder)!!
        mirodorAvatarImageView = view.findViewById(R.id.item_avatar_image_view)!!
        mirodorAvatarCenterPlaceHolder = view.findViewById(R.id.item_avatar_center)!!
        mirodorAvatarCenterImageView = view.findViewById(R.id.item_avatar_center_image_view)!!
        connectedToSomeoneContainer =
            view.findViewById(R.id.connected_to_someone_container)!!
        connectedToAvatarShort = view.findViewById(R.id.item_connected_to_image_view_short)!!
        mirodorAvatarShort = view.findViewById(R.id.item_avatar_image_view_short)!!
        connectedToShortPlaceHolder =
            view.findViewById(R.id.item_connected_to_image_view_short_placeholder)!!
        mirodorAvatarShortPlaceHolder =
            view.findViewById(R.id.item_avatar_image_view_short_placeholder)!!
        connectingAnimation = view.findViewById(R.id.connecting_view)!!
        (mirodorAvatarCenterPlaceHolder.background as GradientDrawable)
            .apply {
                setColor(
                    resources.getColor(
                    BatteryColors.avatar_halo
                ))
            }
        setConnectedToRingColor(resources.getColor(BatteryColors.avatar_ring))
        setMirodorRingColor(resources.getColor(BatteryColors.avatar_ring))
        connectingDrawable = ThreeBounce()
        connectingDrawable.setColor(Color.WHITE)
        connectingAnimation.setImageDrawable(connectingDrawable)
        // Sets the starting layout with no fades, so it must run after all views and the drawable
        // have been assigned.
        resetViews()
    }

    private fun captureContainerWidth() {
        containerWidth = connectionContainerFrameLayout.width
    }

    /**
     * Changes visibility directly without animation and sets the state to Alone, so a later
     * showAlone does nothing.
     */
    private fun resetViews() {
        state = ViewState.Alone
        connectingDrawable.stop()
        connectionContainerFrameLayout.visibility = INVISIBLE
        connectedToSomeoneContainer.visibility = INVISIBLE
        mirodorAvatarCenterPlaceHolder.visibility = VISIBLE
    }

    /**
     * clears all animations and resets the views to default state, i.e., alone
     */
    fun reset() {
        mirodorAvatarCenterPlaceHolder.clearAnimation()
        connectedToSomeoneContainer.clearAnimation()
        connectionContainerFrameLayout.clearAnimation()
        animator?.apply {
            cancel()
            // Removing the listeners and nulling the field makes the next width change build a
            // fresh animator from the current width.
            removeAllUpdateListeners()
            animator = null
        }
        animationJob?.let {
            if (!it.isCancelled) {
                it.cancel()
            }
        }
        if (connectingDrawable.isRunning) {
            connectingDrawable.stop()
        }
        resetViews()
    }

    fun showConnectedToSomeone() {
        if (state != ViewState.With_Someone) {
            fadeIn(connectedToSomeoneContainer)
            fadeOut(connectionContainerFrameLayout)
            fadeOut(mirodorAvatarCenterPlaceHolder)
            state = ViewState.With_Someone
        }
    }

    fun showAlone() {
        if (state != ViewState.Alone) {
            connectingDrawable.stop()
            fadeOut(connectionContainerFrameLayout)
            fadeOut(connectedToSomeoneContainer)
            fadeIn(mirodorAvatarCenterPlaceHolder)
            state = ViewState.Alone
        }
    }

    fun showWithYou() {
        if (state != ViewState.With_You) {
            connectingDrawable.stop()
            // Sets the bar's background drawable; the fades below only change visibility.
            setBackgroundAsDrawable(context.getDrawable(
                BatteryIcons.bg_with_you
            ))
            fadeIn(connectionContainerFrameLayout)
            fadeOut(connectedToSomeoneContainer)
            fadeOut(mirodorAvatarCenterPlaceHolder)
            state = ViewState.With_You
        }
    }

    fun showConnecting() {
        if (state != ViewState.Connecting) {
            fadeIn(connectionContainerFrameLayout)
            fadeOut(connectedToSomeoneContainer)
            fadeOut(mirodorAvatarCenterPlaceHolder)
            setBackgroundAsDrawable(
                context.getDrawable(
                BatteryIcons.bg_connecting
            ))
            connectingDrawable.start()
            // Stretches the bar to full width. This has no effect until the container width has
            // been captured and is at least 300.
            setIndicatorWidth(1.0)
            state = ViewState.Connecting
        }
    }

    fun showFollowMeAlert() {
        if (state != ViewState.Follow_Me_Alert) {
            connectingDrawable.stop()
            fadeIn(connectionContainerFrameLayout)
            fadeOut(connectedToSomeoneContainer)
            fadeOut(mirodorAvatarCenterPlaceHolder)
            setBackgroundAsDrawable(context.getDrawable(
                BatteryIcons.bg_follow_me_alert
            ))
            setIndicatorWidth(1.0)
            state = ViewState.Follow_Me_Alert
        }
    }

    /**
     * Sets the background of the indicator view as [Drawable]
     */
    fun setBackgroundAsDrawable(drawable: Drawable?) {
        connectionContainerFrameLayout.background = drawable
    }

    /**
     * Sets color to the bar that extends from mirodor avatar to connected avatar
     */
    fun setBarColor(@ColorInt color: Int) {
        // Replaces the drawable set by a show method; it stays until a show method changes state
        // again.
        connectionContainerFrameLayout.setBackgroundColor(color)
    }

    /**
     * loads connected to avatar to the connected avatar image view
     */
    fun loadConnectedAvatar(uri: String?, initials: String?) {
        // Loads the same source into both the full and the short connected-avatar views so that
        // both layouts match.
        ImageLoader.loadAvatar(context, uri, connectedToAvatarImageView, initials)
        ImageLoader.loadAvatar(context, uri, connectedToAvatarShort, initials)
    }

    fun setConnectedToRingColor(@ColorInt color: Int) {
        (connectedToAvatarPlaceholder.background as GradientDrawable).setColor(color)
        (connectedToShortPlaceHolder.background as GradientDrawable).setColor(color)
    }

    fun setConnectedToSomeoneBackgroundAsDrawable(drawable: Drawable?) {
        connectedToSomeoneContainer.background = drawable
    }

    /**
     * Unlike the ring setters, this takes a color resource id and resolves it here, not a color
     * int.
     */
    fun setHaloColor(color: Int) {
        (mirodorAvatarCenterPlaceHolder.background as GradientDrawable).setColor(
            resources.getColor(color)
        )
    }

    /**
     * indicates the distance between connected to avatar, and mirodor avatar view; accepts any number between 1 and 0.
     */

    fun setIndicatorWidth(width: Double) {
        animateWidth(indicatorPercent = width)
    }

    fun setMirodorRingColor(@ColorInt color: Int) {
        (mirodorAvatarShortPlaceHolder.background as GradientDrawable).setColor(color)
        (mirodorAvatarPlaceHolder.background as GradientDrawable).setColor(color)
    }

    fun loadMirodorAvatar(mirodorImageUrl: String?, initials: String?) {
        ImageLoader.loadAvatar(context, mirodorImageUrl, mirodorAvatarImageView, initials)
        ImageLoader.loadAvatar(context, mirodorImageUrl, mirodorAvatarCenterImageView, initials)
        ImageLoader.loadAvatar(context, mirodorImageUrl, mirodorAvatarShort, initials)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Only while the width is still unknown: posting defers the read until after layout, when
        // the container has a real width.
        if (containerWidth == 0) {
            connectionContainerFrameLayout.post { captureContainerWidth() }
        }
    }
}
