/*
 * Returns the fragment it was built with; EditPetWearerProfileFragment passes itself, so the
 * fragment ends up as its own view model store owner.
 */
package com.mirodor.app.ui.account;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment $this_fragmentViewModels;
    
    public FragmentProvider(final Fragment fragment) {
        super(0);
        this.$this_fragmentViewModels = fragment;
    }
    
    @Override
    public final Fragment invoke() {
        return this.$this_fragmentViewModels;
    }
}
