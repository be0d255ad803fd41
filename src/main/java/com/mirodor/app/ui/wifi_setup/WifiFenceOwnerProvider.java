/*
 * Turns any producer into a ViewModelStoreOwner by casting its result. In WifiFenceFragment it
 * wraps WifiFenceFragmentProvider and runs once through a lazy.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.lifecycle.ViewModelStoreOwner;

public final class WifiFenceOwnerProvider extends kotlin.jvm.internal.Lambda<ViewModelStoreOwner> implements kotlin.jvm.functions.Function0<ViewModelStoreOwner> {
    final kotlin.jvm.functions.Function0 val$ownerProducer;

    public WifiFenceOwnerProvider(kotlin.jvm.functions.Function0 ownerProducer) {
        super(0);
        this.val$ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        // A producer that returns something other than a ViewModelStoreOwner causes a
        // ClassCastException here.
        return (ViewModelStoreOwner)this.val$ownerProducer.invoke();
    }

}
