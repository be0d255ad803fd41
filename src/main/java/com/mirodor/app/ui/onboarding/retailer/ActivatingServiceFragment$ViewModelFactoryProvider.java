package com.mirodor.app.ui.onboarding.retailer;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import vy.a_2;

import wy.q_2;

public final class ActivatingServiceFragment$ViewModelFactoryProvider extends q_2<ViewModelProvider.Factory> implements a_2<ViewModelProvider.Factory> {
    final Fragment fragment;

    public ActivatingServiceFragment$ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        wy.p_2.i(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
