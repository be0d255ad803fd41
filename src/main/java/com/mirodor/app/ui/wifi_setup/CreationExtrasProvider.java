package com.mirodor.app.ui.wifi_setup;

public final class CreationExtrasProvider extends wy.q_2<d4.a_2> implements vy.a_2<d4.a_2> {
    final vy.a_2 provider;
    final jy.h_2 lazy;

    public CreationExtrasProvider(vy.a_2 provider, jy.h_2 lazy) {
        super(0);
        this.provider = provider;
        this.lazy = lazy;
    }

    @Override
    public final d4.a_2 invoke() {
        // Order: the given supplier's non-null extras first, then the owner's defaults if it can
        // provide them, otherwise a fixed fallback.
        d4.a_2 extras;
        vy.a_2 function0 = provider;
        // A null supplier, as the fragment passes, skips straight to the owner.
        if (function0 != null && (extras = (d4.a_2) function0.invoke()) != null) {
            return extras;
        }
        androidx.lifecycle.y0_2 owner = androidx.fragment.app.t0_2.a(lazy);
        androidx.lifecycle.k_2 factoryOwner = owner instanceof androidx.lifecycle.k_2 ? (androidx.lifecycle.k_2) owner : null;
        return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : d4.a_2.a_3.b;
    }
}
