/*
 * Returns the fragment it was built with, as a Function0, so that the fragment can serve as the
 * lazily resolved ViewModelStoreOwner.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
