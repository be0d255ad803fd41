package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.s_2;
import androidx.lifecycle.u0_2;

import f4.k_2;

import vy.a_2;

import wy.p_2;
import wy.q_2;

/**
 * The factory is built from both the activity and the graph's back stack entry.
 */
public final class ActivityViewModelFactoryProvider extends q_2<u0_2.b_2> implements a_2<u0_2.b_2> {
    final Fragment $this_navGraphViewModels;
    final jy.h_2 $backStackEntry;
    final dz.i_2 $backStackEntryProperty;

    public ActivityViewModelFactoryProvider(Fragment fragment, jy.h_2 backStackEntryLazy, dz.i_2 property) {
        super(0);
        this.$this_navGraphViewModels = fragment;
        this.$backStackEntry = backStackEntryLazy;
        this.$backStackEntryProperty = property;
    }

    @Override
    public final u0_2.b_2 invoke() {
        // requireActivity throws if the fragment is not attached, so this must only be invoked
        // after attach.
        s_2 requireActivity = this.$this_navGraphViewModels.requireActivity();
        p_2.i(requireActivity, "requireActivity()");
        k_2 backStackEntry = (k_2) this.$backStackEntry.getValue();
        p_2.i(backStackEntry, "backStackEntry");
        return x3.a_2.a(requireActivity, backStackEntry);
    }
}
