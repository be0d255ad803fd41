/*
 * Creates argument-free navigation actions from the settings screen, one to the about screen and
 * one to developer options; each call returns a new action object.
 */
package com.mirodor.app.ui.settings;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.mirodor.app.R;

public class SettingsFragmentDirections {
    public static NavDirections toAboutFragment() {
        return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_aboutFragment);
    }

    public static NavDirections toDevOptionsFragment() {
        return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_devOptionsFragment);
    }
}
