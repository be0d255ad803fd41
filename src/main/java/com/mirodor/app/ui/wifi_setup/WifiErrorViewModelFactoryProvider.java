/*
 * Builds the factory that creates WifiSharedViewModel for WifiErrorFragment. It uses
 * HiltViewModelFactory with the activity and the wifi setup graph's back stack entry, so creation
 * uses that entry as the owner rather than the fragment.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

public final class WifiErrorViewModelFactoryProvider extends kotlin.jvm.internal.Lambda<ViewModelProvider.Factory> implements kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    final Fragment val$fragment;
    final kotlin.Lazy val$backStackEntryLazy;
    final kotlin.reflect.KProperty val$property;

    public WifiErrorViewModelFactoryProvider(Fragment fragment, kotlin.Lazy backStackEntryLazy, kotlin.reflect.KProperty property) {
        super(0);
        this.val$fragment = fragment;
        this.val$backStackEntryLazy = backStackEntryLazy;
        this.val$property = property;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws if the fragment is not attached, so the factory can only be built
        // while it is.
        FragmentActivity activity = this.val$fragment.requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Reads the same lazy as WifiErrorViewModelStoreProvider, so the factory and the store
        // always describe one entry.
        androidx.navigation.NavBackStackEntry backStackEntry = (androidx.navigation.NavBackStackEntry) this.val$backStackEntryLazy.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(backStackEntry, "backStackEntry");
        return androidx.hilt.navigation.HiltViewModelFactory.create(activity, backStackEntry);
    }

}
