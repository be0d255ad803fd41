/*
 * Builds the ViewModel factory for view models scoped to a navigation graph. It pairs the
 * fragment's activity with the lazily resolved back stack entry and passes both to
 * HiltViewModelFactory.create.
 */
package com.mirodor.app.ui.onboarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import androidx.hilt.navigation.HiltViewModelFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import androidx.navigation.NavBackStackEntry;

import kotlin.reflect.KProperty;

public final class BackStackFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Lazy $navGraphEntry$delegate;
    final Fragment $this_navGraphViewModels;
    final KProperty $navGraphEntry$metadata;
    public BackStackFactoryProvider(Fragment $receiver, Lazy $navGraphEntry$delegate, KProperty $receiver$1) {
        super(0);
        this.$this_navGraphViewModels = $receiver;
        this.$navGraphEntry$delegate = $navGraphEntry$delegate;
        this.$navGraphEntry$metadata = $receiver$1;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws if the fragment is not attached, so this must only run after
        // attach.
        FragmentActivity activity = $this_navGraphViewModels.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Getting the value resolves the shared lazy, so the back stack entry is looked up only
        // once and reused here and by the store provider.
        NavBackStackEntry entry = (NavBackStackEntry) $navGraphEntry$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(entry, "backStackEntry");
        return HiltViewModelFactory.create(activity, entry);
    }
}
