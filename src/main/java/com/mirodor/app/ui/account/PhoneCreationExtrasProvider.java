/*
 * Produces the CreationExtras for EditPhoneNumberFragment's view model. Non-null extras from an
 * explicit producer take precedence; otherwise the owner's default extras are used, or
 * CreationExtras.Empty if the owner has no defaults. The owner is read from the lazy shared with
 * PhoneViewModelStoreProvider and PhoneViewModelFactoryProvider.
 */
package com.mirodor.app.ui.account;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhoneCreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0<? extends CreationExtras> $extrasProducer;
    final Lazy<? extends ViewModelStoreOwner> $ownerProducer;
    
    public PhoneCreationExtrasProvider(final Function0<? extends CreationExtras> $extrasProducer, final Lazy<? extends ViewModelStoreOwner> $ownerProducer) {
        super(0);
        this.$extrasProducer = $extrasProducer;
        this.$ownerProducer = $ownerProducer;
    }
    
    @Override
    public final CreationExtras invoke() {
        Object extras;
        // EditPhoneNumberFragment passes null, so in that use the owner path below decides.
        if ($extrasProducer != null) {
            extras = $extrasProducer.invoke();
            if (extras != null) {
                return (CreationExtras)extras;
            }
        }
        // getValue computes the owner only on the first call; a Fragment implements
        // HasDefaultViewModelProviderFactory, so that owner takes the first branch.
        final ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) $ownerProducer.getValue());
        CreationExtras defaultViewModelCreationExtras;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            defaultViewModelCreationExtras = ((HasDefaultViewModelProviderFactory)owner).getDefaultViewModelCreationExtras();
        }
        else {
            defaultViewModelCreationExtras = CreationExtras.Empty.INSTANCE;
        }
        return defaultViewModelCreationExtras;
    }
}
