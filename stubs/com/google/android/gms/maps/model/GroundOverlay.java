// Stand-in for com.google.android.gms.maps.model.GroundOverlay (Google Maps, not served by the
// registry): an overlay held by its map; remove() takes it off the map's list.
package com.google.android.gms.maps.model;

import java.util.List;

public final class GroundOverlay {
  private final List<GroundOverlay> owner;
  private final LatLng position;
  private final float width;

  /** Made by GoogleMap.addGroundOverlay, which passes the list the map keeps its overlays in. */
  public GroundOverlay(GroundOverlayOptions options, List<GroundOverlay> owner) {
    if (options.getImage() == null || options.getLocation() == null) {
      throw new IllegalArgumentException("Options doesn't specify an image and a position");
    }
    this.owner = owner;
    this.position = options.getLocation();
    this.width = options.getWidth();
  }

  public LatLng getPosition() {
    return position;
  }

  public float getWidth() {
    return width;
  }

  public void remove() {
    owner.remove(this);
  }
}
