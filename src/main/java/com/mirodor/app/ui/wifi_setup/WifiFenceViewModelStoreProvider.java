package com.mirodor.app.ui.wifi_setup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

public final class WifiFenceViewModelStoreProvider extends wy.q_2<ViewModelStore> implements vy.a_2<ViewModelStore> {
    final jy.h_2 val$owner$delegate;

    public WifiFenceViewModelStoreProvider(jy.h_2 owner) {
        super(0);
        this.val$owner$delegate = owner;
    }

    @Override
    public final ViewModelStore invoke() {
        // Uses the owner's store, so view models stored there last as long as that store.
        return FragmentViewModelLazyKt.a(this.val$owner$delegate).getViewModelStore();
    }

}
