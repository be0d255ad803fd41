/*
 * Supplies the ViewModelStore in which the lazy view model is kept, read from the owner resolved
 * through ownerLazy.
 */
package com.mirodor.app.ui.notifications_settings;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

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
        // No store is cached here; each invoke asks the owner again.
        return FragmentViewModelLazyKt.a(ownerLazy).getViewModelStore();
    }
}
