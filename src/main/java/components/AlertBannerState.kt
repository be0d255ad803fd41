/*
 * Holds the banner's visibility as Compose state that a suspending show() sets and then clears.
 */
package components

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.delay

/** Visibility of the dashboard's alert banner: show() displays it for [durationMillis]. */
class AlertBannerState(private val durationMillis: Long = 4000L) {
    var isVisible by mutableStateOf(false)
        private set

    suspend fun show() {
        isVisible = true
        // The finally block clears visibility even when the caller's coroutine is cancelled during
        // the delay.
        try {
            delay(durationMillis)
        } finally {
            isVisible = false
        }
    }

    fun dismiss() {
        isVisible = false
    }
}
