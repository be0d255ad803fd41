/*
 * Turns a fragment producer into a ViewModelStoreOwner producer by calling it and casting the
 * result; the fragment wraps this in a lazy so it runs once.
 */
package com.mirodor.app.ui.account;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    final Function0<?> $this_viewModels;
    
    public OwnerProvider(final Function0<?> $this_viewModels) {
        super(0);
        this.$this_viewModels = $this_viewModels;
    }
    
    @Override
    public final ViewModelStoreOwner invoke() {
        // A result that is not a ViewModelStoreOwner fails here with ClassCastException.
        return (ViewModelStoreOwner) $this_viewModels.invoke();
    }
}
