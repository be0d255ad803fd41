package app.alertmanager

import androidx.compose.ui.graphics.Color

/**
 * How the dashboard's alert banner looks for an alert: the default or the secondary look, or a
 * custom message on its own background and border colours; each in its expanded or collapsed form.
 */
sealed class AlertState(val isExpanded: Boolean) {
    class Default(isExpanded: Boolean) : AlertState(isExpanded)

    class Secondary(isExpanded: Boolean) : AlertState(isExpanded)

    class Custom(
        val message: String,
        val background: Color,
        val border: Color,
        isExpanded: Boolean,
    ) : AlertState(isExpanded)
}
