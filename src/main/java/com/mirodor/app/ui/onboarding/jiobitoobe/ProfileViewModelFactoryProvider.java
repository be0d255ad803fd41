/*
 * When invoked, supplies a Hilt view model factory built for the back stack entry held in a Lazy,
 * so ProfileSelectionFragment's view model is created against that navigation graph entry. The
 * entry is resolved only at invoke time, when the view model is first requested, not when this
 * object is constructed.
 */
package com.mirodor.app.ui.onboarding.jiobitoobe;

import androidx.fragment.app.Fragment;
import androidx.hilt.navigation.HiltViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class ProfileViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment fragment;
    final Lazy backStackEntry;
    final KProperty property;

    public ProfileViewModelFactoryProvider(Fragment fragment, Lazy backStackEntry, KProperty property) {
        super(0);
        this.fragment = fragment;
        this.backStackEntry = backStackEntry;
        this.property = property;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // view model is first requested.
        ViewModelProvider.Factory viewModelFactory = HiltViewModelFactory.create(
                this.fragment.requireActivity(),
                (NavBackStackEntry) this.backStackEntry.getValue()
        );
        return viewModelFactory;
    }
}
