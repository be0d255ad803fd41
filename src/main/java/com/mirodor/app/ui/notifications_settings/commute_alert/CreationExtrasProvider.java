/*
 * Supplies the CreationExtras used to create the view model. It prefers the extras from the given
 * producer, then the owner's default extras, and finally the empty extras. The owner is read from
 * the shared lazy, so it is resolved only when extras are first requested.
 */
package com.mirodor.app.ui.notifications_settings.commute_alert;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 $extrasProducer;
    final Lazy $owner$delegate;

    public CreationExtrasProvider(Function0 $extrasProducer, Lazy $ownerProducer) {
        super(0);
        this.$extrasProducer = $extrasProducer;
        this.$owner$delegate = $ownerProducer;
    }

    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 function0 = this.$extrasProducer;
        // The producer may be null, as the manage fragment passes it. A producer that returns null
        // also falls through to the owner.
        if (function0 != null) {
            extras = (CreationExtras) function0.invoke();
            if (extras != null) {
                return extras;
            }
        }
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$owner$delegate.getValue());
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            return ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
        }
        return CreationExtras.Empty.INSTANCE;
    }
}
