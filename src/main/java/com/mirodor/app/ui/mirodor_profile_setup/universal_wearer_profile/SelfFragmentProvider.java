/*
 * Returns the captured fragment itself, so the fragment serves as its own ViewModelStoreOwner for
 * the universal profile ViewModel.
 */
package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SelfFragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment $this_viewModels;

    public SelfFragmentProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.$this_viewModels;
    }
}
