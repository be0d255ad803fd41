/*
 * Supplies the ViewModelStore that keeps the view model, and it is taken from the shared owner
 * each time it is asked for.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

	final Lazy ownerLazy;
    public ViewModelStoreProvider(Lazy ownerLazy) {
    	
        super(0);
        this.ownerLazy = ownerLazy;
        
    }

    @Override
    public final ViewModelStore invoke() {
    	ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(ownerLazy);
		// Because the owner's store is used, every request for the same view model class through
		// the same owner gets the same instance.
		ViewModelStore viewModelStore = owner.getViewModelStore();
		return viewModelStore;
    }
}
