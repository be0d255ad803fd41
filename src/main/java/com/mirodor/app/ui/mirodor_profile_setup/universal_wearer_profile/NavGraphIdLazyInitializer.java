package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile;

import androidx.fragment.app.Fragment;

import f4.k_2;

import vy.a_2;

import wy.q_2;

public final class NavGraphIdLazyInitializer extends q_2<k_2> implements a_2<k_2> {
    final Fragment $this_navGraphViewModels;
    final int $navGraphId;

    public NavGraphIdLazyInitializer(Fragment fragment, int i) {
        super(0);
        this.$this_navGraphViewModels = fragment;
        this.$navGraphId = i;
    }

    @Override
    public final k_2 invoke() {
        // Uses the fragment's navigation controller, so this only works once the fragment is
        // attached and the graph is on the back stack.
        return androidx.navigation.fragment.a_2.a(this.$this_navGraphViewModels).A(this.$navGraphId);
    }
}
