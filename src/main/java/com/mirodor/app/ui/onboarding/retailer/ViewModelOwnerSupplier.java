/*
 * Turns any no-argument producer into a view model store owner supplier by calling the producer
 * and casting its result.
 */
package com.mirodor.app.ui.onboarding.retailer;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerSupplier extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {

    final Function0 ownerProducer;

    public ViewModelOwnerSupplier(Function0 function0) {
        super(0);
        this.ownerProducer = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelStoreOwner invoke() {
        // A producer that returns something other than a store owner fails here with a cast
        // exception.
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }

}
