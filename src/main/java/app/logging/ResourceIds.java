package app.logging;

public final class ResourceIds {
    // Android resource id
    public static final int ID;

    static {
        // Literal value, not read from R, so it stays fixed when resources change.
        ID = 2131230960;
    }
}
