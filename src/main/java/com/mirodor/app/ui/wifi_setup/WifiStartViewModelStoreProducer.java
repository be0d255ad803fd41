/*
 * Supplies the ViewModelStore of the Wi-Fi setup graph's back stack entry for the start-screen
 * view model. Anything stored there lives as long as that entry, not as long as the fragment.
 */
package com.mirodor.app.ui.wifi_setup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavBackStackEntry;

public final class WifiStartViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final kotlin.Lazy backStackEntryLazy;
    final KProperty backStackEntryProperty;

    public WifiStartViewModelStoreProducer(kotlin.Lazy backStackEntryLazy, KProperty backStackEntryProperty) {
        super(0);
        this.backStackEntryLazy = backStackEntryLazy;
        this.backStackEntryProperty = backStackEntryProperty;
    }

    @Override
    public final ViewModelStore invoke() {
        // The lazy looks up the back stack entry only once and returns the same entry on later
        // reads.
        NavBackStackEntry backStackEntry = (NavBackStackEntry) this.backStackEntryLazy.getValue();
        Intrinsics.checkNotNullExpressionValue((Object) backStackEntry, "backStackEntry");
        // Using the entry's store ties the view model's lifetime to the graph being on the back
        // stack.
        ViewModelStore viewModelStore = backStackEntry.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue((Object) viewModelStore, "backStackEntry.viewModelStore");
        return viewModelStore;
    }
}
