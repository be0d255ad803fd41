/*
 * Turns a producer into a ViewModelStoreOwner by casting its result, so a result that is not an
 * owner throws ClassCastException. It is wrapped in a lazy, so the store, extras and factory
 * providers share one owner.
 */
package com.mirodor.app.ui.notifications_settings.charge_alert;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    final Function0 producer;

    public OwnerProvider(Function0 producer) {
        super(0);
        this.producer = producer;
    }

    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.producer.invoke();
    }
}
