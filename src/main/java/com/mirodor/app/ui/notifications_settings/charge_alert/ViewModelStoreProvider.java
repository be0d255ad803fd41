/*
 * Supplies the owner's ViewModelStore, where the charge alert view model is kept and looked up
 * again on later accesses; the shared owner lazy is resolved on the first call.
 */
package com.mirodor.app.ui.notifications_settings.charge_alert;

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

    public final ViewModelStore invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
    }
}
