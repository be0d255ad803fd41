package com.mirodor.app.ui.wifi_setup;

public final class ViewModelStoreProvider extends wy.q_2<androidx.lifecycle.x0_2> implements vy.a_2<androidx.lifecycle.x0_2> {
    final jy.h_2 ownerLazy;

    public ViewModelStoreProvider(jy.h_2 ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final androidx.lifecycle.x0_2 invoke() {
        // Reads the store from the owner behind ownerLazy each time it is invoked.
        return androidx.fragment.app.t0_2.a(ownerLazy).getViewModelStore();
    }
}
