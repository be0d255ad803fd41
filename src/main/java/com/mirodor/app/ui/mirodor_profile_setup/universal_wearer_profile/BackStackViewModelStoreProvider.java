package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile;

import androidx.lifecycle.x0_2;

import f4.k_2;

import vy.a_2;

import wy.p_2;
import wy.q_2;

/**
 * Returns the graph entry's store, so view models kept there live as long as that back stack
 * entry.
 */
public final class BackStackViewModelStoreProvider extends q_2<x0_2> implements a_2<x0_2> {
    final jy.h_2 $backStackEntry;
    final dz.i_2 $backStackEntryProperty;

    public BackStackViewModelStoreProvider(jy.h_2 backStackEntryLazy, dz.i_2 property) {
        super(0);
        this.$backStackEntry = backStackEntryLazy;
        this.$backStackEntryProperty = property;
    }

    @Override
    public final x0_2 invoke() {
        // The first read of the lazy is what triggers the back stack entry lookup.
        k_2 backStackEntry = (k_2) this.$backStackEntry.getValue();
        p_2.i(backStackEntry, "backStackEntry");
        x0_2 viewModelStore = backStackEntry.getViewModelStore();
        p_2.i(viewModelStore, "backStackEntry.viewModelStore");
        return viewModelStore;
    }
}
