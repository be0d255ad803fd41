package com.mirodor.app.ui.onboarding.retailer;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import vy.a_2;

import wy.q_2;

public final class ActivatingServiceFragment$ViewModelStoreProvider extends q_2<ViewModelStore> implements a_2<ViewModelStore> {
    final Fragment fragment;

    public ActivatingServiceFragment$ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
        wy.p_2.i(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
