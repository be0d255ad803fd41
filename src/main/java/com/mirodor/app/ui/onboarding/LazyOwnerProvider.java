/*
 * Adapts an owner-producing function, casting its result to ViewModelStoreOwner, so it can back a
 * lazy owner.
 */
package com.mirodor.app.ui.onboarding;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LazyOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    final Function0 $ownerProducer;
    public LazyOwnerProvider(Function0 $receiver) {
        super(0);
        $ownerProducer = $receiver;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        // Calls the producer again on each invocation. Caching comes only from the Lazy that wraps
        // this provider.
        return (ViewModelStoreOwner) $ownerProducer.invoke();
    }
}
