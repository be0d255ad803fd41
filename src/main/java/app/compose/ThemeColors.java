/*
 * Holds the two color palettes AppTheme chooses between; each is built once at class load and
 * returned as the same shared object on every call.
 */
package app.compose;

import i1.h1_2;
import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;

/**
 * Theme Colors
 */
public final class ThemeColors {

    public static final ThemeColors Instance = new ThemeColors();

    /**
     * The first three color slots share one value and four later slots share another; the 0L slots
     * and 3656 are passed as they stand.
     */
    private static final Colors darkColors = material.ColorPalettes.darkColors(ColorKt.Color(4278567902L), ColorKt.Color(4278567902L), ColorKt.Color(4278567902L),
            0L, ColorKt.Color(4279374354L), ColorKt.Color(4279374354L), 0L, ColorKt.Color(4279374354L), ColorKt.Color(4279374354L),
            0L, 0L, 0L, 3656, null);

    private static final Colors lightColors;

    static {
        // primary and primaryVariant hold the same color, and h1_2.b.j() fills both the fifth
        // argument and onPrimary.
        long primary = ColorKt.Color(4278219470L);
        long primaryVariant = ColorKt.Color(4278219470L);
        long onPrimary = h1_2.b.j();
        lightColors = material.ColorPalettes.lightColors(primary, primaryVariant, 0L, 0L, h1_2.b.j(), 0L, 0L, onPrimary, 0L, 0L, ColorKt.Color(4283058762L), 0L, 2924, null);
    }

    private ThemeColors() {
    }

    public final Colors getDarkColors() {
        return darkColors;
    }

    public final Colors getLightColors() {
        return lightColors;
    }
}
