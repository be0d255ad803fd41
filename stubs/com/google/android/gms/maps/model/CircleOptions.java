// Stand-in for com.google.android.gms.maps.model.CircleOptions (Google Maps, not served by the
// registry): the centre, radius in metres and look a circle is added with.
package com.google.android.gms.maps.model;

/**
 * The builders cover only center, radius, zIndex, stroke width, stroke colour and fill colour. The
 * Maps SDK class also offers visible and clickable setters, which this stub lacks.
 */
public final class CircleOptions {
  private LatLng center;
  private double radius;
  private float zIndex;
  private float strokeWidth = 10f;
  private int strokeColor = 0xff000000;
  private int fillColor;

  public CircleOptions center(LatLng center) {
    this.center = center;
    return this;
  }

  public CircleOptions radius(double radius) {
    this.radius = radius;
    return this;
  }

  public CircleOptions zIndex(float zIndex) {
    this.zIndex = zIndex;
    return this;
  }

  public CircleOptions strokeWidth(float width) {
    this.strokeWidth = width;
    return this;
  }

  public CircleOptions strokeColor(int color) {
    this.strokeColor = color;
    return this;
  }

  public CircleOptions fillColor(int color) {
    this.fillColor = color;
    return this;
  }

  public LatLng getCenter() {
    return center;
  }

  public double getRadius() {
    return radius;
  }

  public float getZIndex() {
    return zIndex;
  }

  public float getStrokeWidth() {
    return strokeWidth;
  }

  public int getStrokeColor() {
    return strokeColor;
  }

  public int getFillColor() {
    return fillColor;
  }
}
