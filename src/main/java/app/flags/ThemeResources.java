/*
 * Exposes a single integer constant, themeId, assigned once in the static initializer.
 */
package app.flags;

public final class ThemeResources {
    public static final int themeId;

    static {
        themeId = 2132213765;
    }
}
