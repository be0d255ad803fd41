/*
 * Produces the creation extras that a view model factory receives. A producer supplied by the
 * caller comes first, and the store owner's defaults are the fallback.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
	final Function0 extrasProducer;
	final Lazy ownerLazy;
    public CreationExtrasProvider(Function0 extrasProducer, Lazy ownerLazy) {
        super(0);
        this.extrasProducer = extrasProducer;
		this.ownerLazy = ownerLazy;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras defaultViewModelCreationExtras;
		Function0 function0 = extrasProducer;
		// Falls back when there is no producer or when the producer returns null; a non-null
		// result from the producer is returned as is.
		if ((function0 == null || (defaultViewModelCreationExtras = (CreationExtras) function0.invoke()) == null)) {
			ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(ownerLazy);
			// An owner that offers no default factory yields CreationExtras.Empty instead of null,
			// so a plain owner still gives an empty extras set.
			HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
			if (factoryOwner != null) {
				defaultViewModelCreationExtras = factoryOwner.getDefaultViewModelCreationExtras();
			} else {
				defaultViewModelCreationExtras = CreationExtras.Empty.INSTANCE;
			}
		}
		return defaultViewModelCreationExtras;
    }


}
