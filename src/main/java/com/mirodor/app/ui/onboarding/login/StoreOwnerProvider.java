/*
 * Casts whatever the producer returns to a view model store owner. Wrapped in a Lazy, it defers
 * asking for the owner until a view model is first needed.
 */
package com.mirodor.app.ui.onboarding.login;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the view model store owner from the given producer
public final class StoreOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {

    final Function0 producer;

    public StoreOwnerProvider(Function0 producer) {
        super(0);
        this.producer = producer;
    }

    @Override
    public ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) producer.invoke();
    }

}
