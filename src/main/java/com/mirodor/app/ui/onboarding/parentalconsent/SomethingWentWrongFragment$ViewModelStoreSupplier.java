/*
 * Returns the ViewModelStore of the shared owner on each call. That store holds
 * SomethingWentWrongViewModel, so the view model lives as long as the owner's store.
 */
package com.mirodor.app.ui.onboarding.parentalconsent;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SomethingWentWrongFragment$ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Lazy owner;

    public SomethingWentWrongFragment$ViewModelStoreSupplier(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
    }
}
