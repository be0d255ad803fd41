// Stand-in for com.google.android.gms.maps.model.Cap (Google Maps, not served by the registry): the
// shape drawn at an end of a polyline.
package com.google.android.gms.maps.model;

public class Cap {
  private final int type;

  protected Cap(int type) {
    this.type = type;
  }

  public int getType() {
    return type;
  }
}
