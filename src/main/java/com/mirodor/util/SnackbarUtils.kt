/*
 * Sets view visibility, shows long snackbars, detects a held press, and pads or moves views by the
 * system bars' size. Most entry points are aliases that forward to a few core methods: setVisible,
 * showSnackbar and the two inset methods. The inset methods record the view's starting padding or
 * margins once, install a window-insets listener that adds the bars to those fixed values on every
 * dispatch, then request a dispatch, waiting for the view to attach if it has not yet. Java
 * callers pass a bit mask that, through pick, forces the marked sides off.
 */
package com.mirodor.util

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/**
 * View helpers the screens share: visibility, snackbars, long press, and padding or margins that
 * follow the system bars. The insets helpers take which sides to follow; the Java callers pass
 * Kotlin's default-argument form (four sides, then a mask of the sides left at their default,
 * false, then null).
 */
object SnackbarUtils {

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        // Uses GONE, the same as gone(), so the hidden view also gives up its layout space;
        // invisible() is the one that keeps the space.
        view.visibility = View.GONE
    }

    @JvmStatic
    fun gone(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun invisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        // Every visibility alias below funnels here; false always means GONE, never INVISIBLE.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun showView(view: View) = show(view)

    @JvmStatic
    fun hideView(view: View) = hide(view)

    @JvmStatic
    fun showOverlay(view: View, visible: Boolean) = setVisible(view, visible)

    @JvmStatic
    fun setProgressVisible(view: View, visible: Boolean) = setVisible(view, visible)

    @JvmStatic
    fun setProgressVisibility(view: View, visible: Boolean) = setVisible(view, visible)

    /** Hides a label that has nothing to show. */
    @JvmStatic
    fun hideIfEmpty(view: TextView) {
        // Null and empty text both count as nothing, so the label becomes GONE; any text, even a
        // single space, keeps it VISIBLE.
        setVisible(view, !view.text.isNullOrEmpty())
    }

    /** Shows the view, fading it in. */
    @JvmStatic
    fun reveal(view: View) {
        // Alpha drops to 0 before the view becomes visible so it never flashes at full opacity;
        // the animation then takes 300 ms to reach 1.
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(300L).start()
    }

    /** Takes the view out of its parent. */
    @JvmStatic
    fun remove(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    @JvmStatic
    fun showSnackbar(view: View?, message: String) {
        // A null view, such as a fragment's view before it is created or after it is destroyed,
        // shows nothing and raises no error.
        if (view == null) return
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }

    @JvmStatic
    fun showSnackbar(fragment: Fragment, message: String) {
        showSnackbar(fragment.view, message)
    }

    @JvmStatic
    fun showMessage(view: View, message: String) = showSnackbar(view, message)

    @JvmStatic
    fun showSnackbarMessage(view: View?, message: String) = showSnackbar(view, message)

    /** Shows the message in a snackbar on the view; nothing when there is no view. */
    @JvmStatic
    fun show(view: View?, message: String) = showSnackbar(view, message)

    /** Runs action once the view has been held down for durationMs. */
    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun setOnLongPress(view: View, durationMs: Long, action: () -> Unit) {
        // The handler is bound to the main looper, so the delayed action runs on the main thread.
        val handler = Handler(Looper.getMainLooper())
        val fire = Runnable { action() }
        view.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                // Each press schedules the action durationMs later; UP or CANCEL removes it if it
                // has not run yet, so a 400 ms tap with durationMs 500 fires nothing.
                MotionEvent.ACTION_DOWN -> handler.postDelayed(fire, durationMs)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handler.removeCallbacks(fire)
            }
            // Returning false leaves the event unconsumed, so the view's own click and touch
            // handling still runs alongside the long press.
            false
        }
    }

    /** Adds the system bars' size on the chosen sides to the view's own padding. */
    @JvmStatic
    fun applyInsets(view: View, left: Boolean = false, top: Boolean = false, right: Boolean = false, bottom: Boolean = false) {
        // The padding is captured once, before any insets arrive, so each dispatch adds the bars
        // to the original padding: top 16 with a 24 px bar gives 40 every time, not 40 and then
        // 64.
        val start = Rect4(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
            val bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                start.left + (if (left) bars.left else 0),
                start.top + (if (top) bars.top else 0),
                start.right + (if (right) bars.right else 0),
                start.bottom + (if (bottom) bars.bottom else 0)
            )
            // The insets are returned unconsumed so the view's children still receive them.
            windowInsets
        }
        requestInsets(view)
    }

    /**
     * Each mask bit forces one side off: 1 left, 2 top, 4 right, 8 bottom. With all four flags
     * true, mask 5 pads only the top and bottom.
     */
    @JvmStatic
    fun applyInsets(view: View, left: Boolean, top: Boolean, right: Boolean, bottom: Boolean, mask: Int, marker: Any?) =
        applyInsets(view, pick(left, mask, 1), pick(top, mask, 2), pick(right, mask, 4), pick(bottom, mask, 8))

    @JvmStatic
    fun applyInsetsPadding(view: View, left: Boolean, top: Boolean, right: Boolean, bottom: Boolean, mask: Int, marker: Any?) =
        applyInsets(view, left, top, right, bottom, mask, marker)

    /**
     * The JVM name lets callers that use the applyInsetsPadding$default name reach the same
     * forwarding as applyInsetsPadding.
     */
    @JvmStatic
    @JvmName("applyInsetsPadding\$default")
    fun applyInsetsPaddingDefault(view: View, left: Boolean, top: Boolean, right: Boolean, bottom: Boolean, mask: Int, marker: Any?) =
        applyInsets(view, left, top, right, bottom, mask, marker)

    @JvmStatic
    @JvmName("applyWindowInsets\$default")
    fun applyWindowInsetsDefault(view: View, left: Boolean, top: Boolean, right: Boolean, bottom: Boolean, mask: Int, marker: Any?) =
        applyInsets(view, left, top, right, bottom, mask, marker)

    @JvmStatic
    fun applyPadding(view: View, left: Boolean, top: Boolean, right: Boolean, bottom: Boolean, mask: Int, marker: Any?) =
        applyInsets(view, left, top, right, bottom, mask, marker)

    @JvmStatic
    fun applyRootInsets(view: View, left: Boolean, top: Boolean, right: Boolean, bottom: Boolean, mask: Int, marker: Any?) =
        applyInsets(view, left, top, right, bottom, mask, marker)

    @JvmStatic
    fun applyListInsets(view: View, left: Boolean, top: Boolean, right: Boolean, bottom: Boolean, mask: Int, marker: Any?) =
        applyInsets(view, left, top, right, bottom, mask, marker)

    /** Like applyInsets, but moves the view by its margins instead of padding it. */
    @JvmStatic
    fun applyInsetsMargin(view: View, left: Boolean, top: Boolean, right: Boolean, bottom: Boolean, mask: Int, marker: Any?) {
        val l = pick(left, mask, 1)
        val t = pick(top, mask, 2)
        val r = pick(right, mask, 4)
        val b = pick(bottom, mask, 8)
        // Without MarginLayoutParams the method returns before installing any listener, leaving
        // the view untouched.
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        // The margins are captured once, like the padding in applyInsets, so repeated dispatches
        // do not stack the bars.
        val start = Rect4(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin)
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
            val bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            (v.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.setMargins(
                    start.left + (if (l) bars.left else 0),
                    start.top + (if (t) bars.top else 0),
                    start.right + (if (r) bars.right else 0),
                    start.bottom + (if (b) bars.bottom else 0)
                )
                // Assigning the params back makes the view lay out again with the new margins.
                v.layoutParams = it
            }
            windowInsets
        }
        requestInsets(view)
    }

    /** A side whose mask bit is set was left at its default, false. */
    private fun pick(value: Boolean, mask: Int, bit: Int): Boolean = if (mask and bit != 0) false else value

    private fun requestInsets(view: View) {
        // An unattached view gets its request only once it attaches; the listener removes itself
        // first, so it requests a single time.
        if (view.isAttachedToWindow) {
            ViewCompat.requestApplyInsets(view)
        } else {
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    v.removeOnAttachStateChangeListener(this)
                    ViewCompat.requestApplyInsets(v)
                }

                override fun onViewDetachedFromWindow(v: View) = Unit
            })
        }
    }

    private class Rect4(val left: Int, val top: Int, val right: Int, val bottom: Int)
}
