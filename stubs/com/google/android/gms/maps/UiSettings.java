// Stand-in for com.google.android.gms.maps.UiSettings (Google Maps, not served by the registry):
// the map's control and gesture switches, kept as set.
package com.google.android.gms.maps;

/**
 * These switches are only stored. Because nothing is drawn or touched, none of them changes what
 * the map does, whereas the real map shows or hides its controls and allows or blocks gestures by
 * them.
 */
public final class UiSettings {
  private boolean compassEnabled = true;
  private boolean mapToolbarEnabled = true;
  private boolean zoomControlsEnabled;
  private boolean indoorLevelPickerEnabled = true;
  private boolean scrollGesturesEnabled = true;
  private boolean zoomGesturesEnabled = true;
  private boolean tiltGesturesEnabled = true;
  private boolean rotateGesturesEnabled = true;

  UiSettings() {
  }

  public boolean isCompassEnabled() {
    return compassEnabled;
  }

  public void setCompassEnabled(boolean enabled) {
    compassEnabled = enabled;
  }

  public boolean isMapToolbarEnabled() {
    return mapToolbarEnabled;
  }

  public void setMapToolbarEnabled(boolean enabled) {
    mapToolbarEnabled = enabled;
  }

  public boolean isZoomControlsEnabled() {
    return zoomControlsEnabled;
  }

  public void setZoomControlsEnabled(boolean enabled) {
    zoomControlsEnabled = enabled;
  }

  public boolean isIndoorLevelPickerEnabled() {
    return indoorLevelPickerEnabled;
  }

  public void setIndoorLevelPickerEnabled(boolean enabled) {
    indoorLevelPickerEnabled = enabled;
  }

  public void setAllGesturesEnabled(boolean enabled) {
    scrollGesturesEnabled = enabled;
    zoomGesturesEnabled = enabled;
    tiltGesturesEnabled = enabled;
    rotateGesturesEnabled = enabled;
  }

  public boolean isScrollGesturesEnabled() {
    return scrollGesturesEnabled;
  }

  public boolean isZoomGesturesEnabled() {
    return zoomGesturesEnabled;
  }

  public boolean isTiltGesturesEnabled() {
    return tiltGesturesEnabled;
  }

  public boolean isRotateGesturesEnabled() {
    return rotateGesturesEnabled;
  }
}
