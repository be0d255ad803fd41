/*
 * Creates the argument-free navigation action from the waypoint screen to the address search
 * screen, identified only by its action id.
 */
package com.mirodor.app.ui.notifications_settings.commute_alert;

import androidx.annotation.NonNull;

import com.mirodor.app.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class WayPointFragmentDirections {
  @NonNull
  public static NavDirections actionToSearchAddressFragment() {
    return new ActionOnlyNavDirections(R.id.action_wayPointFragment_to_searchAddressFragment);
  }
}
