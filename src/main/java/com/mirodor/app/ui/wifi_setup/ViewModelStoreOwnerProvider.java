/*
 * Adapts any zero-argument function into one typed to return a ViewModelStoreOwner by casting its
 * result. A non-owner result throws ClassCastException.
 */
package com.mirodor.app.ui.wifi_setup;

public final class ViewModelStoreOwnerProvider extends kotlin.jvm.internal.Lambda<androidx.lifecycle.ViewModelStoreOwner> implements kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStoreOwner> {
    final kotlin.jvm.functions.Function0 provider;

    public ViewModelStoreOwnerProvider(kotlin.jvm.functions.Function0 provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final androidx.lifecycle.ViewModelStoreOwner invoke() {
        return (androidx.lifecycle.ViewModelStoreOwner) provider.invoke();
    }
}
