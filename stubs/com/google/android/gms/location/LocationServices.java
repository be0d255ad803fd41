// Stand-in for com.google.android.gms.location.LocationServices (play-services-location): the
// library's clients talk to Google Play services, which this host lacks, so their calls would never
// complete. This class takes the library's place on the class path (app classes come first) and
// hands out the in-memory clients of DeviceLocationStandIn, which answer from the position a test or
// the start sets. Every other class of the library is the real one.
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;

public class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return DeviceLocationStandIn.get(activity).fusedClient;
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return DeviceLocationStandIn.get(context).fusedClient;
    }

    public static GeofencingClient getGeofencingClient(Activity activity) {
        return DeviceLocationStandIn.get(activity).geofencingClient;
    }

    public static GeofencingClient getGeofencingClient(Context context) {
        return DeviceLocationStandIn.get(context).geofencingClient;
    }

    public static SettingsClient getSettingsClient(Activity activity) {
        return DeviceLocationStandIn.get(activity).settingsClient;
    }

    public static SettingsClient getSettingsClient(Context context) {
        return DeviceLocationStandIn.get(context).settingsClient;
    }
}
