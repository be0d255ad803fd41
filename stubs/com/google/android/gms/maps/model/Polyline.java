// Stand-in for com.google.android.gms.maps.model.Polyline (Google Maps, not served by the
// registry): a line held by its map; remove() takes it off the map's list.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
  private final List<Polyline> owner;
  private List<LatLng> points;
  private int color;
  private final float width;

  /** Made by GoogleMap.addPolyline, which passes the list the map keeps its lines in. */
  public Polyline(PolylineOptions options, List<Polyline> owner) {
    this.owner = owner;
    this.points = new ArrayList<>(options.getPoints());
    this.color = options.getColor();
    this.width = options.getWidth();
  }

  public List<LatLng> getPoints() {
    return new ArrayList<>(points);
  }

  public void setPoints(List<LatLng> points) {
    this.points = new ArrayList<>(points);
  }

  public int getColor() {
    return color;
  }

  public void setColor(int color) {
    this.color = color;
  }

  public float getWidth() {
    return width;
  }

  public void remove() {
    owner.remove(this);
  }
}
