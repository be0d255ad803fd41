/*
 * Supplies the ViewModelStore of a navigation back stack entry, so view models kept in it are
 * scoped to that destination and not to one fragment instance. The entry comes from a shared Lazy
 * that is resolved on the first invoke. The fragment passes the same Lazy to
 * ViewModelFactoryProvider, so storage and creation use one entry.
 */
package com.mirodor.app.ui.location_timeline;

import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class BackStackStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Lazy backStackEntryLazy;
    final KProperty property;

    public BackStackStoreProvider(Lazy backStackEntryLazy, KProperty property) {
        super(0);
        this.backStackEntryLazy = backStackEntryLazy;
        this.property = property;
    }

    @Override
    public final ViewModelStore invoke() {
        // Reading the Lazy here can be the first lookup of the back stack entry, so the fragment
        // must already be reachable from a NavController.
        NavBackStackEntry backStackEntry = (NavBackStackEntry)this.backStackEntryLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(backStackEntry, "backStackEntry");
        ViewModelStore viewModelStore = backStackEntry.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "backStackEntry.viewModelStore");
        return viewModelStore;
    }
}
