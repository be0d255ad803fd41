/*
 * Picks the CreationExtras for the upgrade plan view model. Extras from an explicit producer come
 * first, then the default extras of the lazily resolved owner, and then an empty set. It shares
 * the owner Lazy with the store and factory providers, so all three see the same owner.
 */
package com.mirodor.app.ui.account.upgradeplan;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class UpgradePlanFragment$CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 $extrasProducer;
    final Lazy $owner$delegate;

    public UpgradePlanFragment$CreationExtrasProvider(Function0 function0, Lazy ownerLazy) {
        super(0);
        this.$extrasProducer = function0;
        this.$owner$delegate = ownerLazy;
    }

    @Override
    public final CreationExtras invoke() {
        ViewModelStoreOwner owner;
        CreationExtras extras;
        Function0 function0 = this.$extrasProducer;
        // A null producer, which is what UpgradePlanFragment passes, or a producer that returns
        // null falls through to the owner's extras.
        if (function0 != null && (extras = (CreationExtras) function0.invoke()) != null) {
            return extras;
        }
        owner = ((ViewModelStoreOwner) this.$owner$delegate.getValue());
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        // An owner that is not a HasDefaultViewModelProviderFactory has no default extras, so
        // CreationExtras.Empty is returned and the result is never null.
        return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
