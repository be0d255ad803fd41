/*
 * Resolves the store through a lazily found back stack entry, so view models kept in it live as
 * long as that entry and not just as long as one fragment.
 */
package com.mirodor.app.ui.onboarding.login;

import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

// Supplies the view model store of the navigation graph's back stack entry
public final class BackStackEntryViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final KProperty property;
    final Lazy backStackEntryLazy;

    public BackStackEntryViewModelStoreProvider(Lazy backStackEntryLazy, KProperty property) {
        super(0);
        this.backStackEntryLazy = backStackEntryLazy;
        this.property = property;
    }

    @Override
    public ViewModelStore invoke() {
        // The entry is looked up only on the first call; both not-null checks throw with the
        // quoted expression text if the lookup or the store yields null.
        NavBackStackEntry backStackEntry = (NavBackStackEntry) backStackEntryLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(backStackEntry, "backStackEntry");
        ViewModelStore viewModelStore = backStackEntry.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "backStackEntry.viewModelStore");
        return viewModelStore;
    }

}
