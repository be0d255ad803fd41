// Stand-in for com.google.android.gms.maps.CameraUpdate (Google Maps, not served by the registry):
// a camera move, applied by GoogleMap.moveCamera/animateCamera to the map's current position and
// size.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
  interface Move {
    /** The new position, from the current one and the map's size in dp (0 before layout). */
    CameraPosition apply(CameraPosition current, float widthDp, float heightDp);
  }

  private final Move move;

  CameraUpdate(Move move) {
    this.move = move;
  }

  CameraPosition apply(CameraPosition current, float widthDp, float heightDp) {
    return move.apply(current, widthDp, heightDp);
  }
}
