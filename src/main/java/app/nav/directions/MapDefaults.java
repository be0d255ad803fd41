/*
 * Singleton holding the default map camera. It has a fixed centre coordinate, returned by
 * getDefaultCenter, and a zoom level of 8 that is assigned in the static block.
 */
package app.nav.directions;

import com.google.android.gms.maps.model.LatLng;

public final class MapDefaults {

    public static final MapDefaults INSTANCE = new MapDefaults();
    private static final LatLng DEFAULT_CENTER = new LatLng(39.8097343, -98.5556199);
    public static final int DEFAULT_ZOOM;

    static {
        DEFAULT_ZOOM = 8;
    }

    private MapDefaults() {
        super();
    }

    public final LatLng getDefaultCenter() {
        return DEFAULT_CENTER;
    }
}
