/*
 * Finds the back stack entry for one navigation graph id through the fragment's nav controller.
 * WifiErrorFragment wraps it in a single lazy that both the store provider and the factory
 * provider read.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

public final class WifiErrorBackStackEntryProvider extends kotlin.jvm.internal.Lambda<androidx.navigation.NavBackStackEntry> implements kotlin.jvm.functions.Function0<androidx.navigation.NavBackStackEntry> {
    final Fragment val$fragment;
    final int val$navGraphId;

    public WifiErrorBackStackEntryProvider(Fragment fragment, int navGraphId) {
        super(0);
        this.val$fragment = fragment;
        this.val$navGraphId = navGraphId;
    }

    @Override
    public final androidx.navigation.NavBackStackEntry invoke() {
        // getBackStackEntry throws when no entry with this id is on the back stack, so this only
        // succeeds while that graph is active.
        return FragmentKt.findNavController(val$fragment).getBackStackEntry(this.val$navGraphId);
    }

}
