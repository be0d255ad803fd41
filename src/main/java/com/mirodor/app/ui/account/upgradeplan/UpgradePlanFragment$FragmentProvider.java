/*
 * Returns the fragment it was built with. UpgradePlanFragment wraps this in the owner provider,
 * which makes the fragment itself the view model store owner.
 */
package com.mirodor.app.ui.account.upgradeplan;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class UpgradePlanFragment$FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment $this_viewModels;

    public UpgradePlanFragment$FragmentProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.$this_viewModels;
    }
}
