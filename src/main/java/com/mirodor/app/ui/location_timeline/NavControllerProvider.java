/*
 * Looks up the back stack entry of a given destination id through the fragment's NavController
 * each time it is invoked. The fragment wraps it in a Lazy, so the lookup runs once, on first use.
 */
package com.mirodor.app.ui.location_timeline;

import androidx.navigation.fragment.FragmentKt;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavControllerProvider extends Lambda<NavBackStackEntry> implements Function0<NavBackStackEntry> {
    final Fragment fragment;
    final int destinationId;

    public NavControllerProvider(Fragment fragment, int destinationId) {
        super(0);
        this.fragment = fragment;
        this.destinationId = destinationId;
    }

    @Override
    public final NavBackStackEntry invoke() {
        // getBackStackEntry throws IllegalArgumentException when that destination is not on the
        // back stack.
        return FragmentKt.findNavController(this.fragment).getBackStackEntry(this.destinationId);
    }
}
