package app.nav.directions;

import com.mirodor.app.ui.onboarding.parentalconsent.SomethingWentWrongFragment;

public class ErrorRouterBackup {
    
    /**
     * Builds the same action as ErrorRouter.createErrorState for the same arguments.
     */
    public static AppDirections.SomethingWentWrongAction createErrorStateBackup(String title, SomethingWentWrongFragment.ErrorFrom errorFrom) {

        return AppDirections.somethingWentWrongAction(title, errorFrom);
    }

}
