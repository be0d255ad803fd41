// Java-callable forward: the code calls CheckboxDefaults.colors under its compiled
// short names (CheckboxDefaults is `n_2`, its instance `a`); this forwards to the real library member.

package l0

import androidx.compose.material.CheckboxColors
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object n_2 {
    @JvmField
    val a = Defaults()

    class Defaults {
        /** CheckboxDefaults.colors(checked, unchecked, checkmark, disabled, disabledIndeterminate). */
        @Composable
        @JvmName("a")
        fun a(
            checkedColor: Color = MaterialTheme.colors.secondary,
            uncheckedColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
            checkmarkColor: Color = MaterialTheme.colors.surface,
            disabledColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.38f),
            disabledIndeterminateColor: Color = checkedColor.copy(alpha = 0.38f),
        ): CheckboxColors = CheckboxDefaults.colors(checkedColor, uncheckedColor, checkmarkColor, disabledColor, disabledIndeterminateColor)
    }
}
