/*
 * Resolves, when invoked, the back-stack entry for a destination id through the fragment's
 * NavController. getBackStackEntry throws IllegalArgumentException if that destination is not on
 * the back stack, so it must only run while the destination is there.
 */
package com.mirodor.app.ui.mirodor_profile_setup.other_profile;

import androidx.fragment.app.Fragment;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class NavBackStackEntryLazy extends Lambda<NavBackStackEntry> implements Function0<NavBackStackEntry> {
    final Fragment fragment;
    final int destinationId;

    public NavBackStackEntryLazy(Fragment fragment, int destinationId) {
        super(0);
        this.fragment = fragment;
        this.destinationId = destinationId;
    }

    @Override
    public final NavBackStackEntry invoke() {
        return androidx.navigation.fragment.FragmentKt.findNavController(this.fragment).getBackStackEntry(this.destinationId);
    }
}
