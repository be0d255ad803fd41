package com.mirodor.app.ui.dashboard;

import androidx.annotation.Nullable;

/**
 * getResId returns null for NONE; callers must check before resolving a string.
 */
public enum DashboardError {

  // message string resource ids; null when there is no message
  NONE(null), CARE_TEAM_INVITE_ERROR(2132017419), INVALID_DEEPLINK_DEVICE(2132017475);

  private final Integer resId;

  DashboardError(@Nullable Integer resId) {
    this.resId = resId;
  }

  public final Integer getResId() {
    return resId;
  }
}
