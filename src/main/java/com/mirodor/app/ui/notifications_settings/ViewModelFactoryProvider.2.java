/*
 * Chooses the ViewModelProvider.Factory for the lazy view model: the store owner's default factory
 * when it offers one, otherwise the fragment's own default factory.
 */
package com.mirodor.app.ui.notifications_settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory>
        implements Function0<ViewModelProvider.Factory> {
    final Fragment fragment;

    final Lazy ownerLazy;

    public ViewModelFactoryProvider(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(ownerLazy);
        HasDefaultViewModelProviderFactory factoryOwner;
        // A null owner, or one lacking HasDefaultViewModelProviderFactory, leaves factoryOwner
        // null and skips straight to the fragment.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory)owner;
        } else {
            factoryOwner = null;
        }

        ViewModelProvider.Factory defProvider;
        if (factoryOwner != null) {
            defProvider = factoryOwner.getDefaultViewModelProviderFactory();
            // A null factory from the owner also falls through rather than being returned.
            if (defProvider != null) {
                return defProvider;
            }
        }

        // In TrustedPlaceNotificationsFragment the owner chain ends at the fragment itself, so its
        // Hilt override of getDefaultViewModelProviderFactory supplies the factory on either path.
        defProvider = fragment.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defProvider, "defaultViewModelProviderFactory");
        return defProvider;
    }
}
