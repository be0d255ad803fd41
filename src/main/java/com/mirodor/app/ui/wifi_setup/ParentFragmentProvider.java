/*
 * Function object that returns the fragment it was built with. HomeWifiHealthCheckFragment passes
 * itself, making itself the view model owner.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.fragment.app.Fragment;

public final class ParentFragmentProvider extends kotlin.jvm.internal.Lambda<Fragment> implements kotlin.jvm.functions.Function0<Fragment> {
    final Fragment fragment;

    public ParentFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return fragment;
    }
}
