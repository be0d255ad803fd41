/*
 * Zero-argument function returning the fragment it was built with. It starts the owner chain that
 * scopes the view model to that fragment.
 */
package com.mirodor.app.ui.onboarding.parentalconsent;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SomethingWentWrongFragment$FragmentSupplier extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment fragment;

    public SomethingWentWrongFragment$FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
