/*
 * Finds the back stack entry of a given navigation graph id through the fragment's NavController.
 * The lookup runs only when invoked, so it waits until the fragment sits in a NavHost whose back
 * stack holds that id.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackStackEntryLookup extends Lambda<NavBackStackEntry> implements Function0<NavBackStackEntry> {
    final Fragment fragment;

    final int navGraphId;

    public BackStackEntryLookup(Fragment fragment, int navGraphId) {
        super(0);
        this.fragment = fragment;
        this.navGraphId = navGraphId;
    }

    @Override
    public final NavBackStackEntry invoke() {
        NavController navController = NavHostFragment.findNavController(this.fragment);
        // getBackStackEntry throws IllegalArgumentException when no entry with this id is on the
        // back stack.
        return navController.getBackStackEntry(this.navGraphId);
    }
}
