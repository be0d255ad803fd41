// Stand-in for com.google.android.gms.maps.model.JointType (Google Maps, not served by the
// registry): the joint kinds of a polyline, with the real values.
package com.google.android.gms.maps.model;

public final class JointType {
  public static final int DEFAULT = 0;
  public static final int BEVEL = 1;
  public static final int ROUND = 2;

  private JointType() {
  }
}
