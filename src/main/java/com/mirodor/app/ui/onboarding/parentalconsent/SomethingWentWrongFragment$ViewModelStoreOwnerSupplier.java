/*
 * Casts the wrapped supplier's result to ViewModelStoreOwner. A result of another type fails with
 * ClassCastException when the owner Lazy first resolves.
 */
package com.mirodor.app.ui.onboarding.parentalconsent;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SomethingWentWrongFragment$ViewModelStoreOwnerSupplier extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    final Function0 supplier;

    public SomethingWentWrongFragment$ViewModelStoreOwnerSupplier(Function0 supplier) {
        super(0);
        this.supplier = supplier;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.supplier.invoke();
    }
}
