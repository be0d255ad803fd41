package spans

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.widget.TextView

/**
 * A numbered bullet for a line of a text view: draws "[number]." in the text view's current text
 * colour in front of the line the span starts on and indents that line by [gapWidth] pixels plus
 * the marker's width.
 */
class BulletSpan2(
    private val textView: TextView,
    private val number: Int,
    private val gapWidth: Int
) : LeadingMarginSpan {

    private val marker = "$number."

    override fun getLeadingMargin(first: Boolean): Int =
        textView.paint.measureText(marker).toInt() + gapWidth

    override fun drawLeadingMargin(
        canvas: Canvas, paint: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?
    ) {
        // Only the first line of the paragraph that holds the span gets the marker.
        if (!first || text !is Spanned || text.getSpanStart(this) != start) return
        val oldColor = paint.color
        paint.color = textView.currentTextColor
        val markerWidth = paint.measureText(marker)
        val left = if (dir > 0) x.toFloat() else x - markerWidth
        canvas.drawText(marker, left, baseline.toFloat(), paint)
        paint.color = oldColor
    }
}
