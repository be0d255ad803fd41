/*
 * Returns the ViewModelStore of the owner obtained from ownerLazy through t0_2.a, so the view
 * model is kept in, and cleared with, that owner's store.
 */
package com.mirodor.app.ui.notifications_settings;

import androidx.fragment.app.t0_2;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Lazy ownerLazy;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return t0_2.a(this.ownerLazy).getViewModelStore();
    }
}
