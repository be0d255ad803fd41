/*
 * Supplies CreationExtras for lazily created view models. It prefers an explicit extras producer
 * when one is given and returns non-null. Otherwise it takes the default extras of the lazily
 * resolved ViewModelStoreOwner, or empty extras when that owner offers no defaults.
 */
package com.mirodor.app.ui.onboarding;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 $extrasProducer;
    final Lazy $owner$delegate;
    public CreationExtrasProvider(Function0 $extrasProducer, Lazy $owner$delegate) {
        super(0);
        this.$extrasProducer = $extrasProducer;
        this.$owner$delegate = $owner$delegate;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 producer = $extrasProducer;
        CreationExtras extras;
        // A null producer, or a producer that returns null, falls through to the owner's defaults.
        if (producer != null) {
            extras = (CreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        // Resolving the owner lazy here may trigger its lookup; for a back stack entry, that means
        // a NavController lookup.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) $owner$delegate.getValue());
        HasDefaultViewModelProviderFactory factoryOwner;
        // Only owners that also implement HasDefaultViewModelProviderFactory carry default extras.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        } else {
            // Used when the owner has no defaults, so callers never receive null.
            extras = CreationExtras.Empty.INSTANCE;
        }
        return extras;
    }
}
