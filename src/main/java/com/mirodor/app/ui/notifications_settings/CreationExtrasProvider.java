/*
 * Produces the CreationExtras used when the view model is built. An explicit producer wins;
 * otherwise the extras come from the store owner held in ownerLazy, which is resolved only when
 * the view model is first requested.
 */
package com.mirodor.app.ui.notifications_settings;

import androidx.fragment.app.t0_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 extrasProducer;
    final Lazy ownerLazy;

    public CreationExtrasProvider(Function0 extrasProducer, Lazy ownerLazy) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 producer = this.extrasProducer;
        // A null producer, or one that yields null, falls through to the owner; the fragment
        // passes null here, so its view model always takes the owner path.
        if (producer != null && (extras = (CreationExtras) producer.invoke()) != null) {
            return extras;
        }
        ViewModelStoreOwner owner = t0_2.a(this.ownerLazy);
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        // Owners without a default factory get CreationExtras.Empty instead of null.
        if (factoryOwner == null) {
            return CreationExtras.Empty.INSTANCE;
        }
        return factoryOwner.getDefaultViewModelCreationExtras();
    }
}
