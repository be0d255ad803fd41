/*
 * Produces the view-model factory for the Wi-Fi start-screen view model. It pairs the fragment's
 * activity with the lazily found graph back stack entry and returns a Hilt factory, so the
 * injected view model is built for that entry.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.hilt.navigation.HiltViewModelFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;

public final class WifiStartViewModelFactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment fragment;
    final kotlin.Lazy backStackEntryLazy;
    final KProperty backStackEntryProperty;

    public WifiStartViewModelFactoryProducer(Fragment fragment, kotlin.Lazy backStackEntryLazy, KProperty backStackEntryProperty) {
        super(0);
        this.fragment = fragment;
        this.backStackEntryLazy = backStackEntryLazy;
        this.backStackEntryProperty = backStackEntryProperty;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws unless the fragment is attached, so this runs only after
        // attachment.
        FragmentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue((Object) activity, "requireActivity()");
        // Reading the lazy performs the back stack lookup once and reuses it afterwards.
        NavBackStackEntry backStackEntry = (NavBackStackEntry) this.backStackEntryLazy.getValue();
        Intrinsics.checkNotNullExpressionValue((Object) backStackEntry, "backStackEntry");
        // Uses the same back stack entry that supplies the store, keeping factory and store in one
        // scope.
        return HiltViewModelFactory.create(activity, backStackEntry);
    }
}
