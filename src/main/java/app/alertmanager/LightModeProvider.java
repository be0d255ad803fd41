/*
 * Supplies the shared LIGHT TrackingMode through a static getter.
 */
package app.alertmanager;

public final class LightModeProvider {
    private static final TrackingMode lightMode = TrackingMode.LIGHT;

    public static final TrackingMode getLightMode() {
        return lightMode;
    }
}
