package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.t0_2;
import androidx.lifecycle.k_2;
import androidx.lifecycle.u0_2;
import androidx.lifecycle.y0_2;

import wy.p_2;
import wy.q_2;

import vy.a_2;

public final class ViewModelFactoryProvider extends q_2<u0_2.b_2> implements a_2<u0_2.b_2> {
    final Fragment $this_viewModels;
    final jy.h_2 $ownerLazy;

    public ViewModelFactoryProvider(Fragment fragment, jy.h_2 ownerLazy) {
        super(0);
        this.$this_viewModels = fragment;
        this.$ownerLazy = ownerLazy;
    }

    /**
     * Prefers the owner's own default factory.
     */
    @Override
    public final u0_2.b_2 invoke() {
        u0_2.b_2 defaultViewModelProviderFactory;
        y0_2 owner = t0_2.a(this.$ownerLazy);
        k_2 factoryOwner = owner instanceof k_2 ? (k_2) owner : null;
        // Falls back when the owner does not implement k_2, or when it returns a null factory.
        if (factoryOwner != null && (defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
            return defaultViewModelProviderFactory;
        }
        // In that case the fragment's own default factory is used, which
        // PetWearerProfileHiltFragment-style bases may have wrapped.
        u0_2.b_2 defaultViewModelProviderFactory2 = this.$this_viewModels.getDefaultViewModelProviderFactory();
        p_2.i(defaultViewModelProviderFactory2, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory2;
    }
}
