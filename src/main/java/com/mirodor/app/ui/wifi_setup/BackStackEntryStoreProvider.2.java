/*
 * Returns the ViewModelStore of a navigation back stack entry taken from a lazy shared with the
 * factory provider. View models kept there live as long as that entry rather than the calling
 * fragment, so screens resolving the same entry get the same instances.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackStackEntryStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Lazy backStackEntryLazy;
    final dz.i_2 property;

    public BackStackEntryStoreProvider(Lazy backStackEntryLazy, dz.i_2 property) {
        super(0);
        this.backStackEntryLazy = backStackEntryLazy;
        this.property = property;
    }

    @Override
    public final ViewModelStore invoke() {
        // The lazy resolves the entry once, but the store is read from it on every call.
        NavBackStackEntry backStackEntry = (NavBackStackEntry)this.backStackEntryLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(backStackEntry, "backStackEntry");
        ViewModelStore viewModelStore = backStackEntry.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "backStackEntry.viewModelStore");
        return viewModelStore;
    }
}
