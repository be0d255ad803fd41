/*
 * Builds a Hilt ViewModel factory scoped to a navigation back-stack entry, from the hosting
 * activity and the entry held in a shared lazy. UniversalWearerProfileFragment passes it to
 * createViewModelLazy, so it runs only when that ViewModel is first read.
 */
package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment $this_navGraphViewModels;
    final kotlin.Lazy $backStackEntry;
    final kotlin.reflect.KProperty $backStackEntryProperty;

    public ActivityViewModelFactoryProvider(Fragment fragment, kotlin.Lazy backStackEntryLazy, kotlin.reflect.KProperty property) {
        super(0);
        this.$this_navGraphViewModels = fragment;
        this.$backStackEntry = backStackEntryLazy;
        this.$backStackEntryProperty = property;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws if the fragment is not attached, so this factory can only be
        // built while the fragment is attached.
        FragmentActivity requireActivity = this.$this_navGraphViewModels.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Reading the lazy resolves the back-stack entry on the first call and reuses it
        // afterwards.
        NavBackStackEntry backStackEntry = (NavBackStackEntry) this.$backStackEntry.getValue();
        Intrinsics.checkNotNullExpressionValue(backStackEntry, "backStackEntry");
        return androidx.hilt.navigation.HiltViewModelFactory.create(requireActivity, backStackEntry);
    }
}
