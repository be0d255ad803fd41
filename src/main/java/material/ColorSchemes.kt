/*
 * Builds a material3 ColorScheme from Java arguments: 29 packed colours, then the mask at index 29
 * and one more value at index 30, starting from the library's default dark or light scheme.
 * Colours whose mask bit is set keep the default; the rest replace it through copy, and properties
 * not named in that copy keep the default's value.
 */
package material

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Java access to material3's darkColorScheme/lightColorScheme (29 colours) with default arguments:
 * a set bit i of mask keeps the library default for colour i; colours come as packed values.
 */
object ColorSchemes {
    @JvmStatic
    fun darkColorScheme(vararg args: Any?): ColorScheme = scheme(androidx.compose.material3.darkColorScheme(), args)

    @JvmStatic
    fun lightColorScheme(vararg args: Any?): ColorScheme = scheme(androidx.compose.material3.lightColorScheme(), args)

    private fun scheme(d: ColorScheme, args: Array<out Any?>): ColorScheme {
        // Any other argument count fails with IllegalArgumentException before a cast is tried.
        require(args.size == 31) { "29 colours, the mask and the marker expected" }
        // The mask must be a boxed Int, otherwise the cast throws ClassCastException.
        val mask = args[29] as Int
        val fallback = listOf(d.primary, d.onPrimary, d.primaryContainer, d.onPrimaryContainer, d.inversePrimary,
            d.secondary, d.onSecondary, d.secondaryContainer, d.onSecondaryContainer, d.tertiary, d.onTertiary,
            d.tertiaryContainer, d.onTertiaryContainer, d.background, d.onBackground, d.surface, d.onSurface,
            d.surfaceVariant, d.onSurfaceVariant, d.surfaceTint, d.inverseSurface, d.inverseOnSurface, d.error,
            d.onError, d.errorContainer, d.onErrorContainer, d.outline, d.outlineVariant, d.scrim)
        // Bit i picks fallback[i] over args[i]; e.g. mask 1 shl 13 keeps the default background
        // while the other 28 colours come from args. A clear bit needs a Long at that index, and
        // mask bits from 29 up are never read.
        val c = List(29) { i -> if (mask and (1 shl i) != 0) fallback[i] else Color((args[i] as Long).toULong()) }
        // copy pairs each index with a property name, so this pairing must follow the fallback
        // order above.
        return d.copy(
            primary = c[0], onPrimary = c[1], primaryContainer = c[2], onPrimaryContainer = c[3], inversePrimary = c[4],
            secondary = c[5], onSecondary = c[6], secondaryContainer = c[7], onSecondaryContainer = c[8],
            tertiary = c[9], onTertiary = c[10], tertiaryContainer = c[11], onTertiaryContainer = c[12],
            background = c[13], onBackground = c[14], surface = c[15], onSurface = c[16], surfaceVariant = c[17],
            onSurfaceVariant = c[18], surfaceTint = c[19], inverseSurface = c[20], inverseOnSurface = c[21],
            error = c[22], onError = c[23], errorContainer = c[24], onErrorContainer = c[25], outline = c[26],
            outlineVariant = c[27], scrim = c[28],
        )
    }
}
