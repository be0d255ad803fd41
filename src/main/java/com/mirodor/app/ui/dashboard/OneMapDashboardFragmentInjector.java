package com.mirodor.app.ui.dashboard;

import androidx.annotation.NonNull;

/**
 * The fragment's component must implement this for the fragment's fields to be injected.
 */
public interface OneMapDashboardFragmentInjector {
  void injectOneMapDashboardFragment(@NonNull OneMapDashboardFragment fragment);
}
