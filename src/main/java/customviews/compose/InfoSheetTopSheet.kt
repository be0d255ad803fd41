/*
 * Shows a full-width info panel in a TopSheet, with a centered title, a description and a close
 * button on the given background color. The text and icon color is white or black, chosen by
 * ColorUtils.isDarkColor on the background's ARGB value. The caller owns the SwipeableState. This
 * composable only hides the sheet, from the close button, on a coroutine scope it remembers, and
 * nothing here ever shows it.
 */
package customviews.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import utils.ColorUtils

@Composable
fun InfoSheetTopSheet(
    title: String,
    description: String,
    topSheetState: SwipeableState,
    backgroundColor: Color,
) {
    // A click handler runs outside composition, so the launch of hide() needs a scope. This scope
    // is bound to this composable, so a hide still running is cancelled when the composable leaves
    // composition.
    val topSheetCoroutineScope: CoroutineScope = rememberCoroutineScope()

    TopSheet(
        sheetState = topSheetState,
        content = {
            // Pick a text/icon color that stays readable on the background
            val contentColor = if (ColorUtils.isDarkColor(backgroundColor.toArgb())) {
                Color.White
            } else {
                Color.Black
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(backgroundColor),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // statusBarsPadding comes after the 8dp padding, so the two add up. Because the
                // title is first in the column, this pushes the whole block below the status bar
                // inset.
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(
                            start = 24.dp,
                            top = 8.dp,
                            end = 24.dp,
                        )
                        .statusBarsPadding(),
                    color = contentColor,
                    style = MaterialTheme.typography.titleMedium,
                )
                // horizontalAlignment only centers each child's box, so TextAlign.Center is what
                // centers the wrapped lines of a multi-line description.
                Text(
                    text = description,
                    modifier = Modifier
                        .padding(
                            start = 24.dp,
                            top = 8.dp,
                            end = 24.dp,
                        ),
                    color = contentColor,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                )
                IconButton(
                    onClick = {
                        topSheetCoroutineScope.launch {
                            topSheetState.hide()
                        }
                    },
                    modifier = Modifier
                        .padding(
                            top = 4.dp,
                            bottom = 4.dp,
                        ),
                ) {
                    // The tint uses the same contentColor as the text, so the icon keeps the same
                    // contrast on light and dark backgrounds.
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                        tint = contentColor,
                    )
                }
            }
        },
    )
}
