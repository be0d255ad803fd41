/*
 * Creates the argument-free navigation action from the about screen to the attributions screen,
 * identified only by its resource id.
 */
package com.mirodor.app.ui.settings;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.mirodor.app.R;

public class AboutFragmentDirections {
    public static NavDirections toAttributionsFragment() {
        return new ActionOnlyNavDirections(R.id.action_about_fragment_to_attributions_fragment);
    }
}
