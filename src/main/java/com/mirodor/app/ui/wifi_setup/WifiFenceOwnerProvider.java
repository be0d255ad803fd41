package com.mirodor.app.ui.wifi_setup;

import androidx.lifecycle.ViewModelStoreOwner;

public final class WifiFenceOwnerProvider extends wy.q_2<ViewModelStoreOwner> implements vy.a_2<ViewModelStoreOwner> {
    final vy.a_2 val$ownerProducer;

    public WifiFenceOwnerProvider(vy.a_2 ownerProducer) {
        super(0);
        this.val$ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        // A producer result that is not a ViewModelStoreOwner throws ClassCastException here.
        return (ViewModelStoreOwner)this.val$ownerProducer.invoke();
    }

}
