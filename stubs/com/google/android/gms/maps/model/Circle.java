// Stand-in for com.google.android.gms.maps.model.Circle (Google Maps, not served by the registry):
// a circle held by its map; remove() takes it off the map's list.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Circle {
  private final List<Circle> owner;
  private LatLng center;
  private double radius;
  private float zIndex;
  private float strokeWidth;
  private int strokeColor;
  private int fillColor;

  /** Made by GoogleMap.addCircle, which passes the list the map keeps its circles in. */
  public Circle(CircleOptions options, List<Circle> owner) {
    this.owner = owner;
    this.center = options.getCenter();
    this.radius = options.getRadius();
    this.zIndex = options.getZIndex();
    this.strokeWidth = options.getStrokeWidth();
    this.strokeColor = options.getStrokeColor();
    this.fillColor = options.getFillColor();
  }

  public LatLng getCenter() {
    return center;
  }

  public void setCenter(LatLng center) {
    if (center == null) {
      throw new NullPointerException("center must not be null.");
    }
    this.center = center;
  }

  public double getRadius() {
    return radius;
  }

  public void setRadius(double radius) {
    if (radius < 0) {
      throw new IllegalArgumentException("radius is negative");
    }
    this.radius = radius;
  }

  public float getZIndex() {
    return zIndex;
  }

  public void setZIndex(float zIndex) {
    this.zIndex = zIndex;
  }

  public float getStrokeWidth() {
    return strokeWidth;
  }

  public void setStrokeWidth(float strokeWidth) {
    this.strokeWidth = strokeWidth;
  }

  public int getStrokeColor() {
    return strokeColor;
  }

  public void setStrokeColor(int strokeColor) {
    this.strokeColor = strokeColor;
  }

  public int getFillColor() {
    return fillColor;
  }

  public void setFillColor(int fillColor) {
    this.fillColor = fillColor;
  }

  public void remove() {
    owner.remove(this);
  }
}
