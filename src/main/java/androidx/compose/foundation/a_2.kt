// Java-callable forward (HOWTO item 2): the code calls Modifier.clickable's defaults method under its
// compiled short name; this forwards to the real library member, applying the default mask.

package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

object a_2 {
    /** ClickableKt.clickable(Modifier, MutableInteractionSource, Indication, Boolean, String, Role, () -> Unit) with defaults. */
    @JvmStatic
    @JvmName("c")
    fun c(
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        onClickLabel: String?,
        role: Role?,
        onClick: () -> Unit,
        mask: Int,
        marker: Any?,
    ): Modifier = modifier.clickable(
        interactionSource,
        indication,
        if (mask and 4 != 0) true else enabled,
        if (mask and 8 != 0) null else onClickLabel,
        if (mask and 16 != 0) null else role,
        onClick,
    )
}
