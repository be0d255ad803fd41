// Java-callable forward: the code calls Material's ExtendedFloatingActionButton under
// its compiled short name; this forwards to the real library composable with its defaults.

package l0

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.FloatingActionButtonElevation
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * Forwards to ExtendedFloatingActionButton. A null interactionSource is replaced by one held in
 * remember, so the same source survives recompositions at that call site. The default shape is the
 * theme's small shape with 50% corners, which gives a pill whose ends are half the button's
 * height. The default elevation comes from FloatingActionButtonDefaults.elevation(), and the
 * content colour is derived from whatever backgroundColor is in effect.
 */
object d1_2 {
    /** FloatingActionButtonKt.ExtendedFloatingActionButton-wqdebIU. */
    @Composable
    @JvmStatic
    @JvmName("a")
    fun a(
        text: @Composable () -> Unit,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        icon: (@Composable () -> Unit)? = null,
        interactionSource: MutableInteractionSource? = null,
        shape: Shape = MaterialTheme.shapes.small.copy(CornerSize(percent = 50)),
        backgroundColor: Color = MaterialTheme.colors.secondary,
        contentColor: Color = contentColorFor(backgroundColor),
        elevation: FloatingActionButtonElevation = FloatingActionButtonDefaults.elevation(),
    ) = ExtendedFloatingActionButton(text, onClick, modifier, icon,
        interactionSource ?: remember { MutableInteractionSource() }, shape, backgroundColor, contentColor, elevation)
}
