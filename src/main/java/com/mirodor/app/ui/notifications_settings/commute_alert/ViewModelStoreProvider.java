/*
 * Function0 that returns the view model store of the owner held in the shared lazy. For the manage
 * fragment this is the fragment's own store, which is where its view model is kept.
 */
package com.mirodor.app.ui.notifications_settings.commute_alert;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Lazy $owner$delegate;

    public ViewModelStoreProvider(Lazy $ownerProducer) {
        super(0);
        this.$owner$delegate = $ownerProducer;
    }

    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) this.$owner$delegate.getValue()).getViewModelStore();
    }
}
