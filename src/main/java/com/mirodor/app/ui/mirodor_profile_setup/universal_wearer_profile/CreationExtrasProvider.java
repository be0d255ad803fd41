/*
 * Chooses the CreationExtras for a ViewModel lazy: an explicit producer's result if it gives one,
 * else the default extras of the store owner held by the lazy. The owner is resolved only when the
 * producer is absent or returns null.
 */
package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements kotlin.jvm.functions.Function0<CreationExtras> {
    final kotlin.jvm.functions.Function0 $extrasProducer;
    final kotlin.Lazy $ownerLazy;

    public CreationExtrasProvider(kotlin.jvm.functions.Function0 extrasProducer, kotlin.Lazy ownerLazy) {
        super(0);
        this.$extrasProducer = extrasProducer;
        this.$ownerLazy = ownerLazy;
    }

    /**
     * Order of choice: the producer's extras, then the owner's default extras, and finally the
     * constant CreationExtras.a_3.b.
     */
    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        kotlin.jvm.functions.Function0 extrasProducer = this.$extrasProducer;
        // Both uses in UniversalWearerProfileFragment pass a null producer, so this branch is
        // skipped and the owner lazy is read every time.
        if (extrasProducer != null && (extras = (CreationExtras) extrasProducer.invoke()) != null) {
            return extras;
        }
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$ownerLazy.getValue());
        // An owner that does not implement HasDefaultViewModelProviderFactory gets
        // CreationExtras.Empty.INSTANCE instead.
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
