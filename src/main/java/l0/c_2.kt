// Java-callable forward: the code calls Material's AlertDialog under its compiled
// short name; this forwards to the real library composable with its defaults.

package l0

import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.DialogProperties

object c_2 {
    /** AndroidAlertDialog_androidKt.AlertDialog(onDismissRequest, buttons, ...), the variant with one buttons slot. */
    @Composable
    @JvmStatic
    @JvmName("b")
    fun b(
        onDismissRequest: () -> Unit,
        buttons: @Composable () -> Unit,
        modifier: Modifier = Modifier,
        title: (@Composable () -> Unit)? = null,
        text: (@Composable () -> Unit)? = null,
        shape: Shape = MaterialTheme.shapes.medium,
        backgroundColor: Color = MaterialTheme.colors.surface,
        contentColor: Color = contentColorFor(backgroundColor),
        properties: DialogProperties = DialogProperties(),
    ) = AlertDialog(onDismissRequest, buttons, modifier, title, text, shape, backgroundColor, contentColor, properties)
}
