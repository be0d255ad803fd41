/*
 * Builds the navigation action from the password entry screen to the Wi-Fi connect destination,
 * carrying no arguments at all.
 */
package com.mirodor.app.ui.wifi_setup;

import com.mirodor.app.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class WifiEnterPasswordDirections {
  public static NavDirections actionToWifiConnect() {
    return new ActionOnlyNavDirections(R.id.action_wifiEnterPasswordFragment_to_wifiConnectFragment);
  }
}
