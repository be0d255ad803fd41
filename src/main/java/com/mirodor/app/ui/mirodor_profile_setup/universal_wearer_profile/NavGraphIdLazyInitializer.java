/*
 * Looks up the back-stack entry for a navigation graph id through the fragment's NavController,
 * for use as a lazy initializer.
 */
package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile;

import androidx.fragment.app.Fragment;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NavGraphIdLazyInitializer extends Lambda<NavBackStackEntry> implements Function0<NavBackStackEntry> {
    final Fragment $this_navGraphViewModels;
    final int $navGraphId;

    public NavGraphIdLazyInitializer(Fragment fragment, int i) {
        super(0);
        this.$this_navGraphViewModels = fragment;
        this.$navGraphId = i;
    }

    @Override
    public final NavBackStackEntry invoke() {
        // findNavController needs the fragment to sit inside a NavHost, and getBackStackEntry
        // needs that graph on the back stack; otherwise this throws.
        return androidx.navigation.fragment.FragmentKt.findNavController(this.$this_navGraphViewModels).getBackStackEntry(this.$navGraphId);
    }
}
