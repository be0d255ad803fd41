package theme

import androidx.compose.ui.graphics.Color

/** Colours of an alert control that is not alerting: dark content on a light surface. */
object AlertDefaults {
    fun primaryColor(): Color = Color(0xFF263238)

    fun secondaryColor(): Color = Color(0xFFECEFF1)
}
