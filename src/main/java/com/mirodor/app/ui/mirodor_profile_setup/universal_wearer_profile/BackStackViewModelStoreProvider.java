/*
 * Supplies the ViewModelStore of a navigation back-stack entry, so ViewModels stored there live as
 * long as that entry rather than the fragment. The entry comes from a lazy that is shared with the
 * extras and factory providers.
 */
package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile;

import androidx.lifecycle.ViewModelStore;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackStackViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final kotlin.Lazy $backStackEntry;
    final kotlin.reflect.KProperty $backStackEntryProperty;

    public BackStackViewModelStoreProvider(kotlin.Lazy backStackEntryLazy, kotlin.reflect.KProperty property) {
        super(0);
        this.$backStackEntry = backStackEntryLazy;
        this.$backStackEntryProperty = property;
    }

    @Override
    public final ViewModelStore invoke() {
        // In UniversalWearerProfileFragment this lazy wraps NavGraphIdLazyInitializer, so the
        // first read here runs the navigation lookup.
        NavBackStackEntry backStackEntry = (NavBackStackEntry) this.$backStackEntry.getValue();
        Intrinsics.checkNotNullExpressionValue(backStackEntry, "backStackEntry");
        ViewModelStore viewModelStore = backStackEntry.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "backStackEntry.viewModelStore");
        return viewModelStore;
    }
}
