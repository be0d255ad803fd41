// Stand-in for com.google.android.gms.maps.GoogleMap (Google Maps, not served by the registry).
// One instance per MapView; members are added as the code calls them.
package com.google.android.gms.maps;

public final class GoogleMap {
  GoogleMap() {
  }
}
