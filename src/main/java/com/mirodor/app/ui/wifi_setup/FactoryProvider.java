/*
 * Chooses the ViewModelProvider.Factory for a view model lazily. It uses the store owner's own
 * default factory when there is one, and otherwise the fragment's default factory.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
	final Fragment $this_viewModels;
	
	final Lazy ownerLazy;

    public FactoryProvider(Fragment $this_viewModels, Lazy ownerLazy) {
        super(0);
        this.$this_viewModels = $this_viewModels;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Reading ownerLazy here resolves the shared owner on first use, and later reads reuse
        // that same instance.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
		HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
		ViewModelProvider.Factory defaultViewModelProviderFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
		// Reached when the owner is not a HasDefaultViewModelProviderFactory or it returned no
		// factory.
		if (defaultViewModelProviderFactory == null) {
			defaultViewModelProviderFactory = $this_viewModels.getDefaultViewModelProviderFactory();
			// Throws NullPointerException if the fragment also reports no factory, instead of
			// handing null to the view model lazy.
			Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
		}
		return defaultViewModelProviderFactory;
    }
}
