/*
 * Adapts any Function0 into one whose result is cast to ViewModelStoreOwner, and the cast throws
 * ClassCastException when the wrapped function returns something else. It is used as the
 * initializer of the owner lazy.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    final Function0 provider;

    public ViewModelStoreOwnerProvider(Function0 provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner)this.provider.invoke();
    }
}
