/*
 * Supplies the ViewModelStore of a lazily resolved owner, so view models are kept in that owner's
 * store.
 */
package com.mirodor.app.ui.onboarding;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class OwnerStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Lazy $owner$delegate;
    public OwnerStoreProvider(Lazy $owner$delegate) {
        super(0);
        this.$owner$delegate = $owner$delegate;
    }

    @Override
    public final ViewModelStore invoke() {
        // Resolves the owner lazy on first call and reads its store each time it is invoked.
        return ((ViewModelStoreOwner) $owner$delegate.getValue()).getViewModelStore();
    }
}
