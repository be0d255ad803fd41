/*
 * Builds navigation directions from the pairing fragment to its get-help and error destinations.
 * Each one is an argument-free action that wraps a single action resource ID.
 */
package com.mirodor.app.ui.onboarding.jiobitoobe;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.mirodor.app.R;

public class MirodorPairingActions {

    public static NavDirections pairingGetHelpDirections() {
        return new ActionOnlyNavDirections(R.id.action_mirodorPairingFragment_to_mirodorPairingGetHelpFragment);
    }

    public static NavDirections pairingErrorDirections() {
        return new ActionOnlyNavDirections(R.id.action_mirodorPairingFragment_to_mirodorPairingErrorFragment);
    }
}
