/*
 * When invoked, looks up the back stack entry for the given graph id through the fragment's
 * NavController. ProfileSelectionFragment wraps it in a Lazy, so the lookup runs once, on first
 * view model access.
 */
package com.mirodor.app.ui.onboarding.jiobitoobe;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.FragmentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileGraphEntryProvider extends Lambda<NavBackStackEntry> implements Function0<NavBackStackEntry> {
    final Fragment fragment;
    final int graphId;

    public ProfileGraphEntryProvider(Fragment fragment, int graphId) {
        super(0);
        this.fragment = fragment;
        this.graphId = graphId;
    }

    @Override
    public final NavBackStackEntry invoke() {
        // findNavController throws IllegalStateException without a NavController, and
        // getBackStackEntry throws IllegalArgumentException if that graph is not on the back
        // stack.
        NavBackStackEntry entry = FragmentKt.findNavController(this.fragment).getBackStackEntry(this.graphId);
        return entry;
    }
}
