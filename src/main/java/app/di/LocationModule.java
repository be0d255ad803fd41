/*
 * Hands out the location clients from the platform and Play services, each built from the given
 * context. The three fused-client methods are built the same way and differ only in who receives
 * them.
 */
package app.di;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.SettingsClient;

/**
 * Provides the platform and Play services location clients. The three fused clients are separate
 * instances for the map, the location triggers and the device state.
 */
public final class LocationModule {
    /**
     * This method and the two below make identical calls, and each call returns its own client
     * object.
     */
    public final FusedLocationProviderClient provideFusedLocationClient(Context context) {
        return LocationServices.getFusedLocationProviderClient(context);
    }

    public final FusedLocationProviderClient provideFusedLocationClientB(Context context) {
        return LocationServices.getFusedLocationProviderClient(context);
    }

    public final FusedLocationProviderClient provideFusedLocationClientC(Context context) {
        return LocationServices.getFusedLocationProviderClient(context);
    }

    /**
     * The geofencing client comes from the same Play services entry point as the fused clients.
     */
    public final GeofencingClient provideGeofencingClient(Context context) {
        return LocationServices.getGeofencingClient(context);
    }

    public final LocationManager provideLocationManager(Context context) {
        // The platform LocationManager is cast from getSystemService, and the result is returned
        // without a null check.
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public final SettingsClient provideSettingsClient(Context context) {
        // The SettingsClient checks whether the device's location settings meet a location
        // request.
        return LocationServices.getSettingsClient(context);
    }
}
