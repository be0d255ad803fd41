/*
 * Finds the back stack entry of a navigation graph by its id through the fragment's NavController.
 * Wrapped in a Lazy, this lookup happens on first use.
 */
package com.mirodor.app.ui.onboarding.login;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Looks up the back stack entry of the given navigation graph
public final class NavGraphProvider extends Lambda<NavBackStackEntry> implements Function0<NavBackStackEntry> {

    final Fragment fragment;
    final int graphId;

    public NavGraphProvider(Fragment fragment, int graphId) {
        super(0);
        this.fragment = fragment;
        this.graphId = graphId;
    }

    @Override
    public NavBackStackEntry invoke() {
        // findNavController throws when the fragment has no controller, and getBackStackEntry
        // throws when the graph is not on the back stack, so call this only while that graph is
        // active.
        NavController controller = FragmentKt.findNavController(fragment);
        return controller.getBackStackEntry(graphId);
    }

}
