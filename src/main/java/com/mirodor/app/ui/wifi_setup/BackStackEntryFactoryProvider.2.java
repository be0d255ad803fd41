/*
 * Supplies the ViewModelProvider.Factory for a view model scoped to a navigation back stack entry.
 * When invoked, it takes the host activity and the lazily looked-up back stack entry and hands
 * both to HiltViewModelFactory.create, so the view models stored in that entry are built through
 * Hilt injection.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.hilt.navigation.HiltViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackStackEntryFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment fragment;

    final Lazy backStackEntryLazy;
    final dz.i_2 property;

    public BackStackEntryFactoryProvider(Fragment fragment, Lazy backStackEntryLazy, dz.i_2 property) {
        super(0);
        this.fragment = fragment;
        this.backStackEntryLazy = backStackEntryLazy;
        this.property = property;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        FragmentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Reading the lazy runs the back stack lookup on first use, and later calls reuse that
        // same entry.
        NavBackStackEntry backStackEntry = (NavBackStackEntry)this.backStackEntryLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(backStackEntry, "backStackEntry");
        return HiltViewModelFactory.create(activity, backStackEntry);
    }
}
