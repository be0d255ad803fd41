// Stand-in for com.google.android.gms.maps.Projection (Google Maps, not served by the registry):
// converts between the map's screen pixels and latitude/longitude with the Web Mercator
// projection of the real map (a 256 dp world at zoom 0), for the camera at the time it was taken.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Maps positions to screen pixels from the camera's target and zoom alone, ignoring its tilt and
 * bearing. The real projection takes both into account, so on a tilted or rotated map it gives
 * other points, and its visible region need not be a rectangle.
 */
public final class Projection {
  private final CameraPosition camera;
  private final int width;
  private final int height;
  private final double worldPx;

  Projection(CameraPosition camera, int width, int height, float density) {
    this.camera = camera;
    this.width = width;
    this.height = height;
    this.worldPx = 256.0 * density * Math.pow(2.0, camera.zoom);
  }

  private static double worldX(double longitude) {
    return (longitude + 180.0) / 360.0;
  }

  private static double worldY(double latitude) {
    return 0.5 - CameraUpdateFactory.mercatorY(latitude);
  }

  public Point toScreenLocation(LatLng location) {
    double dx = (worldX(location.longitude) - worldX(camera.target.longitude)) * worldPx;
    double dy = (worldY(location.latitude) - worldY(camera.target.latitude)) * worldPx;
    return new Point((int) Math.round(width / 2.0 + dx), (int) Math.round(height / 2.0 + dy));
  }

  public LatLng fromScreenLocation(Point point) {
    double x = worldX(camera.target.longitude) + (point.x - width / 2.0) / worldPx;
    double y = worldY(camera.target.latitude) + (point.y - height / 2.0) / worldPx;
    double longitude = x * 360.0 - 180.0;
    double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    return new LatLng(latitude, longitude);
  }

  public VisibleRegion getVisibleRegion() {
    LatLng farLeft = fromScreenLocation(new Point(0, 0));
    LatLng farRight = fromScreenLocation(new Point(width, 0));
    LatLng nearLeft = fromScreenLocation(new Point(0, height));
    LatLng nearRight = fromScreenLocation(new Point(width, height));
    LatLngBounds bounds = new LatLngBounds.Builder()
        .include(farLeft).include(farRight).include(nearLeft).include(nearRight).build();
    return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
  }
}
