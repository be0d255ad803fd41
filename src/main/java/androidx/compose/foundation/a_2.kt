// Java-callable forwards: the code calls these Compose members under their compiled
// short names; each forwards to the real library member.

package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

object a_2 {
    /** ClickableKt.clickable(interactionSource, indication, ...); bits 2-4 of mask take the defaults. */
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
        marker: Any?
    ): Modifier = modifier.clickable(
        interactionSource,
        indication,
        if (mask and 4 != 0) true else enabled,
        if (mask and 8 != 0) null else onClickLabel,
        if (mask and 16 != 0) null else role,
        onClick
    )

    /** ClickableKt.clickable(enabled, onClickLabel, role, onClick); bits 0-2 of mask take the defaults. */
    @JvmStatic
    @JvmName("e")
    fun e(
        modifier: Modifier,
        enabled: Boolean,
        onClickLabel: String?,
        role: Role?,
        onClick: () -> Unit,
        mask: Int,
        marker: Any?
    ): Modifier = modifier.clickable(
        if (mask and 1 != 0) true else enabled,
        if (mask and 2 != 0) null else onClickLabel,
        if (mask and 4 != 0) null else role,
        onClick
    )
}
