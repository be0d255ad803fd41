// Java-callable forward: the code calls Material's DropdownMenu under its compiled
// short name; this forwards to the real library composable with its defaults.

package l0

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties

object d_2 {
    /** AndroidMenu_androidKt.DropdownMenu(Boolean, () -> Unit, Modifier, DpOffset, PopupProperties, content). */
    @Composable
    @JvmStatic
    @JvmName("a")
    fun a(
        expanded: Boolean,
        onDismissRequest: () -> Unit,
        modifier: Modifier = Modifier,
        offset: DpOffset = DpOffset(0.dp, 0.dp),
        properties: PopupProperties = PopupProperties(focusable = true),
        content: @Composable ColumnScope.() -> Unit,
    ) = DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        offset = offset,
        properties = properties,
        content = content,
    )
}
