/*
 * Supplies the ViewModelStore of a navigation back stack entry. View models created through it
 * live as long as that entry rather than one fragment.
 */
package com.mirodor.app.ui.onboarding;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import androidx.navigation.NavBackStackEntry;

import kotlin.reflect.KProperty;

public final class BackStackViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Lazy $navGraphEntry$delegate;
    final KProperty $navGraphEntry$metadata;
    public BackStackViewModelStoreProvider(Lazy $navGraphEntry$delegate, KProperty $receiver) {
        super(0);
        this.$navGraphEntry$delegate = $navGraphEntry$delegate;
        this.$navGraphEntry$metadata = $receiver;
    }

    @Override
    public final ViewModelStore invoke() {
        // Resolves the shared lazy, which looks up the back stack entry on first use.
        NavBackStackEntry entry = (NavBackStackEntry) $navGraphEntry$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(entry, "backStackEntry");
        ViewModelStore viewModelStore = entry.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "backStackEntry.viewModelStore");
        return viewModelStore;
    }
}
