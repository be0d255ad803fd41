/*
 * Keeps one child's top at 0 or at the negative collapsed top. Layout places the child from the
 * current state and creates the ViewDragHelper once. Touches go through that helper, whose
 * callback clamps drags, reports slides and picks a target on release. A state set before the
 * child is laid out is only recorded. Afterwards SettleRunnable animates the child there and
 * reports the state when the helper stops.
 */
package com.mirodor.customviews.topsheet

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import kotlin.math.max
import kotlin.math.min

/**
 * A sheet that hangs from the top of a CoordinatorLayout: collapsed, only its lowest peekHeight
 * pixels show; expanded, it shows whole. It can be dragged between the two or set in code, and tells
 * its callbacks of each state and of every move (slideOffset 0 = collapsed, 1 = expanded). The
 * state numbers are those of BottomSheetBehavior.
 */
open class TopSheetBehavior<V : View> : CoordinatorLayout.Behavior<V> {

    abstract class TopSheetCallback {
        abstract fun onStateChanged(bottomSheet: View, newState: Int)

        abstract fun onSlide(bottomSheet: View, slideOffset: Float)
    }

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    var peekHeight: Int = 0

    private var currentState = STATE_COLLAPSED
    private var viewRef: V? = null
    private var dragHelper: ViewDragHelper? = null
    private val callbacks = ArrayList<TopSheetCallback>()

    var state: Int
        get() = currentState
        set(value) {
            if (value == currentState) return
            val child = viewRef
            if (child == null || !ViewCompat.isLaidOut(child)) {
                currentState = value
                return
            }
            settleTo(child, value)
        }

    fun addCallback(callback: TopSheetCallback) {
        if (!callbacks.contains(callback)) callbacks.add(callback)
    }

    fun removeCallback(callback: TopSheetCallback) {
        callbacks.remove(callback)
    }

    /**
     * Example: a 400 px sheet with peekHeight 100 collapses to top −300. A peekHeight at or above
     * the height gives 0, so collapsed and expanded coincide.
     */
    private fun collapsedTop(child: View): Int = min(0, peekHeight - child.height)

    private fun topFor(child: View, state: Int): Int = if (state == STATE_EXPANDED) 0 else collapsedTop(child)

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        // The pre-layout top is kept because the parent's layout resets it, and a sheet in the
        // middle of a drag or animation must stay where it was.
        val savedTop = child.top
        parent.onLayoutChild(child, layoutDirection)
        viewRef = child
        // Until the first layout there is no helper, so no touch starts a drag.
        if (dragHelper == null) dragHelper = ViewDragHelper.create(parent, dragCallback)
        val top = if (currentState == STATE_DRAGGING || currentState == STATE_SETTLING) savedTop else topFor(child, currentState)
        ViewCompat.offsetTopAndBottom(child, top - child.top)
        return true
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, ev: MotionEvent): Boolean {
        val helper = dragHelper ?: return false
        // A hidden sheet never starts a drag.
        return child.isShown && helper.shouldInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, ev: MotionEvent): Boolean {
        val helper = dragHelper ?: return false
        helper.processTouchEvent(ev)
        return true
    }

    private fun settleTo(child: V, target: Int) {
        val helper = dragHelper
        // smoothSlideViewTo returns false when the child already sits at the target. In that case,
        // or with no helper, the top is set directly, one slide is reported and the state changes
        // at once.
        if (helper != null && helper.smoothSlideViewTo(child, child.left, topFor(child, target))) {
            setStateInternal(STATE_SETTLING)
            ViewCompat.postOnAnimation(child, SettleRunnable(child, target))
        } else {
            ViewCompat.offsetTopAndBottom(child, topFor(child, target) - child.top)
            dispatchSlide(child)
            setStateInternal(target)
        }
    }

    private fun setStateInternal(value: Int) {
        if (currentState == value) return
        currentState = value
        val child = viewRef ?: return
        callbacks.toList().forEach { it.onStateChanged(child, value) }
    }

    private fun dispatchSlide(child: View) {
        val range = -collapsedTop(child)
        // The offset is the fraction of the range covered: top −150 with collapsed top −300 gives
        // (−150 + 300) / 300 = 0.5. A zero range, with nothing hidden, reports 1.
        val offset = if (range == 0) 1f else (child.top - collapsedTop(child)).toFloat() / range
        callbacks.toList().forEach { it.onSlide(child, offset) }
    }

    private inner class SettleRunnable(private val child: V, private val target: Int) : Runnable {
        override fun run() {
            // Reposts itself on each animation frame until the helper has finished, then reports
            // the target state.
            if (dragHelper?.continueSettling(true) == true) {
                ViewCompat.postOnAnimation(child, this)
            } else {
                setStateInternal(target)
            }
        }
    }

    private val dragCallback = object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean = child === viewRef

        override fun onViewDragStateChanged(state: Int) {
            // Only the start of a drag is mapped here; onViewReleased or SettleRunnable sets the
            // state that follows.
            if (state == ViewDragHelper.STATE_DRAGGING) setStateInternal(STATE_DRAGGING)
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            dispatchSlide(changedView)
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val collapsed = collapsedTop(releasedChild)
            val target = when {
                // A downward fling expands and an upward one collapses. With no vertical velocity
                // the sheet goes to the nearer end, split at half the collapsed top (−150 for
                // −300).
                yvel > 0 -> STATE_EXPANDED
                yvel < 0 -> STATE_COLLAPSED
                releasedChild.top > collapsed / 2 -> STATE_EXPANDED
                else -> STATE_COLLAPSED
            }
            val helper = dragHelper ?: return
            if (helper.settleCapturedViewAt(releasedChild.left, topFor(releasedChild, target))) {
                setStateInternal(STATE_SETTLING)
                @Suppress("UNCHECKED_CAST")
                ViewCompat.postOnAnimation(releasedChild, SettleRunnable(releasedChild as V, target))
            } else {
                setStateInternal(target)
            }
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int =
            max(collapsedTop(child), min(top, 0))

        // Keeping the current left rules out horizontal movement.
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int = child.left

        override fun getViewVerticalDragRange(child: View): Int = -collapsedTop(child)
    }

    companion object {
        const val STATE_DRAGGING = 1
        const val STATE_SETTLING = 2
        const val STATE_EXPANDED = 3
        const val STATE_COLLAPSED = 4

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <V : View> from(view: V): TopSheetBehavior<V> {
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            return params.behavior as? TopSheetBehavior<V>
                ?: throw IllegalArgumentException("The view is not associated with TopSheetBehavior")
        }
    }
}
