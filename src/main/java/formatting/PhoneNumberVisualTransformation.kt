/*
 * Inserts a dash before raw characters 3 and 6 and maps cursor offsets between the raw text and
 * the shown text.
 */
package formatting

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows the digits of a US phone number as typed in groups, 555-555-1234; the stored text stays
 * the raw input.
 */
class PhoneNumberVisualTransformation : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val raw = text.text
        val out = StringBuilder()
        // Every character is kept, not only digits, and no dash is added after the sixth, so
        // 5551234567 shows as 555-123-4567.
        raw.forEachIndexed { index, c ->
            if (index == 3 || index == 6) out.append('-')
            out.append(c)
        }
        val mapping = object : OffsetMapping {
            // Raw offset 4 in 5551 maps to 5 in 555-1. Offsets past the raw end are clamped to the
            // shown length.
            override fun originalToTransformed(offset: Int): Int = when {
                offset <= 3 -> offset
                offset <= 6 -> offset + 1
                else -> offset + 2
            }.coerceAtMost(out.length)

            // Shown offset 4, just past the dash, maps back to raw 3, so the cursor never lands
            // inside the dash.
            override fun transformedToOriginal(offset: Int): Int = when {
                offset <= 3 -> offset
                offset <= 7 -> offset - 1
                else -> offset - 2
            }.coerceIn(0, raw.length)
        }
        return TransformedText(AnnotatedString(out.toString()), mapping)
    }
}
