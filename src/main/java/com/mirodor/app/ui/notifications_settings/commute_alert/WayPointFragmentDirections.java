package com.mirodor.app.ui.notifications_settings.commute_alert;

import androidx.annotation.NonNull;

import com.mirodor.app.R;

import f4.a_2;
import f4.t_2;

public class WayPointFragmentDirections {
  @NonNull
  public static t_2 actionToSearchAddressFragment() {
    return new a_2(R.id.action_wayPointFragment_to_searchAddressFragment);
  }
}
