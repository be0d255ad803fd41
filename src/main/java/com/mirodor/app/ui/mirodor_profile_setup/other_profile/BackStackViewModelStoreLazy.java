/*
 * Supplies, when invoked, the ViewModelStore of a navigation back-stack entry, so view models
 * created through it live as long as that entry and not as long as the fragment asking for them.
 * The entry comes from a Lazy shared with the matching factory producer.
 */
package com.mirodor.app.ui.mirodor_profile_setup.other_profile;

import androidx.lifecycle.ViewModelStore;

import kotlin.reflect.KProperty;

import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class BackStackViewModelStoreLazy extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Lazy backStackEntry;
    final KProperty property;

    public BackStackViewModelStoreLazy(Lazy backStackEntry, KProperty<?> property) {
        super(0);
        this.backStackEntry = backStackEntry;
        this.property = property;
    }

    @Override
    public final ViewModelStore invoke() {
        // The first getValue resolves the entry, and later calls reuse it.
        NavBackStackEntry entry = (NavBackStackEntry) this.backStackEntry.getValue();
        Intrinsics.checkNotNullExpressionValue(entry, "backStackEntry");
        ViewModelStore viewModelStore = entry.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "backStackEntry.viewModelStore");
        return viewModelStore;
    }
}
