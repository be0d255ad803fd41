/*
 * Zero-argument function that always returns the fragment it was built with, used as a
 * ViewModelStoreOwner source.
 */
package com.mirodor.app.ui.onboarding;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment $this_viewModels;
    public FragmentProvider(Fragment $receiver) {
        super(0);
        $this_viewModels = $receiver;
    }

    @Override
    public final Fragment invoke() {
        return $this_viewModels;
    }
}
