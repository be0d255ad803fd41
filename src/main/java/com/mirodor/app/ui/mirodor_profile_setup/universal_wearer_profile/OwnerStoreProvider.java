package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile;

import androidx.lifecycle.y0_2;

import vy.a_2;

import wy.q_2;

/**
 * Casts whatever the producer returns to y0_2, so a producer of any other type fails here.
 */
public final class OwnerStoreProvider extends q_2<y0_2> implements a_2<y0_2> {
    final a_2 $ownerProducer;

    public OwnerStoreProvider(a_2 ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override
    public final y0_2 invoke() {
        return (y0_2) this.$ownerProducer.invoke();
    }
}
