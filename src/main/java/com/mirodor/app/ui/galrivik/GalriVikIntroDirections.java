/*
 * Builds the argument-free navigation action from the intro screen to the map screen.
 */
package com.mirodor.app.ui.galrivik;

import com.mirodor.app.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class GalriVikIntroDirections {

    public static NavDirections toGalriVikMap() {
        return new ActionOnlyNavDirections(R.id.action_galriVikIntroFragment_to_galriVikMapFragment);
    }
}
