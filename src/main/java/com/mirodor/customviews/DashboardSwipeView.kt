package com.mirodor.customviews

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Outline
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import util.DpConverter
import com.mirodor.app.R

/**
 * A wrapper for any view that enables a vertical swipe gesture.
 */
class DashboardSwipeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), GestureDetector.OnGestureListener {
    /**
     * Called when something happens in the vertical swipe navigation.
     */
    interface SwipeListener {
        /**
         * Called when one item has been selected from above.
         *
         * @param item The selected item.
         * @param draggedToEnd True when the view reached the end and the item can be
         * selected.
         */
        fun onItemSelected(item: PullMenuItem?, draggedToEnd: Boolean)

        /**
         * Called when the progress changed.
         *
         * @param progress The progress going from 0.0 to 1.0.
         */
        fun onProgressChanged(progress: Float)
    }

    /**
     * An item from the pull down menu.
     */
    data class PullMenuItem(val text: String?, val tag: String?)

    /**
     * Implemented by an adapter for the menu that pull down or a movable menu.
     */
    interface SwitchAdapter {
        val itemBackgroundRes: Int
        /**
         * @return the first item of the menu.
         */
        val firstItem: PullMenuItem?

        /**
         * @return the second item of the menu.
         */
        val secondItem: PullMenuItem?

        /**
         * @return true when the second item should be the one selected.
         */
        val isSecondItemSelected: Boolean

        /**
         * Get the view that show for custom switches.
         *
         * @param container The container in which the view will be placed.
         * @param currentView The current view that has been inflated before, or null the first time.
         * @return the view to be shown. This can be the currentView already
         * inflated or a new one.
         */
        fun getItemView(container: ViewGroup, currentView: View?): View

        /**
         * @return true when this view should emulate the swipe up and down.
         */
        val isSwipeEnabled: Boolean

        /**
         * Get the background color of the menu
         *
         * @return the color resource
         */
        val backgroundColorRes: Int

        /**
         * Get the active text color
         *
         * @return the color resource
         */
        val activeColorRes: Int

        /**
         * Get the inactive text color
         *
         * @return the color resource
         */
        val inactiveColorRes: Int
    }

    /**
     * Implemented by something that can be used as a vibrator.
     */
    fun interface Vibrator2 {
        /**
         * Vibrate.
         */
        fun vibrate()
    }

    private val targetViewId: Int
    private val density: Float

    /**
     * The height of the menu in px.
     */
    private val menuHeight: Int

    /**
     * Get the minimum distance that triggers a scroll
     *
     * @return the distance
     */
    private val touchSlop: Int
    private val gestureDetector: GestureDetectorCompat

    /**
     * @return the view that will be animated.
     */
    private lateinit var targetView: View
    private val pullMenu: PullMenuView
    private val menuLayout: FrameLayout

    /**
     * When true, you move vertically, false otherwise.
     */
    private var dragging = false
    private var downX = 0
    private var downY = 0
    private var lastX = 0

    /**
     * The item that was active when the swipe started.
     */
    private var selectedItem: PullMenuItem? = null

    /**
     * The progress from 0.0 to 1.0.
     */
    private var progress = 0.0f

    /**
     * The progress that has to be reached before a selection is notified.
     */
    private var maxProgress = 1.0f

    /**
     * Get the currently set switch adapter
     *
     * @return the adapter. This could be null.
     */
    var switchAdapter: SwitchAdapter? = null
        set(value) {
            // A null adapter disables swipe. Otherwise the adapter decides through isSwipeEnabled.
            field = value
            var swipeEnabled = false
            if (value != null) {
                bindSwitchAdapter(value)
                swipeEnabled = value.isSwipeEnabled
            }
            this.swipeEnabled = swipeEnabled
        }

    /**
     * True when the swipe is enabled, false to disable it.
     */
    var swipeEnabled = true
        set(swipeEnabled) {
            field = swipeEnabled
            // Disabling the swipe while the menu is partly open snaps it closed with an animation.
            // No selection is reported.
            if (!swipeEnabled && progress != 0f) {
                animateTo(true, 0f, false)
            }
        }
    private var animator: ValueAnimator? = null
    var listener: SwipeListener? = null
    var vibrator: Vibrator2? = null

    init {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.DashboardSwipeView, 0, 0)
        // targetViewId is 0 when the attribute is missing. The styled attributes are recycled even
        // if reading fails.
        targetViewId = try {
            a.getResourceId(R.styleable.DashboardSwipeView_targetViewId, 0)
        } finally {
            a.recycle()
        }

        density = Resources.getSystem().displayMetrics.density
        // The menu is 100 dp tall, converted to px. The target view slides down by this amount at
        // full progress.
        menuHeight = DpConverter.toPx(context, 100f)
        // A vertical swipe needs twice the platform slop, so small drags still reach the child
        // views.
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop * 2
        gestureDetector = GestureDetectorCompat(context, this)

        pullMenu = createPullMenu()
        menuLayout = createMenuLayout()
        // A clickable view makes FrameLayout.onTouchEvent return true. That keeps
        // ACTION_MOVE/ACTION_UP arriving here and in the gesture detector after interception.
        isClickable = true
    }

    private fun updateMenuHeight() {
        val targetParams = targetView.layoutParams as? MarginLayoutParams ?: return
        val menuParams = menuLayout.layoutParams as LayoutParams
        // The menu grows by the target's top margin so it still covers the full gap above the
        // shifted target. If the target has no margin params, the height is left unchanged.
        menuParams.height = menuHeight + targetParams.topMargin
        menuLayout.layoutParams = menuParams
    }

    private fun hasBothItems(adapter: SwitchAdapter): Boolean {
        return (adapter.secondItem != null && adapter.firstItem != null)
    }

    private fun bindSwitchAdapter(adapter: SwitchAdapter) {
        // Without both items, the custom view in menuLayout is shown in place of the two-item pull
        // menu. Its alpha is synced to the current progress so it appears at the right opacity
        // mid-swipe.
        if (!hasBothItems(adapter)) {
            menuLayout.alpha = progress
            menuLayout.visibility = VISIBLE
            pullMenu.visibility = INVISIBLE
            val currentView = menuLayout.getChildAt(0)
            val customView = adapter.getItemView(menuLayout, currentView)
            // The view is replaced only when the adapter returns a different instance, so a reused
            // view is not removed and re-added.
            if (currentView != customView) {
                menuLayout.removeAllViews()

                // The custom view keeps its own layout params. Without them, it is centered and
                // wraps its content.
                val params = customView.layoutParams
                    ?: LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
                menuLayout.addView(customView, params)
            }
            return
        } else {
            menuLayout.visibility = INVISIBLE
            pullMenu.visibility = VISIBLE
            setMenuBackgroundRes(adapter.backgroundColorRes)
            setActiveColorRes(adapter.activeColorRes)
            setItemBackground(adapter.itemBackgroundRes)
            setInactiveColor(adapter.inactiveColorRes)
        }
        val firstItem = adapter.firstItem!!
        val secondItem = adapter.secondItem!!
        // While the menu is open with the same items, rebinding is skipped. Otherwise the user's
        // in-gesture selection would be reset to the adapter's choice.
        if (progress != 0f && firstItem == pullMenu.firstItem && secondItem == pullMenu.secondItem) {
            return
        }
        pullMenu.bindFirstItem(firstItem, !adapter.isSecondItemSelected)
        pullMenu.bindSecondItem(secondItem, adapter.isSecondItemSelected)
    }

    private fun applyProgress(progress: Float) {
        this.progress = progress
        // Translation is linear in progress. With menuHeight = 300 px, progress 0.5 moves the
        // target down 150 px.
        targetView.translationY = menuHeight * progress
        pullMenu.alpha = progress
        menuLayout.alpha = progress
    }

    private fun handleHorizontalSwipe(ev: MotionEvent) {
        val distanceX = ev.x - lastX
        val distanceAbsX = abs(distanceX)
        // One horizontal step is a sixth of this view's measured width.
        val limit = measuredWidth / 6
        if (distanceAbsX > limit) {
            // Counts whole steps of one sixth of the width, truncated toward zero. With a width of
            // 1080 px the step is 180 px, so 400 px to the right gives times = 2 and lastX moves
            // 360 px. The leftover 40 px still counts toward the next step.
            val times = (distanceX).toInt() / limit
            lastX += times * limit

            // The selection only moves once the pull has reached maxProgress. Because of
            // short-circuiting, selectFirst/selectSecond are not called before that. The vibration
            // fires only when the active item really changed.
            val needVibrator = (times > 0
                    && progress >= maxProgress && pullMenu.selectSecond())
                    || (times < 0
                    && progress >= maxProgress && pullMenu.selectFirst())
            if (needVibrator) {
                vibrator?.vibrate()
            }
        }
    }

    private fun clamp(x: Float, low: Float, high: Float): Float {
        return max(low, min(x, high))
    }

    private fun createPullMenu(): PullMenuView {
        val pullMenu = PullMenuView(context)
        val params = LayoutParams(LayoutParams.MATCH_PARENT, DpConverter.toPx(context, PullMenuView.Companion.height.toFloat()))
        params.topMargin = DpConverter.toPx(context, PullMenuView.Companion.edgeOffset.toFloat())
        params.marginStart = DpConverter.toPx(context, PullMenuView.Companion.expandedOffset.toFloat())
        params.marginEnd = params.marginStart

        pullMenu.alpha = 0f
        // Index 0 draws the menu behind the wrapped content, so the target view slides down to
        // reveal it.
        addView(pullMenu, 0, params)
        // Tapping an item selects it and closes the menu. The selection is reported only if it
        // changed and the menu was fully pulled.
        pullMenu.firstView.setOnClickListener {
            animateTo(true, 0f, pullMenu.selectFirst())
        }
        pullMenu.secondView.setOnClickListener {
            animateTo(true, 0f, pullMenu.selectSecond())
        }

        return pullMenu
    }

    private fun createMenuLayout(): FrameLayout {
        val menuLayout = FrameLayout(context)
        menuLayout.alpha = 0f
        val params = LayoutParams(LayoutParams.MATCH_PARENT, menuHeight)
        params.gravity = Gravity.TOP
        params.marginStart = (20 * density).toInt()
        params.marginEnd = (20 * density).toInt()
        // Also inserted at index 0, which puts it below pullMenu. Both stay behind the target
        // view.
        addView(menuLayout, 0, params)
        return menuLayout
    }

    private fun onSwipeMove(progress: Float, direction: SwipeDirection) {
        // Upward movement is ignored and leaves progress where it was. The menu only closes on
        // release, fling or tap.
        if (direction == SwipeDirection.UP) {
            return
        }
        // Progress 0 marks the start of a pull. The adapter is rebound and the active item is
        // remembered here so the release can tell whether the selection changed.
        if (this.progress == 0f) {
            val adapter = switchAdapter
            if (adapter != null) bindSwitchAdapter(adapter)
            this.selectedItem = this.pullMenu.activeItem
        }
        this.progress = progress
        animateTo(false, this.progress, false)
    }

    private fun animateTo(
        animate: Boolean, newProgress: Float,
        notifySelection: Boolean
    ) {
        // Cancels any running animation so two animators never write progress at the same time. On
        // Android, cancel() also delivers onAnimationEnd, so the cancelled animation's stopAction
        // still runs.
        if (animator != null) {
            animator!!.cancel()
            animator = null
        }
        val oldProgress = this.progress
        // oldProgress is captured before any animation. A selection is therefore reported only
        // when the pull had reached maxProgress at the moment of release, even though progress
        // animates back to 0.
        val stopAction = {
            if (notifySelection && oldProgress >= maxProgress) {
                val adapter = switchAdapter
                // A real item is reported only with two items and an active item that differs from
                // the one active when the swipe started. In every other case null is reported,
                // still with draggedToEnd = true.
                if (adapter != null && hasBothItems(adapter)
                    && selectedItem != pullMenu.activeItem
                ) {
                    listener?.onItemSelected(pullMenu.activeItem, true)
                } else {
                    listener?.onItemSelected(null, true)
                }
            }
        }
        if (animate) {
            val animator = ValueAnimator.ofFloat(this.progress, newProgress)
            this.animator = animator
            animator.addUpdateListener {
                applyProgress(it.animatedValue as Float)
                listener?.onProgressChanged(progress)
            }
            animator.interpolator = AccelerateInterpolator()
            animator.duration = 200L
            animator.addListener(object : AnimatorAdapter() {

                // Notification waits until the closing animation has finished.
                override fun onAnimationEnd(animation: Animator) {
                    stopAction.invoke()
                }
            })
            animator.start()
        } else {
            applyProgress(newProgress)
            listener?.onProgressChanged(newProgress)
            stopAction.invoke()
        }
    }

    /**
     * Set the color for the item to the active color.
     *
     * @param color The active color.
     */
    fun DashboardSwipeView.setActiveColor(@ColorInt color: Int) {
        pullMenu.setActiveTextColor(color)
    }

    /**
     * Set the color for the item to the active color from resource. A resource id
     * that is not positive sets the default active color.
     *
     * @param resId The resource id.
     */
    fun DashboardSwipeView.setActiveColorRes(@ColorRes resId: Int) {
        // Resource ids of 0 or less fall back to the default active text color.
        if (resId > 0) {
            val resColor = ContextCompat.getColor(context, resId)
            setActiveColor(resColor)
        } else {
            pullMenu.setActiveTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.pull_menu_active_text
                )
            )
        }
    }

    /**
     * Set the background resource item to the items .
     *
     * @param resId The resource id.
     */
    fun DashboardSwipeView.setItemBackground(@DrawableRes resId: Int) {
        pullMenu.firstView.background = ContextCompat.getDrawable(context, resId)
        pullMenu.secondView.background = ContextCompat.getDrawable(context, resId)
    }


    /**
     * Set the inactive color. A resource id that is not positive sets the default
     * inactive color.
     *
     * @param resId The resource id.
     */
    fun DashboardSwipeView.setInactiveColor(@ColorRes resId: Int) {
        // Resource ids of 0 or less fall back to the default inactive text color.
        if (resId > 0) {
            val resColor = ContextCompat.getColor(context, resId)
            pullMenu.setInactiveTextColor(resColor)
        } else {
            pullMenu.setInactiveTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.pull_menu_inactive_text
                )
            )
        }
    }

    /**
     * Set the background color of the menu
     *
     * @param color The color.
     */
    fun DashboardSwipeView.setMenuBackground(@ColorInt color: Int) {
        pullMenu.setMenuBackgroundColor(color)
    }

    /**
     * Set the background color of the menu
     *
     * @param resId The resource id.
     */
    fun DashboardSwipeView.setMenuBackgroundRes(@ColorRes resId: Int) {
        setMenuBackground(ContextCompat.getColor(context, resId))
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        targetView = findViewById<View>(targetViewId)!!
        updateMenuHeight()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!swipeEnabled) {
            return false
        }
        return when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                if (dragging) {
                    true
                } else if (ev.y - downY > touchSlop) {
                    dragging = true
                    true
                } else {
                    false
                }
            }

            MotionEvent.ACTION_DOWN -> if (dragging) {
                true
            } else {
                // Records the gesture origin. lastX is reset so horizontal step counting starts
                // from the touch-down point.
                downX = ev.x.toInt()
                downY = ev.y.toInt()
                lastX = downX
                false
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                dragging = false
                // Hands intercept control back to the parent once the gesture ends.
                parent.requestDisallowInterceptTouchEvent(false)
                false
            }

            else -> false
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (!swipeEnabled) {
            return super.onTouchEvent(ev)
        }
        if (ev != null) {
            gestureDetector.onTouchEvent(ev)
        }
        when (ev?.actionMasked) {
            // Releasing the finger closes the menu, unless a fling already started closing it, and
            // lets animateTo decide whether to report a selection.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                dragging = false
                if (animator?.isStarted != true) {
                    animateTo(true, 0f, true)
                }
                parent.requestDisallowInterceptTouchEvent(false)
            }
            else -> {}
        }

        return super.onTouchEvent(ev)
    }

    override fun onDown(e: MotionEvent): Boolean {
        // Touching down stops a closing animation, so the menu can be caught mid-way. The adapter
        // is rebound to pick up any changes.
        if (animator != null) {
            animator!!.cancel()
            animator = null
        }
        val adapter = switchAdapter
        if (adapter != null) bindSwitchAdapter(adapter)
        return dragging
    }

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        dragging = false
        return false
    }

    override fun onScroll(
        initialEv: MotionEvent?, e2: MotionEvent,
        distanceX: Float, distanceY: Float
    ): Boolean {
        // Keeps ancestors such as scrolling containers from taking the gesture once a scroll is in
        // progress.
        parent.requestDisallowInterceptTouchEvent(true)
        val progressTouchSlop = touchSlop

        // Distance below the touch-down point, minus the slop that was needed to start dragging.
        // For example, with downY = 200, e2.y = 330 and a touchSlop of 30 px, the result is 100.
        // Zero or less counts as UP.
        val ungatedDistance = e2.y - downY - progressTouchSlop
        val direction = if (ungatedDistance > 0) {
            SwipeDirection.DOWN
        } else {
            SwipeDirection.UP
        }
        val progress = clamp(abs(ungatedDistance), 0f, menuHeight.toFloat())
        // The pull is capped at menuHeight and turned into a 0..1 fraction. With menuHeight = 300
        // px, 100 px of pull gives 0.33. Once the pull reaches 300 px or more, progress stays at
        // 1.
        onSwipeMove(clamp(progress / menuHeight, 0f, 1f), direction)
        val adapter = switchAdapter
        if (adapter != null && hasBothItems(adapter)) {
            handleHorizontalSwipe(e2)
        }
        return true
    }

    override fun onLongPress(e: MotionEvent) {
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // A fling is treated like a release: the menu closes and the selection may be reported.
        dragging = false
        animateTo(true, 0f, true)
        return true
    }

    /**
     * Direction of a vertical swipe.
     */
    enum class SwipeDirection {
        UP,
        DOWN
    }

    private abstract class AnimatorAdapter : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
    }

    private class PullMenuView(context: Context) : LinearLayout(context) {
        private var activeTextColor = ContextCompat.getColor(context, R.color.pull_menu_text)
        private var inactiveTextColor = ContextCompat.getColor(context, R.color.pull_menu_text)
        private var menuBackgroundColor = Color.parseColor("#FFFFFF")
        val firstView: ViewGroup
        val secondView: ViewGroup

        /**
         * @return the active item or null if neither of them are active.
         */
        val activeItem: PullMenuItem?
            get() = when {
                firstView.isActivated -> {
                    firstView.tag as? PullMenuItem
                }

                secondView.isActivated -> {
                    secondView.tag as? PullMenuItem
                }

                else -> {
                    null
                }
            }

        /**
         * @return the first item or null if it is not defined.
         */
        val firstItem: PullMenuItem?
            get() = firstView.tag as? PullMenuItem

        /**
         * @return the second item or null if it is not defined.
         */
        val secondItem: PullMenuItem?
            get() = secondView.tag as? PullMenuItem

        init {
            setBackgroundColor(menuBackgroundColor)
            val inflater = LayoutInflater.from(context)
            val id = R.layout.pull_menu_item
            firstView = inflater.inflate(id, this, false) as ViewGroup
            secondView = LayoutInflater.from(context).inflate(id, this, false) as ViewGroup
            addItemViews()
            updateTextColors()
            selectFirst()
            setupOutline()
        }

        private fun addItemViews() {
            // Both items share this params instance. Weight 0.5 each splits the width evenly, and
            // any later change to it affects both.
            val params = LayoutParams(0, LayoutParams.MATCH_PARENT, 0.5f)
            params.marginStart = DpConverter.toPx(context, 3f)
            params.marginEnd = params.marginStart
            params.topMargin = DpConverter.toPx(context, 2f)
            params.bottomMargin = params.topMargin
            addView(firstView, params)
            addView(secondView, params)
        }

        private fun setupOutline() {
            val roundOutlineProvider = RoundOutlineProvider()
            clipToOutline = true
            outlineProvider = roundOutlineProvider

            firstView.clipToOutline = true
            firstView.outlineProvider = roundOutlineProvider
            secondView.clipToOutline = true
            secondView.outlineProvider = roundOutlineProvider
        }

        private fun bindItem(view: ViewGroup, item: PullMenuItem) {
            view.tag = item
            getTitleView(view).text = item.text
        }

        private fun updateTextColors() {
            val colorStateList = createColorStateList(
                inactiveTextColor,
                activeTextColor
            )
            getTitleView(firstView).setTextColor(colorStateList)
            getTitleView(secondView).setTextColor(colorStateList)
        }

        /**
         * Select the first view.
         *
         * @return True when the item changed, false otherwise.
         */
        fun selectFirst(): Boolean {
            secondView.isActivated = false
            // Reads the old activated state before setting it, so this returns true only when the
            // first view was not already active.
            return !firstView.isActivated.also { firstView.isActivated = true }
        }

        /**
         * Select the second view.
         *
         * @return True when the item changed, false otherwise.
         */
        fun selectSecond(): Boolean {
            firstView.isActivated = false
            // Same pattern as selectFirst: returns true only when the second view was not already
            // active.
            return !secondView.isActivated.also { secondView.isActivated = true }
        }

        /**
         * Create a color state list
         *
         * @param normalColor The color for the normal state.
         * @param activatedColor The color for the activated state.
         * @return the newly created color state.
         */
        fun createColorStateList(
            @ColorInt normalColor: Int,
            @ColorInt activatedColor: Int
        ): ColorStateList {
            // ColorStateList picks the first spec that matches, so the activated spec must come
            // before the empty catch-all spec.
            return ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_activated), intArrayOf()),
                intArrayOf(activatedColor, normalColor)
            )
        }

        fun getTitleView(item: ViewGroup): TextView {
            return item.findViewById(R.id.item_text)!!
        }

        /**
         * Bind the text for the first item and when required select it.
         *
         * @param item The item to set for as the first one.
         * @param activated True when the first item should be activated right away.
         */
        fun bindFirstItem(item: PullMenuItem, activated: Boolean) {
            bindItem(firstView, item)
            firstView.isActivated = activated
        }

        /**
         * Bind the text for the second item and when required select it.
         *
         * @param item The item to set for as the second one.
         * @param activated True when the second item should be activated right away.
         */
        fun bindSecondItem(item: PullMenuItem, activated: Boolean) {
            bindItem(secondView, item)
            secondView.isActivated = activated
        }

        /**
         * Set the active text color.
         *
         * @param color the color to set.
         */
        fun setActiveTextColor(@ColorInt color: Int) {
            activeTextColor = color
            updateTextColors()
        }

        /**
         * Set the inactive text color.
         *
         * @param color the color to set.
         */
        fun setInactiveTextColor(@ColorInt color: Int) {
            inactiveTextColor = color
            updateTextColors()
        }

        /**
         * Set the menu background color.
         *
         * @param color the color to set.
         */
        fun setMenuBackgroundColor(@ColorInt color: Int) {
            menuBackgroundColor = color
            setBackgroundColor(color)
        }

        /**
         * A round rectangle outline provider.
         */
        private class RoundOutlineProvider : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val height = view.measuredHeight
                // A radius of half the measured height gives fully rounded ends. It is computed
                // from the measured size, so it follows layout.
                val wantedRadius = height / 2f
                outline.setRoundRect(0, 0, view.measuredWidth, height, wantedRadius)
            }
        }

        companion object {
            /**
             * Values in dp. They are converted to px where the menu is laid out.
             */
            val height = 45
            val expandedOffset = 30
            val edgeOffset = 30
        }
    }
}
