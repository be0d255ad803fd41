package theme

import androidx.compose.ui.graphics.Color

/** Colours of the round icon buttons, as packed colour values. */
object CustomColors {
    /** The button's face. */
    val buttonColor: Long = Color(0xFF263238).value.toLong()

    /** The ring shown while a finger rests on the button. */
    val hoveredCircleColor: Long = Color(0x661E88E5).value.toLong()
}
