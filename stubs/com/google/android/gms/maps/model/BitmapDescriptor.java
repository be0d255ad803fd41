// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (Google Maps, not served by the
// registry): the image of a marker or overlay, as the resource id or the bitmap it was made from.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
  private final int resourceId;
  private final Bitmap bitmap;

  BitmapDescriptor(int resourceId, Bitmap bitmap) {
    this.resourceId = resourceId;
    this.bitmap = bitmap;
  }

  /** The drawable resource this image came from, or 0. */
  public int getResourceId() {
    return resourceId;
  }

  /** The bitmap this image came from, or null. */
  public Bitmap getBitmap() {
    return bitmap;
  }
}
