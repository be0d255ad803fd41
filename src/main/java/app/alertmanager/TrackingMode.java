package app.alertmanager;

/**
 * Each mode carries a fixed int code: RING is 0 and LIGHT is 1.
 */
public enum TrackingMode {
    RING(0),
    LIGHT(1);

    private final int code;

    TrackingMode(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    /** The alert type the tracker's alert command takes for this mode: its code. */
    public final int bleCode() {
        return this.code;
    }
}
