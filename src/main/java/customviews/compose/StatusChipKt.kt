/*
 * Renders a pill-shaped Material chip that normally shows an uppercased label, and can briefly
 * swap in a short-term status with its own text, background and icons. A status passed in is shown
 * for its duration, then the chip reverts to its defaults. The status being shown is held in
 * remembered state, and the text colour, icons, label and click callback are all derived from it.
 */
package customviews.compose

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.mirodor.util.ImageLoader
import java.util.Locale

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun StatusChip(
    text: String,
    backgroundColor: Color,
    startIcon: Painter? = null,
    endIcon: Painter? = null,
    modifier: Modifier = Modifier,
    onClick: (id: String?) -> Unit = {},
    status: ShortTermStatusText? = null
) {
    val textStyle = MaterialTheme.typography.caption
    val coroutineScope = rememberCoroutineScope()
    // An empty string means no status text is active, so the label falls back to the default text.
    var statusText by remember { mutableStateOf("") }
    var showingChip by remember { mutableStateOf<ShortTermStatusText?>(null) }

    // Shows a new short-term status for its duration, then falls back to the default text.
    LaunchedEffect(key1 = status) {
        if (status != null) {
            if (showingChip != status) {
                // Cancels any earlier status timer first, so an old timer cannot clear a newer
                // status when it ends.
                coroutineScope.coroutineContext.cancelChildren()
                // The timer runs in the remembered scope rather than in the effect's own
                // coroutine, so only the cancelChildren calls here or the chip leaving composition
                // can stop it early.
                coroutineScope.launch {
                    showingChip = status
                    statusText = status.text
                    delay(status.howLongToShow)
                    statusText = ""
                    showingChip = null
                }
            }
        } else {
            // A null status clears any status at once instead of waiting for its timer.
            coroutineScope.coroutineContext.cancelChildren()
            statusText = ""
            showingChip = null
        }
    }

    // While a status is showing, its colour replaces the caller's background.
    val chipBackgroundColor = showingChip?.statusBackgroundColor ?: backgroundColor

    // Picks white text on a background judged dark and black otherwise, and uses the same colour
    // to tint the icons.
    val textColor = if (ImageLoader.isDark(chipBackgroundColor.luminance())) {
        Color.White
    } else {
        Color.Black
    }
    Chip(
        onClick = { onClick.invoke(showingChip?.tag) },
        modifier = modifier
            .wrapContentWidth()
            .defaultMinSize(minHeight = 26.dp)
            .heightIn(max = (ComponentSize.NORMAL.height * 0.95f).dp)
            .padding(start = 10.dp, end = 10.dp),
        shape = RoundedCornerShape(50),
        colors = ChipDefaults.chipColors(
            backgroundColor = chipBackgroundColor,
            contentColor = textColor
        ),
    ) {
        // The status icon takes priority; the caller's icon is used only when there is no status
        // or the status has no start icon.
        showingChip?.startIcon?.let {
            Icon(
                painter = it,
                contentDescription = null,
                tint = textColor
            )
        }
            ?: startIcon?.let {
                Icon(
                    painter = it,
                    contentDescription = null,
                    tint = textColor
                )
            }

        Text(
            text = statusText.ifEmpty {
                text.uppercase(Locale.ROOT)
            },
            modifier = Modifier
                .padding(start = 10.dp, end = 10.dp),
            fontSize = textStyle.fontSize,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // Falls back to the caller's end icon in the same way as the start icon.
        showingChip?.endIcon?.let {
            Icon(
                painter = it,
                contentDescription = null,
                tint = textColor
            )
        }
            ?: endIcon?.let {
                Icon(
                    painter = it,
                    contentDescription = null,
                    tint = textColor
                )
            }
    }
}
