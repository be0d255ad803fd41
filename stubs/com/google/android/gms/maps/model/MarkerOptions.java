// Stand-in for com.google.android.gms.maps.model.MarkerOptions (Google Maps, not served by the
// registry): the settings a marker is added with.
package com.google.android.gms.maps.model;

/**
 * The builders cover only position, icon, anchor, zIndex, visibility, flatness and title. The Maps
 * SDK class also has alpha, rotation and snippet setters, which this stub lacks.
 */
public final class MarkerOptions {
  private LatLng position;
  private BitmapDescriptor icon;
  private float anchorU = 0.5f;
  private float anchorV = 1f;
  private float zIndex;
  private boolean visible = true;
  private boolean flat;
  private String title;

  public MarkerOptions position(LatLng latLng) {
    if (latLng == null) {
      throw new IllegalArgumentException("latlng cannot be null - a position is required.");
    }
    this.position = latLng;
    return this;
  }

  public MarkerOptions icon(BitmapDescriptor icon) {
    this.icon = icon;
    return this;
  }

  public MarkerOptions anchor(float u, float v) {
    this.anchorU = u;
    this.anchorV = v;
    return this;
  }

  public MarkerOptions zIndex(float zIndex) {
    this.zIndex = zIndex;
    return this;
  }

  public MarkerOptions visible(boolean visible) {
    this.visible = visible;
    return this;
  }

  public MarkerOptions flat(boolean flat) {
    this.flat = flat;
    return this;
  }

  public MarkerOptions title(String title) {
    this.title = title;
    return this;
  }

  public LatLng getPosition() {
    return position;
  }

  public BitmapDescriptor getIcon() {
    return icon;
  }

  public float getAnchorU() {
    return anchorU;
  }

  public float getAnchorV() {
    return anchorV;
  }

  public float getZIndex() {
    return zIndex;
  }

  public boolean isVisible() {
    return visible;
  }

  public boolean isFlat() {
    return flat;
  }

  public String getTitle() {
    return title;
  }
}
