/*
 * Yields the ViewModelStore of the shared owner, where EditPhoneNumberFragment's view model is
 * kept between getViewModel calls.
 */
package com.mirodor.app.ui.account;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhoneViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Lazy<? extends ViewModelStoreOwner> $ownerProducer;
    
    public PhoneViewModelStoreProvider(final Lazy<? extends ViewModelStoreOwner> $ownerProducer) {
        super(0);
        this.$ownerProducer = $ownerProducer;
    }
    
    @Override
    public final ViewModelStore invoke() {
        // Reads the owner lazy on each call; the owner is computed only the first time.
        return ((androidx.lifecycle.ViewModelStoreOwner) this.$ownerProducer.getValue()).getViewModelStore();
    }
}
