package com.mirodor.app.ui.wifi_setup;

import androidx.fragment.app.Fragment;

public final class ViewModelFactoryProvider extends wy.q_2<androidx.lifecycle.u0_2.b_2> implements vy.a_2<androidx.lifecycle.u0_2.b_2> {
    final Fragment fragment;
    final jy.h_2 lazy;

    public ViewModelFactoryProvider(Fragment fragment, jy.h_2 lazy) {
        super(0);
        this.fragment = fragment;
        this.lazy = lazy;
    }

    /**
     * Prefers the owner's default factory. If the owner cannot supply one or returns null, falls
     * back to this fragment's own default factory.
     */
    @Override
    public final androidx.lifecycle.u0_2.b_2 invoke() {
        androidx.lifecycle.u0_2.b_2 defaultViewModelProviderFactory;
        androidx.lifecycle.y0_2 owner = androidx.fragment.app.t0_2.a(lazy);
        androidx.lifecycle.k_2 factoryOwner = owner instanceof androidx.lifecycle.k_2 ? (androidx.lifecycle.k_2) owner : null;
        return (factoryOwner == null || (defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) == null) ? fragment.getDefaultViewModelProviderFactory() : defaultViewModelProviderFactory;
    }
}
