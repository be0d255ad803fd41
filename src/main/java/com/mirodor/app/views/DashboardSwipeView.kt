/*
 * Lets the user pull a card child down by up to 100dp to reveal either a two-option switch menu or
 * a content view supplied by the adapter, then springs the card back and reports any selection
 * change. A touch is first seen in onInterceptTouchEvent, which records the down point and takes
 * over once the finger moves down past the slop. After that, onTouchEvent feeds a GestureDetector
 * whose onScroll turns the vertical distance into a 0..1 progress, and whose sideways movement
 * steps the menu selection. On release or fling, animateTo runs progress back to 0 and a
 * SelectionNotifier reports the result. The shared state is progress, dragging, animator, startX
 * and activeItem, which these paths read and write in turn.
 */
package com.mirodor.app.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Outline
import android.util.AttributeSet
import android.view.Gravity
import android.view.GestureDetector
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
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import com.mirodor.app.R
import com.mirodor.app.ui.dashboard.MenuItem
import utils.DimensionUtils
import kotlin.math.abs

/**
 * Acts as its own GestureDetector listener, so the detector callbacks below run only for events
 * passed in from onTouchEvent.
 */
class DashboardSwipeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr),
    GestureDetector.OnGestureListener {
    /**
     * Makes the revealed area reach from the top down to where the card sits when fully pulled.
     * For example, a 100px offset and a 24px top margin give a 124px container. The method does
     * nothing if the card's layout params carry no margins.
     */
    private fun updateTargetLayout() {
        val layoutParams = targetView.layoutParams
        if (layoutParams !is MarginLayoutParams) return
        val cardLp = contentContainer.layoutParams as LayoutParams
        cardLp.height = maxOffset + layoutParams.topMargin
        contentContainer.layoutParams = cardLp
    }

    /**
     * Taken from the system resources rather than from context; it is only used for the content
     * container's 20dp side margins.
     */
    private val density = Resources.getSystem().displayMetrics.density
    private val maxOffset = DimensionUtils.dpToPx(context, 100f)
    /**
     * Twice the platform slop; the same value sets the downward distance needed to start a drag
     * and is taken off the movement in onScroll, so progress starts near 0 where the drag began.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop * 2
    private val gestureDetector = GestureDetectorCompat(context, this)

    /**
     * Assigned in onFinishInflate; setProgress and updateTargetLayout need it, so the layout must
     * contain R.id.cardview_container.
     */
    private lateinit var targetView: View
    private var animator: ValueAnimator? = null
    /**
     * Fraction of maxOffset that the card is pulled down, kept in 0..1; it drives the card
     * translation and the alpha of the menu and the content.
     */
    private var progress = 0f
    /**
     * Progress that counts as fully pulled; selection switching and the release notification both
     * require at least this value.
     */
    private var fullProgress = 1f
    private var downX = 0
    private var downY = 0
    /**
     * Horizontal anchor for the sixth-of-width steps; it starts at the down point and moves
     * forward by whole steps as they are used.
     */
    private var startX = 0
    private var dragging = false
    /**
     * Turning this off while the card is pulled animates it back to 0 without reporting a
     * selection.
     */
    var swipeEnabled = true
        set(value) {
            field = value
            if (!value && progress != 0f) {
                animateTo(true, 0f)
            }
        }
    /**
     * These are built during property initialisation and both are inserted at index 0, so the
     * container ends up first and the menu second; children inflated later are added above them
     * and hide them until the card moves. They must stay below maxOffset and density, which they
     * read.
     */
    private val menu = createMenu()
    private val contentContainer = createContentContainer()

    init {
        isClickable = true
    }

    enum class Direction {
        UP, DOWN
    }

    private var adapter: SwitchAdapter? = null

    var switchAdapter: SwitchAdapter?
        get() = adapter
        set(value) {
            // Setting an adapter binds it at once; a null adapter leaves the old views as they are
            // but turns swiping off.
            adapter = value
            value?.let { bindAdapter(it) }
            swipeEnabled = value?.isSwipeable ?: false
        }


    var listener: SwipeListener? = null
    var vibrator: VibratorCallback? = null
    private var activeItem: MenuItem? = null

    /**
     * A new touch stops any running return animation so the card follows the finger from its
     * current progress, and rebinds the adapter so the menu reflects current data.
     */
    override fun onDown(e: MotionEvent): Boolean {
        animator?.cancel()
        animator = null
        adapter?.let { bindAdapter(it) }
        return dragging
    }

    override fun onLongPress(e: MotionEvent?) {}
    override fun onShowPress(e: MotionEvent?) {}
    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        dragging = false
        return false
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        // Once a scroll is under way the parent may no longer take the gesture.
        parent.requestDisallowInterceptTouchEvent(true)
        val current = e2.y
        // Measured from the down point saved in onInterceptTouchEvent. Example: slop 16px, finger
        // 66px below downY gives raw 50; with maxOffset 200px this is progress 0.25. Any movement
        // smaller than the slop gives a negative raw, counts as UP, and is ignored.
        val raw = (current - downY - touchSlop)
        val absMove = clamp(abs(raw), 0f, maxOffset.toFloat())
        val dir = if (raw > 0) Direction.DOWN else Direction.UP
        val progress = clamp(absMove / maxOffset, 0f, 1f)

        onDragProgress(progress, dir)
        // Sideways switching only applies in menu mode, when both items exist.
        if (adapter?.let { hasBothItems(it) } == true) {
            updateSelectionOnMove(e2)
        }

        return true
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent?,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // A fling ends the drag at once and returns the card. Because this runs inside
        // onTouchEvent before its ACTION_UP branch, that branch sees the animator started and does
        // not start a second one.
        dragging = false
        animateTo(true, 0f, selectAfter = true)
        return true
    }

    /**
     * Takes over only after a downward move larger than touchSlop. Upward and purely sideways
     * moves stay with the children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!swipeEnabled) return false

        return when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (dragging) return true

                downX = ev.x.toInt()
                downY = ev.y.toInt()
                startX = downX
                false
            }

            MotionEvent.ACTION_MOVE -> {
                if (dragging) return true
                val diffY = ev.y - downY

                if (diffY > touchSlop) {
                    dragging = true
                    return true
                }
                false
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                parent.requestDisallowInterceptTouchEvent(false)
                false
            }

            else -> false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When swiping is off the view behaves as a plain clickable FrameLayout.
        if (!swipeEnabled) return super.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                // Returns the card on release unless a fling has already started the animation.
                if (animator?.isStarted != true) {
                    animateTo(true, 0f, selectAfter = true)
                }
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // The view is clickable, so the base class consumes the events and the rest of the gesture
        // keeps arriving here.
        return super.onTouchEvent(event)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        targetView = findViewById(R.id.cardview_container)
        updateTargetLayout()
    }

    /**
     * Runs in one of two modes. If either item is missing, the adapter's content view is shown
     * with an alpha that tracks progress. Otherwise the menu is styled and its items are bound.
     */
    private fun bindAdapter(adapter: SwitchAdapter) {
        val hasBothItems = hasBothItems(adapter)
        if (!hasBothItems) {
            // Without two menu items the adapter supplies its own content view.
            contentContainer.alpha = progress
            contentContainer.setVisibility(View.VISIBLE)
            menu.setVisibility(View.INVISIBLE)
            val currentView = contentContainer.getChildAt(0)
            // The adapter gets the current child, so it can return that same view and avoid a
            // rebuild; the child is swapped only when a different view comes back.
            val newView = adapter.getContentView(contentContainer, currentView)
            if (currentView != newView) {
                contentContainer.removeAllViews()
                val lp = newView.layoutParams ?: LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
                contentContainer.addView(newView, lp)
            }
            return
        }
        contentContainer.visibility = View.INVISIBLE
        menu.visibility = View.VISIBLE

        // The order matters: applyMenuColor runs after applyHighlightColor, so a menuColorRes of 0
        // or less overwrites the normal colour that the highlight just set.
        applyBackgroundColor(adapter.backgroundColorRes)
        applyHighlightColor(adapter.highlightColorRes)
        applyItemBackground(adapter.backgroundRes)
        applyMenuColor(adapter.menuColorRes)
        // hasBothItems has just confirmed that both of these are non-null.
        val first = adapter.firstItem!!
        val second = adapter.secondItem!!
        // While the card is partly pulled and the items are the same, the current highlight is
        // kept so that the user's sideways choice is not reset.
        if (progress != 0f && first == menu.firstMenuItem && second == menu.secondMenuItem) {
            return
        }
        menu.setFirstItem(first, !adapter.isSecondActive)
        menu.setSecondItem(second, adapter.isSecondActive)
    }

    private fun hasBothItems(adapter: SwitchAdapter): Boolean {
        return adapter.secondItem != null && adapter.firstItem != null
    }

    private fun setProgress(value: Float) {
        progress = value
        // With maxOffset 200px and progress 0.5, the card moves 100px down and the menu and
        // content are at half opacity.
        targetView.translationY = maxOffset * progress
        menu.alpha = progress
        contentContainer.alpha = progress
    }

    // Each sixth of the width dragged sideways switches the selected item once fully pulled down.
    private fun updateSelectionOnMove(e: MotionEvent) {
        // Example: width 600 gives a step of 100px. If dx is 250, steps is 2 and startX moves
        // 200px, so the 50px remainder counts toward the next step. A dx of exactly 100 does not
        // trigger a switch because the check is "<=".
        val dx = e.x - startX
        if (abs(dx) <= measuredWidth / 6) return
        val steps = dx.toInt() / (measuredWidth / 6)
        startX += steps * (measuredWidth / 6)

        // startX still advances when the card is not fully pulled, so a sideways move made before
        // reaching full pull is consumed without switching.
        val changed = if (steps > 0) {
            (progress >= fullProgress && menu.activateSecond())
        } else {
            (progress >= fullProgress && menu.activateFirst())
        }
        // Vibrates only when the activated item actually changed.
        if (changed) vibrator?.invoke()
    }

    private fun clamp(value: Float, min: Float, max: Float): Float {
        return maxOf(min, minOf(value, max))
    }

    private fun createMenu(): MenuLayout {
        val menu = MenuLayout(context)
        // The menu is 45dp tall, starts 30dp from the top, has 30dp side margins, and stays
        // invisible until progress raises its alpha.
        val height = DimensionUtils.dpToPx(context, MenuLayout.itemHeightDp)
        val params = LayoutParams(LayoutParams.MATCH_PARENT, height)
        params.topMargin = DimensionUtils.dpToPx(context, MenuLayout.itemPaddingDp)
        params.marginStart = DimensionUtils.dpToPx(context, MenuLayout.itemMarginDp)
        params.marginEnd = params.marginStart
        menu.alpha = 0f

        addView(menu, 0, params)
        menu.getFirstItemView().setOnClickListener {
            // Tapping an item activates it and closes the card. Whether the activation changed
            // becomes selectAfter, so tapping the item that is already active closes the card
            // without any report.
            animateTo(true, 0f, menu.activateFirst())
        }

        menu.getSecondItemView().setOnClickListener {
            animateTo(true, 0f, menu.activateSecond())
        }
        return menu
    }

    private fun createContentContainer(): FrameLayout {
        val container = FrameLayout(context)
        container.alpha = 0f
        // The initial height is maxOffset; updateTargetLayout later adds the card's top margin to
        // it.
        val lp = LayoutParams(LayoutParams.MATCH_PARENT, maxOffset)
        lp.gravity = Gravity.TOP
        lp.marginStart = (density * 20f).toInt()
        lp.marginEnd = (density * 20f).toInt()
        addView(container, 0, lp)
        return container
    }

    private fun onDragProgress(progress: Float, direction: Direction) {
        // Upward drags never move the card; it only returns through animateTo.
        if (direction == Direction.UP) return
        // At the start of each pull, fresh adapter data is bound and the active item is saved;
        // SelectionNotifier later compares against this saved item.
        if (this.progress == 0f) {
            adapter?.let { bindAdapter(it) }
            activeItem = menu.activeMenuItem
        }
        // This is stored before animateTo, which reads it as its start value, and selectAfter
        // stays false, so no selection is reported during a drag.
        this.progress = progress
        animateTo(false, progress)
    }

    private fun animateTo(animated: Boolean, target: Float, selectAfter: Boolean = false) {
        // Cancelling the old animator still runs its end listener, so that animation's
        // SelectionNotifier is invoked as well.
        animator?.cancel()
        animator = null
        val startProgress = progress
        // The decision to notify uses progress at the moment the animation starts. Releasing at
        // 1.0 can report a selection; releasing at 0.8 never does.
        val selectNotifier = SelectionNotifier(selectAfter, startProgress, this)
        if (animated) {
            // Each frame updates the views and tells the listener; the notifier runs at the end of
            // the 200ms accelerating animation.
            animator = ValueAnimator.ofFloat(startProgress, target).apply {
                addUpdateListener {
                    val v = it.animatedValue as Float
                    setProgress(v)
                    listener?.onProgressChanged(v)
                }
                interpolator = AccelerateInterpolator()
                duration = 200
                addListener(AnimationEndListener(selectNotifier))
                start()
            }
            return
        }
        setProgress(target)
        listener?.onProgressChanged(target)
        selectNotifier.invoke()
    }

    fun applyHighlightColor(colorResId: Int) {
        var colorResId = colorResId
        // Resource ids of 0 or less mean "none". A valid id goes through setActiveColor, which
        // sets the menu's normal, non-activated text colour; otherwise a fixed not-activated
        // colour is used.
        if (colorResId > 0) {
            setActiveColor(ContextCompat.getColor(context, colorResId))
        } else {
            colorResId = R.color.dashboard_pull_down_not_activated_color
            menu.setNormalColor(ContextCompat.getColor(context, colorResId))
        }
    }

    fun applyItemBackground(drawableResId: Int) {
        menu.getFirstItemView().background = ContextCompat.getDrawable(context, drawableResId)
        menu.getSecondItemView().background = ContextCompat.getDrawable(context, drawableResId)
    }

    fun applyMenuColor(menuColorRes: Int) {
        val color = menuColorRes
        // A valid id sets the activated text colour; otherwise the normal text colour falls back
        // to the toolbar colour.
        if (color > 0) {
            menu.setActiveColorValue(ContextCompat.getColor(context, color))
        } else {
            menu.setNormalColor(
                ContextCompat.getColor(
                    context,
                    R.color.toolbar_color_alone
                )
            )
        }
    }

    fun applyBackgroundColor(colorRes: Int) {
        setMenuBackgroundColor(ContextCompat.getColor(context, colorRes))
    }

    fun setMenuBackgroundColor(menuBackgroundColor: Int) {
        menu.setMenuBackground(menuBackgroundColor)
    }

    /**
     * Despite its name, this changes the colour used for non-activated text.
     */
    fun setActiveColor(color: Int) {
        menu.setNormalColor(color)
    }

    /**
     * Runs when a return animation ends, or at once for unanimated moves. It reports only when
     * selectAfter is true and the release started from full progress.
     */
    private class SelectionNotifier(
        private val selectAfter: Boolean,
        private val startProgress: Float,
        private val view: DashboardSwipeView,
    ) : () -> Unit {
        override fun invoke() {
            if (selectAfter && startProgress >= view.fullProgress) {
                val adapter = view.adapter
                // In menu mode, a change of active item since the pull began is reported with the
                // new item. Every other reported case, including single-content mode, sends null.
                if (adapter != null && view.hasBothItems(adapter) && this.view.activeItem != this.view.menu.activeMenuItem) {
                    view.listener?.onItemSelected(this.view.menu.activeMenuItem, true)
                    return
                }
                view.listener?.onItemSelected(null, true)
            }
        }

    }

    /**
     * Both items being non-null selects menu mode. Otherwise getContentView supplies the revealed
     * view and receives the current child so it can reuse it.
     */
    interface SwitchAdapter {
        val firstItem: MenuItem?
        val secondItem: MenuItem?
        val isSecondActive: Boolean
        val backgroundRes: Int
        val backgroundColorRes: Int
        val highlightColorRes: Int
        val menuColorRes: Int
        val isSwipeable: Boolean
        fun getContentView(parent: ViewGroup, current: View?): View
    }

    /**
     * Holds two equal-width items inflated from one layout; each item's tag holds its MenuItem,
     * and the activated state selects its text colour. The activate methods keep exactly one item
     * activated.
     */
    private class MenuLayout(context: Context) : LinearLayout(context) {
        private val firstItem: ViewGroup
        private val secondItem: ViewGroup
        private var backgroundColor: Int = Color.parseColor("#FFFFFF")
        private var normalColor = ContextCompat.getColor(context, R.color.white)
        private var activeColor = ContextCompat.getColor(context, R.color.white)

        val firstMenuItem: MenuItem?
            get() = firstItem.tag as? MenuItem

        fun getFirstItemView() = firstItem

        val secondMenuItem: MenuItem?
            get() = secondItem.tag as? MenuItem

        fun getSecondItemView() = secondItem

        val activeMenuItem: MenuItem?
            get() = when {
                // If both items were ever activated, the first one wins.
                firstItem.isActivated -> firstItem.tag as? MenuItem
                secondItem.isActivated -> secondItem.tag as? MenuItem
                else -> null
            }


        private fun addItems() {
            // Width 0 with weight 0.5 each splits the row evenly, with 3dp gaps at the sides and
            // 2dp above and below.
            val params = LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 0.5f)
            params.marginStart = DimensionUtils.dpToPx(context, 3f)
            params.marginEnd = params.marginStart
            val unit = DimensionUtils.dpToPx(context, 2f)
            params.topMargin = unit
            params.bottomMargin = unit
            addView(firstItem, params)
            addView(secondItem, params)
        }

        private fun setupOutline() {
            // One provider serves all three views, giving each a pill shape with a radius of half
            // its own height.
            val provider = RoundOutlineProvider()
            clipToOutline = true
            outlineProvider = provider
            firstItem.clipToOutline = true
            firstItem.outlineProvider = provider
            secondItem.clipToOutline = true
            secondItem.outlineProvider = provider
        }

        private fun bindItem(group: ViewGroup, menuItem: MenuItem) {
            group.tag = menuItem
            val title = getItemText(group)
            title.text = getTitle(menuItem)
        }

        fun getItemText(item: ViewGroup) = item.findViewById<TextView>(R.id.item_text)

        fun createTextColorList(normal: Int, active: Int): ColorStateList {
            // The activated state comes first because a ColorStateList uses the first matching
            // entry; the empty set is the fallback for every other state.
            val states = arrayOf(intArrayOf(android.R.attr.state_activated), intArrayOf())
            val colors = intArrayOf(active, normal)
            return ColorStateList(states, colors)
        }

        private fun updateTextColors() {
            val states = createTextColorList(normalColor, activeColor)
            val firstItemText = getItemText(firstItem)
            firstItemText.setTextColor(states)
            val secondItemText = getItemText(secondItem)
            secondItemText.setTextColor(states)
        }

        fun activateFirst(): Boolean {
            secondItem.isActivated = false
            // Returns true only when the first item was not already activated; the second item is
            // always switched off.
            val isFirstChanged = !firstItem.isActivated
            firstItem.isActivated = true
            return isFirstChanged
        }

        fun activateSecond(): Boolean {
            firstItem.isActivated = false
            val isSecondChanged = !secondItem.isActivated
            secondItem.isActivated = true
            return isSecondChanged
        }

        fun setNormalColor(color: Int) {
            normalColor = color
            updateTextColors()
        }

        fun setActiveColorValue(color: Int) {
            activeColor = color
            updateTextColors()
        }

        fun setMenuBackground(color: Int) {
            backgroundColor = color
            setBackgroundColor(backgroundColor)
        }

        fun getTitle(menuItem: MenuItem): String {
            // The when has no else branch, so any new MenuItem constant needs a title here before
            // this will compile.
            return when (menuItem) {
                MenuItem.TRACK -> context.getString(R.string.pull_menu_item_track)
                MenuItem.LIVE -> context.getString(R.string.pull_menu_item_live)
                MenuItem.WITH_YOU -> context.getString(R.string.pull_menu_item_with_you)
                MenuItem.FOLLOW_ME -> context.getString(R.string.pull_menu_item_alert)
            }
        }

        fun setFirstItem(firstItem: MenuItem, activated: Boolean) {
            // The parameter shadows the field, so this.firstItem is the item view and firstItem is
            // the MenuItem bound to it.
            bindItem(this.firstItem, firstItem)
            getFirstItemView().isActivated = activated
        }

        fun setSecondItem(secondItem: MenuItem, activated: Boolean) {
            bindItem(this.secondItem, secondItem)
            getSecondItemView().isActivated = activated
        }

        private class RoundOutlineProvider : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val height = view.measuredHeight / 2f
                outline.setRoundRect(0, 0, view.measuredWidth, view.measuredHeight, height)
            }
        }

        companion object {
            /**
             * These dp values are read by createMenu to size and place the menu.
             */
            val itemHeightDp: Int
                get() = 45
            val itemPaddingDp: Int
                get() = 30
            val itemMarginDp: Int
                get() = 30
        }

        /**
         * The item views must be inflated before addItems, updateTextColors and setupOutline use
         * them. By default the first item starts activated.
         */
        init {
            setBackgroundColor(backgroundColor)
            firstItem = LayoutInflater.from(context)
                .inflate(R.layout.dashboard_switch_item, this, false) as ViewGroup
            secondItem = LayoutInflater.from(context)
                .inflate(R.layout.dashboard_switch_item, this, false) as ViewGroup
            addItems()
            updateTextColors()
            activateFirst()
            setupOutline()
        }
    }

    internal class AnimationEndListener(private val callback: () -> Unit) : EmptyAnimatorListener() {
        /**
         * Because this is an end listener, the callback also runs when the animation is cancelled.
         */
        override fun onAnimationEnd(animation: Animator) {
            callback.invoke()
        }
    }

    public interface SwipeListener {
        /**
         * Called on every drag step and on every animation frame with the current 0..1 progress.
         */
        fun onProgressChanged(progress: Float)
        /**
         * menuItem is null when no new choice was made or the view is in content mode;
         * fromListener is always true in these calls.
         */
        fun onItemSelected(menuItem: MenuItem?, fromListener: Boolean)
    }

    /**
     * Invoked each time a sideways drag changes the activated item.
     */
    interface VibratorCallback {
        fun invoke()
    }

    /**
     * A no-op base class, so that subclasses override only the callbacks they need.
     */
    internal open class EmptyAnimatorListener : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {}
        override fun onAnimationEnd(animator: Animator) {}
        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
    }

}
