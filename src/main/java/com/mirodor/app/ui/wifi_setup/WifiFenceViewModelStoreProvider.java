/*
 * Returns the store of the lazily resolved owner. In WifiFenceFragment that is the fragment's own
 * store, so WifiFenceViewModel lives for the fragment's lifetime rather than its view's.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

public final class WifiFenceViewModelStoreProvider extends kotlin.jvm.internal.Lambda<ViewModelStore> implements kotlin.jvm.functions.Function0<ViewModelStore> {
    final kotlin.Lazy val$owner$delegate;

    public WifiFenceViewModelStoreProvider(kotlin.Lazy owner) {
        super(0);
        this.val$owner$delegate = owner;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) this.val$owner$delegate.getValue()).getViewModelStore();
    }

}
