/*
 * Assigns the given LocationProvider directly to the fragment's locationClient field, so the
 * fragment needs no setter.
 */
package com.mirodor.app.ui.galrivik;

import app.location2.LocationProvider;

public final class PlacesAutocompleteFragmentFieldSetter {
    public static void setAutocompleteListener(
        PlacesAutocompleteFragment instance,
        LocationProvider locationClient
    ) {
        instance.locationClient = locationClient;
    }
}
