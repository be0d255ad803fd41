/*
 * Turns any producer function into one that returns a ViewModelStoreOwner. UpgradePlanFragment
 * passes the fragment provider and wraps this in a lazy.
 */
package com.mirodor.app.ui.account.upgradeplan;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class UpgradePlanFragment$OwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    final Function0 $ownerProducer;

    public UpgradePlanFragment$OwnerProvider(Function0 function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        // The result is cast, so a producer that returns something other than a
        // ViewModelStoreOwner fails here with ClassCastException.
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
