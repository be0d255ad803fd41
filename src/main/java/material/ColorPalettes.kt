/*
 * Builds a Material Colors from twelve packed colour values passed from Java, replacing each value
 * whose mask bit is set with the matching colour of the library's own darkColors() or
 * lightColors(). Both entry points gather their values into one list in primary-to-onError order
 * and share palette(), which also sets isLight.
 */
package material

import androidx.compose.material.Colors
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color

/**
 * Java access to Compose material's darkColors/lightColors with default arguments: a set bit i of
 * mask keeps the library default for parameter i; colours come as packed values.
 */
object ColorPalettes {
    @JvmStatic
    fun darkColors(
        primary: Long, primaryVariant: Long, secondary: Long, secondaryVariant: Long, background: Long, surface: Long,
        error: Long, onPrimary: Long, onSecondary: Long, onBackground: Long, onSurface: Long, onError: Long,
        mask: Int, marker: Any?,
    ): Colors = palette(darkColors(), listOf(primary, primaryVariant, secondary, secondaryVariant, background, surface,
        error, onPrimary, onSecondary, onBackground, onSurface, onError), mask, isLight = false)

    @JvmStatic
    fun lightColors(
        primary: Long, primaryVariant: Long, secondary: Long, secondaryVariant: Long, background: Long, surface: Long,
        error: Long, onPrimary: Long, onSecondary: Long, onBackground: Long, onSurface: Long, onError: Long,
        mask: Int, marker: Any?,
    ): Colors = palette(lightColors(), listOf(primary, primaryVariant, secondary, secondaryVariant, background, surface,
        error, onPrimary, onSecondary, onBackground, onSurface, onError), mask, isLight = true)

    private fun palette(defaults: Colors, given: List<Long>, mask: Int, isLight: Boolean): Colors {
        val fallback = listOf(defaults.primary, defaults.primaryVariant, defaults.secondary, defaults.secondaryVariant,
            defaults.background, defaults.surface, defaults.error, defaults.onPrimary, defaults.onSecondary,
            defaults.onBackground, defaults.onSurface, defaults.onError)
        // Bit i picks index i of both lists; e.g. mask 1 keeps the library primary and uses the
        // eleven other given values, and mask 4095 ignores every given value. A clear bit reads
        // the Long as the unsigned packed value, the reverse of Color.value.toLong().
        val c = List(12) { i -> if (mask and (1 shl i) != 0) fallback[i] else Color(given[i].toULong()) }
        // The Colors constructor takes its colours positionally, so c must keep the fallback
        // order.
        return Colors(c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9], c[10], c[11], isLight)
    }
}
