/*
 * Holds the app's theme constants as a singleton, built once in the static initializer. They are
 * dark and light Material Colors palettes, dark and light Material3 ColorSchemes reached through
 * the getDarkTypography and getLightTypography getters, and a font family of three weights.
 * AppThemeKt reads the Colors and ColorSchemes through INSTANCE.
 */
package com.mirodor.app.ui;

import androidx.compose.material3.ColorScheme;
import material.ColorSchemes;

import com.mirodor.app.R;

import graphics.ColorFactory;
import graphics.ColorValue;

import androidx.compose.ui.text.font.Font;
import fonts.FontFactory;
import androidx.compose.ui.text.font.FontFamily;
import fonts.FontFamilyFactory;
import androidx.compose.ui.text.font.FontWeight;

import material.ColorPalettes;
import androidx.compose.material.Colors;

public final class AppThemeTokens {
    /**
     * Created before the static block runs, which is harmless because the constructor touches no
     * fields.
     */
    public static final AppThemeTokens INSTANCE = new AppThemeTokens();

    private static final Colors darkColorScheme;

    /**
     * Despite the name, this holds a Material3 ColorScheme, not typography.
     */
    private static final ColorScheme darkTypography;

    private static final Colors lightColorScheme;

    private static final ColorScheme lightTypography;

    private static final FontFamily fontFamily;

    private AppThemeTokens() {}

    public final ColorScheme getDarkTypography() {
        return darkTypography;
    }

    public final Colors getDarkColorScheme() {
        return darkColorScheme;
    }

    /** The colour schemes under the names the kid profile editor reads them by. */
    public static Colors darkColors() {
        return darkColorScheme;
    }

    public static Colors lightColors() {
        return lightColorScheme;
    }

    public final ColorScheme getLightTypography() {
        return lightTypography;
    }

    public final Colors getLightColorScheme() {
        return lightColorScheme;
    }

    public final FontFamily getFontFamily() {
        return fontFamily;
    }

    static {
        // The 0L arguments are placeholders. The int and null ending each call follow Kotlin's
        // default-arguments form, where the int marks which parameters take the library default,
        // so changing a placeholder also needs that mask changed.
        darkColorScheme = ColorPalettes.darkColors(ColorFactory.fromArgb(4278567902L), ColorFactory.fromArgb(4278567902L), ColorFactory.fromArgb(4278567902L), 0L, ColorFactory.fromArgb(4279374354L), ColorFactory.fromArgb(4279374354L), 0L, ColorFactory.fromArgb(4279374354L), ColorFactory.fromArgb(4279374354L), 0L, 0L, 0L, 3656, null);
        lightColorScheme = ColorPalettes.lightColors(ColorFactory.fromArgb(4278219470L), ColorFactory.fromArgb(4278219470L), 0L, 0L, ColorValue.Companion.getWhite(), 0L, 0L, ColorValue.Companion.getWhite(), 0L, 0L, ColorFactory.fromArgb(4283058762L), 0L, 2924, null);
        // The Material3 schemes reuse the same colour values as the Material palettes above, so
        // changing a brand colour means editing both the Colors and the ColorScheme calls.
        darkTypography = ColorSchemes.darkColorScheme(ColorFactory.fromArgb(4278567902L), ColorFactory.fromArgb(4279374354L), 0L, 0L, 0L, ColorFactory.fromArgb(4278567902L), ColorFactory.fromArgb(4279374354L), 0L, 0L, 0L, 0L, 0L, 0L, ColorFactory.fromArgb(4279374354L), 0L, ColorFactory.fromArgb(4279374354L), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 536829852, null);
        lightTypography = ColorSchemes.lightColorScheme(ColorFactory.fromArgb(4278219470L), ColorValue.Companion.getWhite(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, ColorValue.Companion.getWhite(), 0L, ColorValue.Companion.getWhite(), ColorFactory.fromArgb(4283058762L), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 536764412, null);
        // Each font resource is registered with its own weight, so text asking for light, normal
        // or medium weight gets the matching file.
        fontFamily = FontFamilyFactory.createFontFamily(new Font[] { FontFactory.createFont(R.font.poppins_light, FontWeight.Companion.getLight(), 0, 0, 12, null), FontFactory.createFont(R.font.poppins_regular, FontWeight.Companion.getNormal(), 0, 0, 12, null), FontFactory.createFont(R.font.poppins_medium, FontWeight.Companion.getMedium(), 0, 0, 12, null) });
    }
}
