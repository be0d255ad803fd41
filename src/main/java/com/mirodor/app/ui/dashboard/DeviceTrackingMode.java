package com.mirodor.app.ui.dashboard;

import com.mirodor.app.R;

/**
 * Each mode carries the string resource of its label.
 */
public enum DeviceTrackingMode {

  // label string resource ids
  TRACK(R.string.tracking_mode_track),
  LIVE(R.string.tracking_mode_live),
  WITH_YOU(R.string.tracking_mode_with_you),
  FOLLOW_ME(R.string.tracking_mode_follow_me),
  VIRTUAL_LEASH(R.string.tracking_mode_virtual_leash);

  private final int labelResId;

  DeviceTrackingMode(int labelResId) {
    this.labelResId = labelResId;
  }

  public final int getLabelResId() {
    return labelResId;
  }

}
