package com.mirodor.app.ui.onboarding.retailer;

import androidx.fragment.app.Fragment;

import d4.a_2;

import wy.q_2;

public final class ActivatingServiceFragment$CreationExtrasProvider extends q_2<a_2> implements vy.a_2<a_2> {
    final vy.a_2 extrasProducer;
    final Fragment fragment;

    public ActivatingServiceFragment$CreationExtrasProvider(vy.a_2 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    @Override
    public final a_2 invoke() {
        vy.a_2 producer = this.extrasProducer;
        a_2 creationExtras;
        if (producer != null) {
            creationExtras = (a_2)producer.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
        }

        creationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        wy.p_2.i(creationExtras, "requireActivity().defaultViewModelCreationExtras");
        return creationExtras;
    }
}
