package listeners

import android.os.SystemClock
import android.view.View

/**
 * Click listener that hands a click on only when at least intervalMs has passed since the last
 * click it handed on, so a quick second tap does not run an action twice.
 */
abstract class ViewClickDebouncer(private val intervalMs: Long) : View.OnClickListener {

    private var lastClickTime = 0L

    abstract fun onDebouncedClick(v: View)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < intervalMs) return
        lastClickTime = now
        onDebouncedClick(v)
    }
}
