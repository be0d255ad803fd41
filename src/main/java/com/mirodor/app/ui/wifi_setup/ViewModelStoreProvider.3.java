/*
 * Returns the ViewModelStore of the lazily resolved owner, so the view model lives in that owner's
 * store. The first call forces the lazy to run its initializer, and later calls reuse the owner it
 * produced.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Lazy ownerLazy;

    public ViewModelStoreProvider(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner)this.ownerLazy.getValue();
        return owner.getViewModelStore();
    }
}
