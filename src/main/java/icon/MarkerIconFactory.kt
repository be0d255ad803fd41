/*
 * Builds letter-icon Drawables: the builder only records a width and a height, and build() hands
 * them with the text and colour to a private Drawable. That Drawable reports the stored size as
 * its intrinsic size but draws into whatever bounds it is given: a circle on the shorter side of
 * the bounds, with the text centred on it. beginConfig and endConfig return the same builder, so
 * no call order is enforced.
 */
package icon

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable

/**
 * Letter icons: a filled circle in a colour with a short text (initials) centred on it.
 * `MarkerIconFactory.builder().beginConfig().width(w).height(h).endConfig().build(text, color)`.
 */
class MarkerIconFactory private constructor() {

    class ShapeBuilder internal constructor() {
        /**
         * -1 stays the intrinsic size when width() or height() is never called, which Android's
         * Drawable treats as having no intrinsic size.
         */
        private var width = -1
        private var height = -1

        fun beginConfig(): ShapeBuilder = this

        fun width(width: Int): ShapeBuilder = apply { this.width = width }

        fun height(height: Int): ShapeBuilder = apply { this.height = height }

        fun endConfig(): ShapeBuilder = this

        fun build(text: String, color: Int): Drawable = LetterDrawable(text, color, width, height)
    }

    private class LetterDrawable(
        private val text: String,
        private val color: Int,
        private val width: Int,
        private val height: Int
    ) : Drawable() {

        private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = this@LetterDrawable.color }
        private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = android.graphics.Color.WHITE
            textAlign = Paint.Align.CENTER
            typeface = Typeface.DEFAULT_BOLD
        }

        override fun draw(canvas: Canvas) {
            val r = bounds
            // The circle fits the shorter side, e.g. 80x60 bounds give radius 30, centred at (40,
            // 30) for bounds starting at 0.
            val radius = minOf(r.width(), r.height()) / 2f
            canvas.drawCircle(r.exactCenterX(), r.exactCenterY(), radius, fill)
            // The text size follows the radius, so a radius of 30 draws 30px text, and the size is
            // reset on every draw as the bounds change.
            textPaint.textSize = radius
            // Ascent is negative and descent positive, so subtracting half their sum moves the
            // baseline down, e.g. ascent -28 and descent 7 give cy + 10.5, which centres the
            // glyphs vertically.
            val y = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f
            canvas.drawText(text, r.exactCenterX(), y, textPaint)
        }

        /**
         * Alpha goes to both paints so the circle and the letters fade together.
         */
        override fun setAlpha(alpha: Int) {
            fill.alpha = alpha
            textPaint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            fill.colorFilter = colorFilter
            textPaint.colorFilter = colorFilter
        }

        /**
         * Translucent because the corners outside the circle are left undrawn.
         */
        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

        override fun getIntrinsicWidth(): Int = width

        override fun getIntrinsicHeight(): Int = height
    }

    companion object {
        @JvmStatic
        fun builder(): ShapeBuilder = ShapeBuilder()
    }
}
