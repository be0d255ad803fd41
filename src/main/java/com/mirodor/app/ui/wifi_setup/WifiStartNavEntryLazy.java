/*
 * Finds the back stack entry of a given navigation graph for a fragment, as a no-argument function
 * that a Kotlin lazy wraps. The start-screen view model uses that entry as its scope.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.fragment.app.Fragment;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.FragmentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WifiStartNavEntryLazy extends Lambda<NavBackStackEntry> implements Function0<NavBackStackEntry> {
    final Fragment fragment;
    final int navGraphId;

    public WifiStartNavEntryLazy(Fragment fragment, int navGraphId) {
        super(0);
        this.fragment = fragment;
        this.navGraphId = navGraphId;
    }

    @Override
    public final NavBackStackEntry invoke() {
        // Throws when the graph is not on the back stack, so first use must happen while the
        // fragment is inside it.
        return FragmentKt.findNavController(this.fragment).getBackStackEntry(this.navGraphId);
    }
}
