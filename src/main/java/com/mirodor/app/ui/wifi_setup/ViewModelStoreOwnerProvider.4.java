/*
 * Turns an untyped owner producer into a ViewModelStoreOwner producer; the fragment wraps it in a
 * lazy so it runs only once.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    public ViewModelStoreOwnerProvider(Function0 function0) {
        super(0);
        this.ownerProducer = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        // The cast fails with ClassCastException if the producer returns something that is not a
        // ViewModelStoreOwner.
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ownerProducer.invoke();
        return viewModelStoreOwner;
    }

    final Function0 ownerProducer;


}
