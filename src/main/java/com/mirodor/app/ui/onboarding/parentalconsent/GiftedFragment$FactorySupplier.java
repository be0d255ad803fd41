/*
 * Picks the ViewModelProvider.Factory for the fragment's view model. It uses the store owner's
 * default factory when the owner offers a non-null one, and otherwise the fragment's own default
 * factory. The owner comes from the same Lazy that the store and extras suppliers read.
 */
package com.mirodor.app.ui.onboarding.parentalconsent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GiftedFragment$FactorySupplier extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment fragment;
    final Lazy owner;

    public GiftedFragment$FactorySupplier(Fragment fragment, Lazy owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.owner.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        // Short-circuit order matters here. The assignment inside the condition runs only when the
        // owner supports default factories, and a null factory from it also drops to the
        // fragment's factory.
        if (hasDefaultViewModelProviderFactory == null || (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
            // In GiftedFragment the owner is the fragment itself, so both paths end at the
            // fragment's default factory.
            defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        return defaultViewModelProviderFactory;
    }
}
