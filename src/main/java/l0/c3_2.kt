// Java-callable forward: the code calls Material's TextFieldDefaults under its
// compiled short name; this forwards to the real library member with the library's defaults.

package l0

import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Forwards to TextFieldDefaults.outlinedTextFieldColors with the same defaults as the library. The
 * disabled and error defaults are computed from earlier parameters. For example, disabledTextColor
 * is textColor at ContentAlpha.disabled, so passing only textColor also changes disabled text.
 * disabledBorderColor follows unfocusedBorderColor in the same way. errorLeadingIconColor equals
 * leadingIconColor, while errorTrailingIconColor takes the theme's error colour. All twenty-one
 * arguments are Colors passed positionally, so reordering them would still compile and would
 * silently swap colours. The theme defaults are read during composition.
 */
object c3_2 {
    /** TextFieldDefaults.outlinedTextFieldColors(...). */
    @Composable
    @JvmStatic
    @JvmName("f")
    fun f(
        textColor: Color = LocalContentColor.current.copy(LocalContentAlpha.current),
        disabledTextColor: Color = textColor.copy(ContentAlpha.disabled),
        backgroundColor: Color = Color.Transparent,
        cursorColor: Color = MaterialTheme.colors.primary,
        errorCursorColor: Color = MaterialTheme.colors.error,
        focusedBorderColor: Color = MaterialTheme.colors.primary.copy(alpha = ContentAlpha.high),
        unfocusedBorderColor: Color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled),
        disabledBorderColor: Color = unfocusedBorderColor.copy(alpha = ContentAlpha.disabled),
        errorBorderColor: Color = MaterialTheme.colors.error,
        leadingIconColor: Color = MaterialTheme.colors.onSurface.copy(alpha = TextFieldDefaults.IconOpacity),
        disabledLeadingIconColor: Color = leadingIconColor.copy(alpha = ContentAlpha.disabled),
        errorLeadingIconColor: Color = leadingIconColor,
        trailingIconColor: Color = MaterialTheme.colors.onSurface.copy(alpha = TextFieldDefaults.IconOpacity),
        disabledTrailingIconColor: Color = trailingIconColor.copy(alpha = ContentAlpha.disabled),
        errorTrailingIconColor: Color = MaterialTheme.colors.error,
        focusedLabelColor: Color = MaterialTheme.colors.primary.copy(alpha = ContentAlpha.high),
        unfocusedLabelColor: Color = MaterialTheme.colors.onSurface.copy(ContentAlpha.medium),
        disabledLabelColor: Color = unfocusedLabelColor.copy(ContentAlpha.disabled),
        errorLabelColor: Color = MaterialTheme.colors.error,
        placeholderColor: Color = MaterialTheme.colors.onSurface.copy(ContentAlpha.medium),
        disabledPlaceholderColor: Color = placeholderColor.copy(ContentAlpha.disabled),
    ): TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(
        textColor, disabledTextColor, backgroundColor, cursorColor, errorCursorColor,
        focusedBorderColor, unfocusedBorderColor, disabledBorderColor, errorBorderColor,
        leadingIconColor, disabledLeadingIconColor, errorLeadingIconColor, trailingIconColor,
        disabledTrailingIconColor, errorTrailingIconColor, focusedLabelColor, unfocusedLabelColor,
        disabledLabelColor, errorLabelColor, placeholderColor, disabledPlaceholderColor,
    )
}
