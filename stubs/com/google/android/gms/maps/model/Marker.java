// Stand-in for com.google.android.gms.maps.model.Marker (Google Maps, not served by the registry):
// a marker held by its map; remove() takes it off the map's list.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
  private final List<Marker> owner;
  private LatLng position;
  private BitmapDescriptor icon;
  private float zIndex;
  private boolean visible;
  private boolean flat;
  private float alpha = 1f;
  private String title;
  private Object tag;

  /** Made by GoogleMap.addMarker, which passes the list the map keeps its markers in. */
  public Marker(MarkerOptions options, List<Marker> owner) {
    this.owner = owner;
    this.position = options.getPosition();
    this.icon = options.getIcon();
    this.zIndex = options.getZIndex();
    this.visible = options.isVisible();
    this.flat = options.isFlat();
    this.title = options.getTitle();
  }

  public LatLng getPosition() {
    return position;
  }

  public void setPosition(LatLng position) {
    if (position == null) {
      throw new IllegalArgumentException("latlng cannot be null - a position is required.");
    }
    this.position = position;
  }

  public BitmapDescriptor getIcon() {
    return icon;
  }

  public void setIcon(BitmapDescriptor icon) {
    this.icon = icon;
  }

  public float getZIndex() {
    return zIndex;
  }

  public void setZIndex(float zIndex) {
    this.zIndex = zIndex;
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public boolean isFlat() {
    return flat;
  }

  public float getAlpha() {
    return alpha;
  }

  public void setAlpha(float alpha) {
    this.alpha = alpha;
  }

  public String getTitle() {
    return title;
  }

  public Object getTag() {
    return tag;
  }

  public void setTag(Object tag) {
    this.tag = tag;
  }

  public void remove() {
    owner.remove(this);
  }
}
