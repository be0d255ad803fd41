// Stand-in for com.google.android.gms.maps.model.GroundOverlayOptions (Google Maps, not served by
// the registry): an image laid on the ground at a position, the given number of metres wide.
package com.google.android.gms.maps.model;

public final class GroundOverlayOptions {
  private BitmapDescriptor image;
  private LatLng location;
  private float width;

  public GroundOverlayOptions image(BitmapDescriptor image) {
    this.image = image;
    return this;
  }

  public GroundOverlayOptions position(LatLng location, float width) {
    if (width < 0f) {
      throw new IllegalArgumentException("Width must be non-negative");
    }
    this.location = location;
    this.width = width;
    return this;
  }

  public BitmapDescriptor getImage() {
    return image;
  }

  public LatLng getLocation() {
    return location;
  }

  public float getWidth() {
    return width;
  }
}
