/*
 * Returns the OneMapDashboardViewModel class name as a fixed string.
 */
package com.mirodor.app.ui.dashboard;

import androidx.annotation.NonNull;

public final class OneMapDashboardViewModelClass {
  @NonNull
  public static String getClassName() {
    return "com.mirodor.app.ui.dashboard.OneMapDashboardViewModel";
  }
}
