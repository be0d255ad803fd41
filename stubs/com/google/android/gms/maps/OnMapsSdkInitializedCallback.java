// Stand-in for com.google.android.gms.maps.OnMapsSdkInitializedCallback (Google Maps, not served by the
// registry): told which renderer the maps SDK uses once it is initialised.
package com.google.android.gms.maps;

public interface OnMapsSdkInitializedCallback {
    void onMapsSdkInitialized(MapsInitializer.Renderer renderer);
}
