// Stand-in for com.google.android.gms.maps.model.RoundCap (Google Maps, not served by the
// registry): a semicircular polyline end.
package com.google.android.gms.maps.model;

public final class RoundCap extends Cap {
  public RoundCap() {
    super(2);
  }
}
