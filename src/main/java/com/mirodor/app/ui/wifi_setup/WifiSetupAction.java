package com.mirodor.app.ui.wifi_setup;

import android.os.Bundle;

import androidx.navigation.NavDirections;

/**
 * One of the Wi-Fi set-up graph's actions with the arguments it carries: what the older set-up
 * screens' directions return.
 */
final class WifiSetupAction implements NavDirections {
    private final int actionId;
    private final Bundle arguments;

    WifiSetupAction(int actionId, Bundle arguments) {
        this.actionId = actionId;
        this.arguments = arguments;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public Bundle getArguments() {
        return arguments;
    }
}
