/*
 * Chooses the creation extras handed to a view model factory. A caller-supplied producer wins;
 * otherwise the store owner's default extras are used, and failing that an empty set.
 */
package com.mirodor.app.ui.onboarding.login;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    // may be null
    final Function0 producer;
    final Lazy storeOwner;

    public CreationExtrasProvider(Function0 producer, Lazy storeOwner) {
        super(0);
        this.producer = producer;
        this.storeOwner = storeOwner;
    }

    @Override
    public CreationExtras invoke() {
        CreationExtras creationExtras;
        // The producer is used only when it exists and returns non-null; a null producer or a null
        // result falls through to the owner.
        if (producer != null && (creationExtras = (CreationExtras) producer.invoke()) != null) {
            return creationExtras;
        } else {
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) storeOwner.getValue());
            // An owner that does not offer a default factory gets CreationExtras.Empty instead of
            // owner-specific extras.
            HasDefaultViewModelProviderFactory hasDefaultFactory = (HasDefaultViewModelProviderFactory) (owner instanceof HasDefaultViewModelProviderFactory ? owner : null);
            CreationExtras creationExtras2 = hasDefaultFactory != null ? hasDefaultFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            return creationExtras2;
        }
    }
}
