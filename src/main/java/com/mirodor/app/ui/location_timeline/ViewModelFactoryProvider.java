/*
 * Supplies the factory that creates the fragment's Hilt view models, built from the hosting
 * activity and the navigation back stack entry. The entry comes from the same Lazy as in
 * BackStackStoreProvider, so creation and storage share one destination scope.
 */
package com.mirodor.app.ui.location_timeline;

import androidx.hilt.navigation.HiltViewModelFactory;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment fragment;
    final Lazy backStackEntryLazy;
    final KProperty property;

    public ViewModelFactoryProvider(Fragment fragment, Lazy backStackEntryLazy, KProperty property) {
        super(0);
        this.fragment = fragment;
        this.backStackEntryLazy = backStackEntryLazy;
        this.property = property;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so the
        // factory can only be created while the fragment has an activity.
        FragmentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        NavBackStackEntry backStackEntry = (NavBackStackEntry)this.backStackEntryLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(backStackEntry, "backStackEntry");
        return HiltViewModelFactory.create(activity, backStackEntry);
    }
}
