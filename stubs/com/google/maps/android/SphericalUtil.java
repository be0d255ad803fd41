// Stand-in for com.google.maps.android.SphericalUtil (maps-utils, not served by the registry):
// great-circle geometry on a sphere of the earth's mean radius, same formulas as the library.
package com.google.maps.android;

import com.google.android.gms.maps.model.LatLng;

public final class SphericalUtil {
  static final double EARTH_RADIUS = 6371009;

  private SphericalUtil() {
  }

  /** The point reached by going `distance` metres from `from` along `heading` degrees from north. */
  public static LatLng computeOffset(LatLng from, double distance, double heading) {
    distance /= EARTH_RADIUS;
    heading = Math.toRadians(heading);
    double fromLat = Math.toRadians(from.latitude);
    double fromLng = Math.toRadians(from.longitude);
    double cosDistance = Math.cos(distance);
    double sinDistance = Math.sin(distance);
    double sinFromLat = Math.sin(fromLat);
    double cosFromLat = Math.cos(fromLat);
    double sinLat = cosDistance * sinFromLat + sinDistance * cosFromLat * Math.cos(heading);
    double dLng = Math.atan2(
        sinDistance * cosFromLat * Math.sin(heading),
        cosDistance - sinFromLat * sinLat);
    return new LatLng(Math.toDegrees(Math.asin(sinLat)), Math.toDegrees(fromLng + dLng));
  }
}
