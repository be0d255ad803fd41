package com.mirodor.app.ui.wifi_setup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

public final class WifiFenceCreationExtrasProvider extends wy.q_2<d4.a_2> implements vy.a_2<d4.a_2> {
    final vy.a_2 val$extrasProducer;
    final jy.h_2 val$owner$delegate;

    public WifiFenceCreationExtrasProvider(vy.a_2 extrasProducer, jy.h_2 owner) {
        super(0);
        this.val$extrasProducer = extrasProducer;
        this.val$owner$delegate = owner;
    }

    @Override
    public final d4.a_2 invoke() {
        // Order: the explicit producer's non-null result first, then the owner's default extras,
        // then d4.a_2.a_3.b.
        vy.a_2 extrasProducer = this.val$extrasProducer;
        d4.a_2 extras;
        // WifiFenceFragment passes null as the producer, so the owner branch decides there.
        if (extrasProducer != null) {
            extras = (d4.a_2)extrasProducer.invoke();
            if (extras != null) {
                return extras;
            }
        }

        ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(this.val$owner$delegate);
        // An owner without HasDefaultViewModelProviderFactory gets d4.a_2.a_3.b.
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        } else {
            extras = d4.a_2.a_3.b;
        }

        return extras;
    }

}
