package customviews

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** Whether the dashboard's bottom sheet is open; reset() closes it again. */
class DashboardSheetState(expanded: Boolean = false) {
    var expanded by mutableStateOf(expanded)
        private set

    fun expand() {
        expanded = true
    }

    suspend fun reset() {
        expanded = false
    }
}
