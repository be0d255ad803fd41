// Stand-in for com.google.android.gms.maps.CameraUpdateFactory (Google Maps, not served by the
// registry): the camera moves the code makes. Fitting bounds uses the Web Mercator projection of
// the real map (a 256 dp world at zoom 0) and, as the real one does, fails with
// IllegalStateException when the map has not been laid out and no size was given.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
  private CameraUpdateFactory() {
  }

  public static CameraUpdate newLatLng(LatLng latLng) {
    return new CameraUpdate((current, w, h) ->
        new CameraPosition(latLng, current.zoom, current.tilt, current.bearing));
  }

  public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
    return new CameraUpdate((current, w, h) ->
        new CameraPosition(latLng, zoom, current.tilt, current.bearing));
  }

  public static CameraUpdate newCameraPosition(CameraPosition position) {
    return new CameraUpdate((current, w, h) -> position);
  }

  public static CameraUpdate zoomTo(float zoom) {
    return new CameraUpdate((current, w, h) ->
        new CameraPosition(current.target, zoom, current.tilt, current.bearing));
  }

  public static CameraUpdate zoomOut() {
    return new CameraUpdate((current, w, h) ->
        new CameraPosition(current.target, current.zoom - 1f, current.tilt, current.bearing));
  }

  public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
    return new CameraUpdate((current, w, h) -> {
      if (w <= 0f || h <= 0f) {
        throw new IllegalStateException(
            "Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0. Most likely,"
                + " layout has not yet occured for the map view.");
      }
      return fit(current, bounds, w, h, padding);
    });
  }

  public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height,
      int padding) {
    return new CameraUpdate((current, w, h) -> fit(current, bounds, width, height, padding));
  }

  private static CameraPosition fit(CameraPosition current, LatLngBounds bounds, float width,
      float height, float padding) {
    double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
    if (lngSpan < 0) {
      lngSpan += 360.0;
    }
    double xFraction = lngSpan / 360.0;
    double yFraction = Math.abs(mercatorY(bounds.northeast.latitude)
        - mercatorY(bounds.southwest.latitude));
    double usableW = Math.max(1.0, width - 2.0 * padding);
    double usableH = Math.max(1.0, height - 2.0 * padding);
    double zoomX = xFraction == 0 ? GoogleMap.MAX_ZOOM : log2(usableW / (256.0 * xFraction));
    double zoomY = yFraction == 0 ? GoogleMap.MAX_ZOOM : log2(usableH / (256.0 * yFraction));
    float zoom = (float) Math.min(GoogleMap.MAX_ZOOM, Math.min(zoomX, zoomY));
    return new CameraPosition(bounds.getCenter(), zoom, current.tilt, current.bearing);
  }

  /** Mercator y of a latitude, as a fraction of the world's height (0 at the equator). */
  static double mercatorY(double latitude) {
    double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
    return Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
  }

  private static double log2(double value) {
    return Math.log(value) / Math.log(2.0);
  }
}
