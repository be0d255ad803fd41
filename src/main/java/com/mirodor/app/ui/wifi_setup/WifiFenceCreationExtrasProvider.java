/*
 * Supplies CreationExtras for WifiFenceViewModel. A non-null value from the producer wins;
 * otherwise the owner's default extras are used, or CreationExtras.Empty if the owner has no
 * default factory. WifiFenceFragment passes a null producer, so the owner path is the one taken
 * there.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

public final class WifiFenceCreationExtrasProvider extends kotlin.jvm.internal.Lambda<androidx.lifecycle.viewmodel.CreationExtras> implements kotlin.jvm.functions.Function0<androidx.lifecycle.viewmodel.CreationExtras> {
    final kotlin.jvm.functions.Function0 val$extrasProducer;
    final kotlin.Lazy val$owner$delegate;

    public WifiFenceCreationExtrasProvider(kotlin.jvm.functions.Function0 extrasProducer, kotlin.Lazy owner) {
        super(0);
        this.val$extrasProducer = extrasProducer;
        this.val$owner$delegate = owner;
    }

    @Override
    public final androidx.lifecycle.viewmodel.CreationExtras invoke() {
        kotlin.jvm.functions.Function0 extrasProducer = this.val$extrasProducer;
        androidx.lifecycle.viewmodel.CreationExtras extras;
        // A producer that returns null falls through to the owner branch just like a missing
        // producer.
        if (extrasProducer != null) {
            extras = (androidx.lifecycle.viewmodel.CreationExtras)extrasProducer.invoke();
            if (extras != null) {
                return extras;
            }
        }

        // Resolving the owner lazy here yields the fragment in WifiFenceFragment's wiring, so the
        // extras are the fragment's own defaults.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.val$owner$delegate.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        } else {
            // Owners without a default factory get empty extras rather than null.
            extras = androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
        }

        return extras;
    }

}
