package com.mirodor.app.ui.account.upgradeplan;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import jy.Lazy;

import vy.Function0;

import wy.Lambda;

public final class UpgradePlanFragment$ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Lazy $owner$delegate;

    public UpgradePlanFragment$ViewModelStoreProvider(Lazy ownerLazy) {
        super(0);
        this.$owner$delegate = ownerLazy;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStoreOwner owner;
        owner = FragmentViewModelLazyKt.a(this.$owner$delegate);
        return owner.getViewModelStore();
    }
}
