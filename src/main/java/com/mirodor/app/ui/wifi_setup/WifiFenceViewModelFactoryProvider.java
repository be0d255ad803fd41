/*
 * Picks the ViewModelProvider.Factory for WifiFenceViewModel. It uses the owner's default factory
 * when the owner has one and it is non-null, and otherwise the fragment's own default factory. In
 * WifiFenceFragment the owner is the fragment, so both branches lead to that fragment's default
 * factory.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class WifiFenceViewModelFactoryProvider extends kotlin.jvm.internal.Lambda<ViewModelProvider.Factory> implements kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    final Fragment val$fragment;
    final kotlin.Lazy val$owner$delegate;

    public WifiFenceViewModelFactoryProvider(Fragment fragment, kotlin.Lazy owner) {
        super(0);
        this.val$fragment = fragment;
        this.val$owner$delegate = owner;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.val$owner$delegate.getValue();
        // An owner that does not implement HasDefaultViewModelProviderFactory goes straight to the
        // fragment's factory.
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        if (factoryOwner != null) {
            defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory();
            if (defaultViewModelProviderFactory != null) {
                return defaultViewModelProviderFactory;
            }
        }

        // Fallback for a missing or null owner factory; the not-null check fails fast if the
        // fragment also returns null.
        defaultViewModelProviderFactory = this.val$fragment.getDefaultViewModelProviderFactory();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

}
