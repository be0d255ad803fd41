package com.mirodor.app.ui.wifi_setup;

import androidx.lifecycle.ViewModelStore;

/**
 * Supplies the nav graph entry's store, so view models kept there outlive this fragment and are
 * shared while that entry remains.
 */
public final class WifiErrorViewModelStoreProvider extends wy.q_2<ViewModelStore> implements vy.a_2<ViewModelStore> {
    final jy.h_2 val$backStackEntryLazy;
    final dz.i_2 val$property;

    public WifiErrorViewModelStoreProvider(jy.h_2 backStackEntryLazy, dz.i_2 property) {
        super(0);
        this.val$backStackEntryLazy = backStackEntryLazy;
        this.val$property = property;
    }

    @Override
    public final ViewModelStore invoke() {
        // The factory provider uses the same backStackEntryLazy, so store and factory come from
        // one entry.
        f4.k_2 backStackEntry = (f4.k_2) this.val$backStackEntryLazy.getValue();
        wy.p_2.i(backStackEntry, "backStackEntry");
        ViewModelStore viewModelStore = backStackEntry.getViewModelStore();
        wy.p_2.i(viewModelStore, "backStackEntry.viewModelStore");
        return viewModelStore;
    }

}
