package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile;

import androidx.fragment.app.t0_2;
import androidx.lifecycle.x0_2;

import vy.a_2;

import wy.q_2;

/**
 * Takes the store from the owner held by the lazy, so view model scope follows that owner.
 */
public final class OwnerViewModelStoreProvider extends q_2<x0_2> implements a_2<x0_2> {
    final jy.h_2 $ownerLazy;

    public OwnerViewModelStoreProvider(jy.h_2 ownerLazy) {
        super(0);
        this.$ownerLazy = ownerLazy;
    }

    @Override
    public final x0_2 invoke() {
        return t0_2.a(this.$ownerLazy).getViewModelStore();
    }
}
