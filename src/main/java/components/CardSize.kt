package components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes of the device cards in the dashboard's pager. */
enum class CardSize(val horizontalPadding: Dp) {
    NORMAL(16.dp),
    LARGE(8.dp),
}
