package com.mirodor.app.ui.emergency_mode

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The size of a large top-bar button. */
val LargeButton = 48.dp

/**
 * A screen's top bar: its title, read out as titleContentDescription, and, when showNavigateBack
 * holds, a back arrow of the size ctaSize that calls navigateBack.
 */
@Composable
fun CurrentTrackerTopBar(
    ctaSize: Dp,
    showNavigateBack: Boolean,
    navigateBack: () -> Unit,
    title: String,
    titleContentDescription: String,
) {
    TopAppBar(
        title = { Text(title, Modifier.semantics { contentDescription = titleContentDescription }) },
        navigationIcon = if (showNavigateBack) {
            {
                IconButton(onClick = navigateBack, modifier = Modifier.size(ctaSize)) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
            }
        } else {
            null
        },
        backgroundColor = MaterialTheme.colors.surface,
        elevation = 0.dp,
    )
}
