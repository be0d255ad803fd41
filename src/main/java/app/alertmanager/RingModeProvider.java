/*
 * Supplies the shared RING TrackingMode through a static getter.
 */
package app.alertmanager;

public final class RingModeProvider {
    public static final TrackingMode ringMode = TrackingMode.RING;

    public static final TrackingMode getRingMode() {
        return ringMode;
    }
}
