package clicks

import android.os.SystemClock
import android.view.View

/**
 * A click listener that passes on a click only when intervalMs have gone by since the last one it
 * passed on, so a double tap does not run an action twice.
 */
abstract class ClickDebouncer @JvmOverloads constructor(private val intervalMs: Long = DEFAULT_INTERVAL_MS) : View.OnClickListener {

    private var lastClickTime = 0L

    abstract fun onDebouncedClick(v: View)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < intervalMs) {
            return
        }
        lastClickTime = now
        onDebouncedClick(v)
    }

    companion object {
        const val DEFAULT_INTERVAL_MS = 1000L
    }
}
