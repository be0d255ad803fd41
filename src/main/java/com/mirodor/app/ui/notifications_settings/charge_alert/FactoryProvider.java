/*
 * Chooses the ViewModelProvider.Factory for the view model: the owner's default factory if the
 * owner offers a non-null one, otherwise the fragment's own default. For ChargeAlertFragment the
 * owner and the fragment are the same object, so either path returns the Hilt-wrapped factory from
 * BaseHiltFragment.
 */
package com.mirodor.app.ui.notifications_settings.charge_alert;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Lazy ownerLazy;
    final Fragment fragment;

    public FactoryProvider(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    public final ViewModelProvider.Factory invoke() {
        // Reading the lazy here resolves the shared owner if no other provider has done so yet.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory factory;
        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
            if (factory != null) {
                return factory;
            }
        }

        // Fall back to the fragment's own default factory.
        factory = this.fragment.getDefaultViewModelProviderFactory();
        return factory;
    }
}
