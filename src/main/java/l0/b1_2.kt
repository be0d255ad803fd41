// Java-callable forward: the code calls FloatingActionButtonDefaults.elevation under
// its compiled short names; this forwards to the real library member with its defaults.

package l0

import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.FloatingActionButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object b1_2 {
    /** FloatingActionButtonDefaults.INSTANCE. */
    @JvmField
    val a = a_2()

    /** FloatingActionButtonDefaults.$stable. */
    @JvmField
    val b = 0

    class a_2 {
        /** FloatingActionButtonDefaults.elevation-xZ9-QkE(default, pressed, hovered, focused). */
        @Composable
        @JvmName("a")
        fun a(
            defaultElevation: Dp = 6.dp,
            pressedElevation: Dp = 12.dp,
            hoveredElevation: Dp = 8.dp,
            focusedElevation: Dp = 8.dp,
        ): FloatingActionButtonElevation = FloatingActionButtonDefaults.elevation(
            defaultElevation, pressedElevation, hoveredElevation, focusedElevation)
    }
}
