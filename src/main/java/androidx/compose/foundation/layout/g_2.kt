// Java-callable forwards: the code calls these Compose members under their compiled
// short names; each forwards to the real library member.

package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Sizes arrive as plain Float dp counts and are wrapped in Dp here, e.g. 48f becomes 48.dp.
 */
object g_2 {
    /**
     * Tests one bit of the defaults mask. For example, mask 2 (binary 10) sets bit 1 but not bit
     * 0, so A uses the given align but unbounded falls back to false. Whenever bit 0 is clear, a
     * null align throws at the !! check.
     */
    private fun on(mask: Int, bit: Int) = mask and (1 shl bit) != 0

    /** SizeKt.wrapContentHeight with defaults (CenterVertically, bounded). */
    @JvmStatic
    @JvmName("A")
    fun A(modifier: Modifier, align: Alignment.Vertical?, unbounded: Boolean, mask: Int, marker: Any?): Modifier =
        modifier.wrapContentHeight(if (on(mask, 0)) Alignment.CenterVertically else align!!, if (on(mask, 1)) false else unbounded)

    /** SizeKt.wrapContentSize with defaults (Center, bounded). */
    @JvmStatic
    @JvmName("C")
    fun C(modifier: Modifier, align: Alignment?, unbounded: Boolean, mask: Int, marker: Any?): Modifier =
        modifier.wrapContentSize(if (on(mask, 0)) Alignment.Center else align!!, if (on(mask, 1)) false else unbounded)

    /** SizeKt.wrapContentWidth with defaults (CenterHorizontally, bounded). */
    @JvmStatic
    @JvmName("E")
    fun E(modifier: Modifier, align: Alignment.Horizontal?, unbounded: Boolean, mask: Int, marker: Any?): Modifier =
        modifier.wrapContentWidth(if (on(mask, 0)) Alignment.CenterHorizontally else align!!, if (on(mask, 1)) false else unbounded)

    /** SizeKt.defaultMinSize with defaults (unspecified). */
    @JvmStatic
    @JvmName("b")
    fun b(modifier: Modifier, minWidth: Float, minHeight: Float, mask: Int, marker: Any?): Modifier =
        modifier.defaultMinSize(if (on(mask, 0)) Dp.Unspecified else Dp(minWidth), if (on(mask, 1)) Dp.Unspecified else Dp(minHeight))

    /**
     * Bit 0 set fills the full height (1f); otherwise the fraction applies, e.g. 0.5f for half.
     */
    @JvmStatic
    @JvmName("d")
    fun d(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
        modifier.fillMaxHeight(if (on(mask, 0)) 1f else fraction)

    /**
     * Same bit-0 rule as the height form, applied to both axes.
     */
    @JvmStatic
    @JvmName("f")
    fun f(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
        modifier.fillMaxSize(if (on(mask, 0)) 1f else fraction)

    /**
     * Same bit-0 rule, applied to width only.
     */
    @JvmStatic
    @JvmName("h")
    fun h(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
        modifier.fillMaxWidth(if (on(mask, 0)) 1f else fraction)

    /**
     * Fixed height from a raw dp count.
     */
    @JvmStatic
    @JvmName("i")
    fun i(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

    /**
     * Bit 0 or bit 1 leaves the minimum or the maximum Unspecified, so that side is not
     * constrained.
     */
    @JvmStatic
    @JvmName("k")
    fun k(modifier: Modifier, min: Float, max: Float, mask: Int, marker: Any?): Modifier =
        modifier.heightIn(if (on(mask, 0)) Dp.Unspecified else Dp(min), if (on(mask, 1)) Dp.Unspecified else Dp(max))

    /**
     * One value sets both width and height, giving a square.
     */
    @JvmStatic
    @JvmName("r")
    fun r(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

    /**
     * Width and height are set separately.
     */
    @JvmStatic
    @JvmName("t")
    fun t(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(Dp(width), Dp(height))

    /**
     * Fixed width from a raw dp count.
     */
    @JvmStatic
    @JvmName("w")
    fun w(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

    /**
     * Same bit rule as the height range form, for width.
     */
    @JvmStatic
    @JvmName("y")
    fun y(modifier: Modifier, min: Float, max: Float, mask: Int, marker: Any?): Modifier =
        modifier.widthIn(if (on(mask, 0)) Dp.Unspecified else Dp(min), if (on(mask, 1)) Dp.Unspecified else Dp(max))
}
