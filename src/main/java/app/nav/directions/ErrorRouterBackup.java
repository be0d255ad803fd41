/*
 * Returns the same error-screen action as ErrorRouter.createErrorState, forwarding title and
 * errorFrom unchanged to the global action.
 */
package app.nav.directions;

import com.mirodor.app.ui.onboarding.parentalconsent.SomethingWentWrongFragment;

public class ErrorRouterBackup {
    
    public static PairingFragmentDirections.ActionGlobalSomethingWentWrongFragment createErrorStateBackup(String title, SomethingWentWrongFragment.ErrorFrom errorFrom) {

        return PairingFragmentDirections.actionGlobalSomethingWentWrongFragment(title, errorFrom);
    }

}
