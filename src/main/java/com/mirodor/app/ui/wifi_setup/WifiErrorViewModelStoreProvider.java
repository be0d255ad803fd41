/*
 * Hands out the ViewModelStore of the wifi setup graph's back stack entry. A WifiSharedViewModel
 * held there outlives this one fragment and is reachable by any fragment that asks for the same
 * entry.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.lifecycle.ViewModelStore;

public final class WifiErrorViewModelStoreProvider extends kotlin.jvm.internal.Lambda<ViewModelStore> implements kotlin.jvm.functions.Function0<ViewModelStore> {
    final kotlin.Lazy val$backStackEntryLazy;
    final kotlin.reflect.KProperty val$property;

    public WifiErrorViewModelStoreProvider(kotlin.Lazy backStackEntryLazy, kotlin.reflect.KProperty property) {
        super(0);
        this.val$backStackEntryLazy = backStackEntryLazy;
        this.val$property = property;
    }

    @Override
    public final ViewModelStore invoke() {
        androidx.navigation.NavBackStackEntry backStackEntry = (androidx.navigation.NavBackStackEntry) this.val$backStackEntryLazy.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(backStackEntry, "backStackEntry");
        // A view model kept in this store is cleared only when the entry's store is cleared, not
        // when WifiErrorFragment goes away.
        ViewModelStore viewModelStore = backStackEntry.getViewModelStore();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModelStore, "backStackEntry.viewModelStore");
        return viewModelStore;
    }

}
