package com.mirodor.app.ui.wifi_setup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

public final class WifiErrorBackStackEntryProvider extends wy.q_2<f4.k_2> implements vy.a_2<f4.k_2> {
    final Fragment val$fragment;
    final int val$navGraphId;

    public WifiErrorBackStackEntryProvider(Fragment fragment, int navGraphId) {
        super(0);
        this.val$fragment = fragment;
        this.val$navGraphId = navGraphId;
    }

    @Override
    public final f4.k_2 invoke() {
        // Resolved through the fragment's nav controller, so this throws if the fragment is not
        // hosted by navigation when first asked.
        return FragmentKt.findNavController(val$fragment).A(this.val$navGraphId);
    }

}
