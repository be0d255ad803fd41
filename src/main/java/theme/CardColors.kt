package theme

import androidx.compose.ui.graphics.Color

/**
 * Colours of the device card on the map, as packed colour values: an active toggle is blue, an
 * alerting one red and an inactive one grey, each with readable content on top.
 */
object CardColors {
    private fun Color.packed(): Long = value.toLong()

    fun panelBackground(): Long = Color(0xFFF5F7FA).packed()

    fun activeBackground(): Long = Color(0xFF1E88E5).packed()

    fun activeContent(): Long = Color(0xFFFFFFFF).packed()

    fun alertBackground(): Long = Color(0xFFD32F2F).packed()

    fun alertContent(): Long = Color(0xFFFFFFFF).packed()

    fun inactiveBackground(): Long = Color(0xFFE0E0E0).packed()

    fun inactiveContent(): Long = Color(0xFF424242).packed()
}
