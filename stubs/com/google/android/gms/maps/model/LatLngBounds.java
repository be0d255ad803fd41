// Stand-in for com.google.android.gms.maps.model.LatLngBounds (Google Maps, not served by the
// registry): the latitude/longitude rectangle between a south-west and a north-east corner, with
// the real Builder (which throws IllegalStateException when no point was included).
package com.google.android.gms.maps.model;

/**
 * Unlike the real LatLngBounds, this stub does not override equals or hashCode, so two bounds
 * built from the same corners compare equal only when they are the same object.
 */
public final class LatLngBounds {
  public final LatLng southwest;
  public final LatLng northeast;

  public LatLngBounds(LatLng southwest, LatLng northeast) {
    if (northeast.latitude < southwest.latitude) {
      throw new IllegalArgumentException("southern latitude exceeds northern latitude");
    }
    this.southwest = southwest;
    this.northeast = northeast;
  }

  public LatLng getCenter() {
    double lat = (southwest.latitude + northeast.latitude) / 2.0;
    double west = southwest.longitude;
    double east = northeast.longitude;
    double lng = west <= east ? (west + east) / 2.0 : (west + east + 360.0) / 2.0;
    return new LatLng(lat, lng);
  }

  public boolean contains(LatLng point) {
    boolean latIn = southwest.latitude <= point.latitude && point.latitude <= northeast.latitude;
    double west = southwest.longitude;
    double east = northeast.longitude;
    boolean lngIn = west <= east
        ? west <= point.longitude && point.longitude <= east
        : west <= point.longitude || point.longitude <= east;
    return latIn && lngIn;
  }

  @Override
  public String toString() {
    return "LatLngBounds{southwest=" + southwest + ", northeast=" + northeast + "}";
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private double south = Double.POSITIVE_INFINITY;
    private double north = Double.NEGATIVE_INFINITY;
    private double west = Double.NaN;
    private double east = Double.NaN;

    public Builder include(LatLng point) {
      south = Math.min(south, point.latitude);
      north = Math.max(north, point.latitude);
      double lng = point.longitude;
      if (Double.isNaN(west)) {
        west = lng;
        east = lng;
      } else if (!inRange(lng)) {
        // Widen towards whichever side gives the smaller box, as the real builder does.
        if (((west - lng) + 360.0) % 360.0 < ((lng - east) + 360.0) % 360.0) {
          west = lng;
        } else {
          east = lng;
        }
      }
      return this;
    }

    private boolean inRange(double lng) {
      return west <= east ? west <= lng && lng <= east : west <= lng || lng <= east;
    }

    public LatLngBounds build() {
      if (Double.isNaN(west)) {
        throw new IllegalStateException("no included points");
      }
      return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
    }
  }
}
