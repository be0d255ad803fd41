/*
 * Finds the navigation back stack entry for a given graph id using the fragment's NavController.
 * It serves as the lazy source for view models scoped to that graph.
 */
package com.mirodor.app.ui.onboarding;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavBackStackEntry;

public final class NavGraphProvider extends Lambda<NavBackStackEntry> implements Function0<NavBackStackEntry> {
    final int $navGraphId;
    final Fragment $this_navGraphViewModels;
    public NavGraphProvider(Fragment $receiver, int navGraphId) {
        super(0);
        $this_navGraphViewModels = $receiver;
        $navGraphId = navGraphId;
    }

    @Override
    public final NavBackStackEntry invoke() {
        // getBackStackEntry throws IllegalArgumentException when the graph is not on the back
        // stack, so this must run while the graph is active.
        return FragmentKt.findNavController($this_navGraphViewModels).getBackStackEntry($navGraphId);
    }
}
