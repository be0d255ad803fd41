package widgets

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import customviews.compose.FontSizeRange

/**
 * Text that starts at the largest size of [fontSizeRange] and shrinks by its step until it fits
 * its bounds in at most [maxLines] lines, never below the smallest size. Nothing is drawn until
 * the size is settled.
 */
@Composable
fun AutoSizeText(
    text: String,
    fontSizeRange: FontSizeRange,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
) {
    var fontSizeValue by remember(text, fontSizeRange) { mutableStateOf(fontSizeRange.max.value) }
    var readyToDraw by remember(text, fontSizeRange) { mutableStateOf(false) }
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (readyToDraw) drawContent() },
        fontSize = fontSizeValue.sp,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = TextOverflow.Clip,
        softWrap = maxLines > 1,
        onTextLayout = { result ->
            val smaller = fontSizeValue - fontSizeRange.step.value
            if (result.hasVisualOverflow && smaller >= fontSizeRange.min.value) {
                fontSizeValue = smaller
            } else {
                readyToDraw = true
            }
        },
    )
}
