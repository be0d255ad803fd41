/*
 * Supplies an argument-free navigation action from the selection screen to the password entry
 * screen.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.mirodor.app.R;

public class WifiSelectionDirections {
    public static NavDirections toWifiEnterPasswordFragment() {
        return new ActionOnlyNavDirections(R.id.action_wifiSelectionFragment_to_wifiEnterPasswordFragment);
    }
}
