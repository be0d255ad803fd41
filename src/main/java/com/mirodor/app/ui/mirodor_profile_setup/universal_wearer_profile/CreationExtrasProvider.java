package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile;

import androidx.fragment.app.t0_2;
import androidx.lifecycle.k_2;
import androidx.lifecycle.y0_2;

import d4.a_2;

import wy.q_2;

public final class CreationExtrasProvider extends q_2<a_2> implements vy.a_2<a_2> {
    final vy.a_2 $extrasProducer;
    final jy.h_2 $ownerLazy;

    public CreationExtrasProvider(vy.a_2 extrasProducer, jy.h_2 ownerLazy) {
        super(0);
        this.$extrasProducer = extrasProducer;
        this.$ownerLazy = ownerLazy;
    }

    /**
     * Order of choice: the producer's extras, then the owner's default extras, and finally the
     * constant a_2.a_3.b.
     */
    @Override
    public final a_2 invoke() {
        a_2 extras;
        vy.a_2 extrasProducer = this.$extrasProducer;
        // A producer that returns null falls through to the owner, the same as having no producer.
        if (extrasProducer != null && (extras = (a_2) extrasProducer.invoke()) != null) {
            return extras;
        }
        y0_2 owner = t0_2.a(this.$ownerLazy);
        k_2 factoryOwner = owner instanceof k_2 ? (k_2) owner : null;
        return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : a_2.a_3.b;
    }
}
