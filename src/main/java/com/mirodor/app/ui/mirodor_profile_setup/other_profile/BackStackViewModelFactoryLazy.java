/*
 * Builds, when invoked, the view-model factory for a view model that lives in a navigation
 * back-stack entry's store. It pairs the fragment's activity with the entry read from the shared
 * Lazy and passes both to HiltViewModelFactory, so Hilt-injected view models can be created there.
 */
package com.mirodor.app.ui.mirodor_profile_setup.other_profile;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KProperty;

import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import androidx.hilt.navigation.HiltViewModelFactory;

public final class BackStackViewModelFactoryLazy extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment fragment;
    final Lazy backStackEntry;
    final KProperty property;

    public BackStackViewModelFactoryLazy(Fragment fragment, Lazy backStackEntry, KProperty<?> property) {
        super(0);
        this.fragment = fragment;
        this.backStackEntry = backStackEntry;
        this.property = property;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        FragmentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Reading the Lazy resolves the back-stack entry on first use, and the matching store
        // producer reads this same instance.
        NavBackStackEntry entry = (NavBackStackEntry) this.backStackEntry.getValue();
        Intrinsics.checkNotNullExpressionValue(entry, "backStackEntry");
        return HiltViewModelFactory.create(activity, entry);
    }
}
