package com.mirodor.app.ui.dashboard;

/**
 * The label ids are fixed numbers, so they must match the app's compiled resource ids.
 */
public enum DeviceTrackingMode {

  // label string resource ids
  TRACK(2132019135),
  LIVE(2132019133),
  WITH_YOU(2132019137),
  FOLLOW_ME(2132019127),
  VIRTUAL_LEASH(2132019132);

  private final int labelResId;

  DeviceTrackingMode(int labelResId) {
    this.labelResId = labelResId;
  }

  public final int getLabelResId() {
    return labelResId;
  }

}
