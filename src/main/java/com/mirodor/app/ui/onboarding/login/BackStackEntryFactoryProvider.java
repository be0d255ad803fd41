/*
 * Produces, on demand, a view model factory bound to the fragment's activity and to a navigation
 * back stack entry. View models created through that factory are therefore scoped to that entry.
 * Both the activity and the entry are resolved only when invoke runs, not when this object is
 * built.
 */
package com.mirodor.app.ui.onboarding.login;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.hilt.navigation.HiltViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class BackStackEntryFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

    final Fragment fragment;
    final Lazy backStackEntryLazy;
    final KProperty property;

    public BackStackEntryFactoryProvider(Fragment fragment, Lazy backStackEntryLazy, KProperty property) {
        super(0);
        this.fragment = fragment;
        this.backStackEntryLazy = backStackEntryLazy;
        this.property = property;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        // requireActivity throws if the fragment is not attached, so invoke may only run while the
        // fragment has an activity.
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Reading the lazy looks the entry up on the first call and reuses the same entry on every
        // later call.
        NavBackStackEntry backStackEntry = (NavBackStackEntry) backStackEntryLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(backStackEntry, "backStackEntry");
        ViewModelProvider.Factory factory = HiltViewModelFactory.create(activity, backStackEntry);
        return factory;
    }
}
