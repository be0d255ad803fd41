/*
 * Wraps a fragment in a zero-argument function so it can act as the store owner producer for
 * lazily created view models.
 */
package com.mirodor.app.ui.onboarding.login;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Returns the fragment it was created with
public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {

    final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Fragment invoke() {
        return fragment;
    }

}
