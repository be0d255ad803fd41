/*
 * Static factories for navigation actions built from PairingFragmentDirections. One is a global
 * action to the tile redirect screen, and the other is a global action to the error screen that
 * carries a title and the error source.
 */
package app.nav.directions;

import com.mirodor.app.ui.onboarding.parentalconsent.SomethingWentWrongFragment;

/**
 * Creates navigation actions, including the one for the error screen.
 */
public class ErrorRouter {
    
    public static androidx.navigation.NavDirections defaultState() {
        return PairingFragmentDirections.actionGlobalTileRedirect();
    }

    public static PairingFragmentDirections.ActionGlobalSomethingWentWrongFragment createErrorState(String title, SomethingWentWrongFragment.ErrorFrom errorFrom) {

        return PairingFragmentDirections.actionGlobalSomethingWentWrongFragment(title, errorFrom);
    }

}
