/*
 * Navigation Component helpers written as Kotlin-style extensions on NavController and Fragment.
 * One returns to the graph's start destination with fade animations, reusing the back-stack entry
 * when it exists. Another either finishes the host activity or navigates up. A third navigates
 * only when the current destination knows the requested action, which avoids the
 * IllegalArgumentException that navigate throws for an unknown action.
 */
package app.settings;

import androidx.fragment.app.Fragment;

import com.mirodor.app.R;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.FragmentKt;
import kotlin.jvm.internal.Intrinsics;

public final class NavExtensionsKt {

    public static final void navigateToSelfWithFade(NavController navController) {
        Intrinsics.checkNotNullParameter(navController, "<this>");
        // The target is the graph's start destination, whatever screen is currently showing.
        int destinationId = navController.getGraph().getStartDestinationId();

        boolean selfInBackStack = false;
        try {
            // getBackStackEntry throws IllegalArgumentException when the destination is not on the
            // back stack, so the throw serves as the presence test.
            navController.getBackStackEntry(destinationId);
            selfInBackStack = true;
        } catch (IllegalArgumentException e) {
            selfInBackStack = false;
        }

        NavOptions.Builder aVar = new NavOptions.Builder();
        aVar.setEnterAnim(R.anim.anim_fade_in_nav);
        aVar.setExitAnim(R.anim.anim_fade_out_nav);
        aVar.setPopEnterAnim(R.anim.anim_fade_in_nav);
        aVar.setPopExitAnim(R.anim.anim_fade_out_nav);

        // Popping up to the graph id, inclusively, clears the whole back stack, leaving the newly
        // pushed start destination as the only entry; saveState is false.
        aVar.setPopUpTo(navController.getGraph().getId(), true, false);

        // An existing entry is kept, with its state, by popping back to it non-inclusively; the
        // fade options built above apply only to the navigate branch.
        if (selfInBackStack) {
            navController.popBackStack(destinationId, false);
        } else {
            navController.navigate(destinationId, null, aVar.build());
        }
    }

    public static final void finishOrNavigateUp(Fragment fragment, boolean forceClose) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        if (forceClose) {
            // This ends the whole host activity, not just the fragment.
            fragment.requireActivity().finish();
        } else {
            FragmentKt.findNavController(fragment).navigateUp();
        }
    }

    public static final void navigateIfDestinationExists(NavController navController, NavDirections direction, NavOptions navOptions) {
        Intrinsics.checkNotNullParameter(navController, "<this>");
        Intrinsics.checkNotNullParameter(direction, "direction");
        NavDestination currentDestination = navController.getCurrentDestination();
        // If there is no current destination, for example before a graph is set, nothing happens.
        if (currentDestination == null) {
            return;
        }

        // getAction also searches parent graphs, so global actions pass this check.
        if (currentDestination.getAction(direction.getActionId()) != null) {
            navController.navigate(direction, navOptions);
        }
    }

    // Default-argument bridge: bit 2 of the mask means navOptions was omitted.
    public static void navigateIfDestinationExists$default(NavController navController, NavDirections direction, NavOptions navOptions, int mask, Object marker) {
        if ((mask & 2) != 0) {
            navOptions = null;
        }
        navigateIfDestinationExists(navController, direction, navOptions);
    }

}
