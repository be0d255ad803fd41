package app.settings;

import androidx.fragment.app.Fragment;

import com.mirodor.app.R;

import f4.n_2;
import f4.t_2;
import f4.y_2;

public final class NavExtensionsKt {

    /**
     * Shows the current destination again with fade animations. It reuses the back-stack entry
     * when there is one.
     */
    public static final void navigateToSelfWithFade(n_2 navController) {
        wy.p_2.j(navController, "<this>");
        int destinationId = navController.F().N();

        boolean selfInBackStack = false;
        try {
            // A() throwing IllegalArgumentException is taken to mean the destination is not on the
            // back stack.
            navController.A(destinationId);
            selfInBackStack = true;
        } catch (IllegalArgumentException e) {
            selfInBackStack = false;
        }

        y_2.a_2 aVar = new y_2.a_2();
        aVar.b(R.anim.anim_fade_in_nav);
        aVar.c(R.anim.anim_fade_out_nav);
        aVar.e(R.anim.anim_fade_in_nav);
        aVar.f(R.anim.anim_fade_out_nav);

        y_2.a_2.i(aVar, navController.F().p(), true, false, 4, null);

        // The fade options built above apply only to the navigate branch. The back-stack branch
        // does not use them.
        if (selfInBackStack) {
            navController.g0(destinationId, false);
        } else {
            navController.S(destinationId, null, aVar.a());
        }
    }

    public static final void finishOrNavigateUp(Fragment fragment, boolean forceClose) {
        wy.p_2.j(fragment, "<this>");
        // forceClose finishes the whole activity instead of leaving just this fragment.
        if (forceClose) {
            fragment.requireActivity().finish();
        } else {
            androidx.navigation.fragment.a_2.a(fragment).d0();
        }
    }

    /**
     * Does nothing when there is no current destination, or when the direction's id cannot be
     * resolved from it.
     */
    public static final void navigateIfDestinationExists(n_2 navController, t_2 direction, y_2 navOptions) {
        wy.p_2.j(navController, "<this>");
        wy.p_2.j(direction, "direction");
        f4.s_2 currentDestination = navController.D();
        if (currentDestination == null) {
            return;
        }

        if (currentDestination.m(direction.a()) != null) {
            navController.a0(direction, navOptions);
        }
    }

    // Default-argument bridge: bit 2 of the mask means navOptions was omitted.
    public static void navigateIfDestinationExists$default(n_2 navController, t_2 direction, y_2 navOptions, int mask, Object marker) {
        if ((mask & 2) != 0) {
            navOptions = null;
        }
        navigateIfDestinationExists(navController, direction, navOptions);
    }

}
