/*
 * Supplies the ViewModelStore that holds the upgrade plan view model. The store comes from the
 * owner resolved through the shared Lazy, so the view model lives as long as that owner's store.
 */
package com.mirodor.app.ui.account.upgradeplan;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class UpgradePlanFragment$ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Lazy $owner$delegate;

    public UpgradePlanFragment$ViewModelStoreProvider(Lazy ownerLazy) {
        super(0);
        this.$owner$delegate = ownerLazy;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStoreOwner owner;
        // The first read of the Lazy resolves the owner, and later reads return the cached value.
        owner = ((ViewModelStoreOwner) this.$owner$delegate.getValue());
        return owner.getViewModelStore();
    }
}
