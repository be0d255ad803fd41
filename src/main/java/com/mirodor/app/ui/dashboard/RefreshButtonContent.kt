/*
 * Draws a full-width layer through b0.a, stacked above its siblings by zIndex 1. Clicking it
 * passes buttonState.a() to scope.triggerRefresh.
 */
package com.mirodor.app.ui.dashboard

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import kotlinx.coroutines.CoroutineScope

/**
 * Clicks are reported through refreshState and show no indication because indication is null.
 * buttonState.a() is read inside the onClick lambda, so it takes its value at click time, not at
 * composition.
 */
@Composable
internal fun AnimatedVisibilityScope.RefreshButtonContent(
    buttonState: androidx.compose.material3.h_2,
    scope: CoroutineScope,
    refreshState: MutableInteractionSource
) {
    // Full-width overlay without click indication; a click hands the sheet value on.
    b0.a(
        modifier = Modifier
            .zIndex(1f)
            .fillMaxWidth()
            .background(androidx.compose.material3.e_2.e())
            .clickable(
                interactionSource = refreshState,
                indication = null,
                onClick = { scope.triggerRefresh(buttonState.a()) }
            )
    )
}
