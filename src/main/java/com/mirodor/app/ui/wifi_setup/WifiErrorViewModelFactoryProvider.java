package com.mirodor.app.ui.wifi_setup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

public final class WifiErrorViewModelFactoryProvider extends wy.q_2<ViewModelProvider.Factory> implements vy.a_2<ViewModelProvider.Factory> {
    final Fragment val$fragment;
    final jy.h_2 val$backStackEntryLazy;
    final dz.i_2 val$property;

    public WifiErrorViewModelFactoryProvider(Fragment fragment, jy.h_2 backStackEntryLazy, dz.i_2 property) {
        super(0);
        this.val$fragment = fragment;
        this.val$backStackEntryLazy = backStackEntryLazy;
        this.val$property = property;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws IllegalStateException when the fragment is detached, so the
        // factory can only be built after attachment.
        FragmentActivity activity = this.val$fragment.requireActivity();
        wy.p_2.i(activity, "requireActivity()");
        f4.k_2 backStackEntry = (f4.k_2) this.val$backStackEntryLazy.getValue();
        wy.p_2.i(backStackEntry, "backStackEntry");
        // The factory is built from the activity plus the same back stack entry the store uses.
        return x3.a_2.a(activity, backStackEntry);
    }

}
