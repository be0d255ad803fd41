package app.nav.directions;

import com.mirodor.app.ui.onboarding.parentalconsent.SomethingWentWrongFragment;

/**
 * Creates navigation actions, including the one for the error screen.
 */
public class ErrorRouter {
    
    /**
     * The default state is the tile redirect action, not the error screen.
     */
    public static f4.t_2 defaultState() {
        return AppDirections.tileRedirectAction();
    }

    /**
     * Passes title and errorFrom through unchanged, with no null check here.
     */
    public static AppDirections.SomethingWentWrongAction createErrorState(String title, SomethingWentWrongFragment.ErrorFrom errorFrom) {

        return AppDirections.somethingWentWrongAction(title, errorFrom);
    }

}
