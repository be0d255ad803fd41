/*
 * Turns the fragment provider into the ViewModelStoreOwner for the view-model lazy, casting
 * whatever ownerProvider returns.
 */
package com.mirodor.app.ui.notifications_settings;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    final Function0 ownerProvider;

    public StoreOwnerProvider(Function0 ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        // A result that is not a ViewModelStoreOwner fails with ClassCastException.
        return (ViewModelStoreOwner)ownerProvider.invoke();
    }
}
