package app.compose;

import i1.h1_2;
import i1.j1_2;

import l0.s_2;
import l0.t_2;

/**
 * Theme Colors
 */
public final class ThemeColors {

    /**
     * Instance is created before the color fields are set. Its constructor reads neither, and the
     * getters read them only at call time, so the order does not matter.
     */
    public static final ThemeColors Instance = new ThemeColors();

    private static final s_2 darkColors = t_2.d(j1_2.d(4278567902L), j1_2.d(4278567902L), j1_2.d(4278567902L),
            0L, j1_2.d(4279374354L), j1_2.d(4279374354L), 0L, j1_2.d(4279374354L), j1_2.d(4279374354L),
            0L, 0L, 0L, 3656, null);

    /**
     * Assigned once in the static block below. Both getters return the same instance on every
     * call.
     */
    private static final s_2 lightColors;

    static {
        long primary = j1_2.d(4278219470L);
        long primaryVariant = j1_2.d(4278219470L);
        long onPrimary = h1_2.b.j();
        lightColors = t_2.h(primary, primaryVariant, 0L, 0L, h1_2.b.j(), 0L, 0L, onPrimary, 0L, 0L, j1_2.d(4283058762L), 0L, 2924, null);
    }

    private ThemeColors() {
    }

    public final s_2 getDarkColors() {
        return darkColors;
    }

    public final s_2 getLightColors() {
        return lightColors;
    }
}
