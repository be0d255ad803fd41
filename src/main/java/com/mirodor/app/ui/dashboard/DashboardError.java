package com.mirodor.app.ui.dashboard;

import androidx.annotation.Nullable;
import com.mirodor.app.R;

/**
 * getResId returns null for NONE; callers must check before resolving a string.
 */
public enum DashboardError {

  // message string resource ids; null when there is no message
  NONE(null), CARE_TEAM_INVITE_ERROR(R.string.error_care_team_invite), INVALID_DEEPLINK_DEVICE(R.string.error_invalid_deeplink_device);

  private final Integer resId;

  DashboardError(@Nullable Integer resId) {
    this.resId = resId;
  }

  public final Integer getResId() {
    return resId;
  }
}
