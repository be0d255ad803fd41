/*
 * Supplies CreationExtras for creating a view model. It uses extras from the optional provider
 * first, then the default extras of the lazily resolved owner, and finally the Empty set.
 * HomeWifiHealthCheckFragment passes null as the provider, so there only the owner fallback
 * applies.
 */
package com.mirodor.app.ui.wifi_setup;

public final class CreationExtrasProvider extends kotlin.jvm.internal.Lambda<androidx.lifecycle.viewmodel.CreationExtras> implements kotlin.jvm.functions.Function0<androidx.lifecycle.viewmodel.CreationExtras> {
    final kotlin.jvm.functions.Function0 provider;
    final kotlin.Lazy ownerLazy;

    public CreationExtrasProvider(kotlin.jvm.functions.Function0 provider, kotlin.Lazy ownerLazy) {
        super(0);
        this.provider = provider;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final androidx.lifecycle.viewmodel.CreationExtras invoke() {
        androidx.lifecycle.viewmodel.CreationExtras extras;
        kotlin.jvm.functions.Function0 function0 = provider;
        // A provider that is null, or one that returns null, falls through to the owner. Reading
        // ownerLazy here resolves the owner on first use.
        if (function0 != null && (extras = (androidx.lifecycle.viewmodel.CreationExtras) function0.invoke()) != null) {
            return extras;
        }
        androidx.lifecycle.ViewModelStoreOwner owner = (androidx.lifecycle.ViewModelStoreOwner) ownerLazy.getValue();
        androidx.lifecycle.HasDefaultViewModelProviderFactory factoryOwner = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner : null;
        // An owner that does not implement HasDefaultViewModelProviderFactory gets
        // CreationExtras.Empty instead of null.
        return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
    }
}
