/*
 * Chooses the ViewModelProvider.Factory for EditPhoneNumberFragment's view model. It asks the
 * shared owner for its default factory and, when the owner has none, uses the fragment's own
 * default factory.
 */
package com.mirodor.app.ui.account;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhoneViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment $this_fragmentViewModels;
    final Lazy<? extends ViewModelStoreOwner> $ownerProducer;
    
    public PhoneViewModelFactoryProvider(final Fragment $this_fragmentViewModels, final Lazy<? extends ViewModelStoreOwner> $ownerProducer) {
        super(0);
        this.$this_fragmentViewModels = $this_fragmentViewModels;
        this.$ownerProducer = $ownerProducer;
    }
    
    @Override
    public final ViewModelProvider.Factory invoke() {
        // Comes from the lazy shared with the store and extras providers, so all three describe
        // the same owner.
        final ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) $ownerProducer.getValue());
        ViewModelProvider.Factory factory = null;
        // An owner without HasDefaultViewModelProviderFactory leaves factory null and goes to the
        // fallback; here the owner is the fragment itself, so both paths give the fragment's
        // default factory.
        final HasDefaultViewModelProviderFactory ownerWithDefaults = (owner instanceof HasDefaultViewModelProviderFactory) ? ((HasDefaultViewModelProviderFactory)owner) : null;
        if (ownerWithDefaults != null) {
            factory = ownerWithDefaults.getDefaultViewModelProviderFactory();
        }
        // Fall back to the fragment's own factory
        if (factory == null) {
            factory = $this_fragmentViewModels.getDefaultViewModelProviderFactory();
        }
        return factory;
    }
}
