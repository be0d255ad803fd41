// Stand-in for com.google.android.gms.maps.model.PolylineOptions (Google Maps, not served by the
// registry): the points and look a polyline is added with.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
  private final List<LatLng> points = new ArrayList<>();
  private int jointType = JointType.DEFAULT;
  /**
   * Starts as null here, where the real class starts with a ButtCap. The startCap method below
   * also accepts null, while the real one throws NullPointerException.
   */
  private Cap startCap;
  private float zIndex;
  private int color = 0xff000000;
  private float width = 10f;

  public PolylineOptions add(LatLng point) {
    points.add(point);
    return this;
  }

  public PolylineOptions jointType(int jointType) {
    this.jointType = jointType;
    return this;
  }

  public PolylineOptions startCap(Cap cap) {
    this.startCap = cap;
    return this;
  }

  public PolylineOptions zIndex(float zIndex) {
    this.zIndex = zIndex;
    return this;
  }

  public PolylineOptions color(int color) {
    this.color = color;
    return this;
  }

  public PolylineOptions width(float width) {
    this.width = width;
    return this;
  }

  public List<LatLng> getPoints() {
    return points;
  }

  public int getJointType() {
    return jointType;
  }

  public Cap getStartCap() {
    return startCap;
  }

  public float getZIndex() {
    return zIndex;
  }

  public int getColor() {
    return color;
  }

  public float getWidth() {
    return width;
  }
}
