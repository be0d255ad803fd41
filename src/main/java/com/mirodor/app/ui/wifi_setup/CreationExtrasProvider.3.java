/*
 * Chooses the CreationExtras used when a view model is created. An explicit provider wins when one
 * is given and it returns non-null. Otherwise the extras come from the lazily resolved owner's
 * defaults, or are the empty singleton when that owner has no default factory.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 provider;
    final Lazy ownerLazy;

    public CreationExtrasProvider(Function0 provider, Lazy ownerLazy) {
        super(0);
        this.provider = provider;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 extrasProvider = this.provider;
        if(extrasProvider != null) {
            extras = (CreationExtras) extrasProvider.invoke();
            if(extras != null) {
                return extras;
            }
        }

        // The fragment passes null for provider in both of its view model lazies, so this fallback
        // is the path taken there.
        ViewModelStoreOwner owner = (ViewModelStoreOwner)this.ownerLazy.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
        if(factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        } else {
            // An owner that only implements ViewModelStoreOwner gets the empty extras instance
            // instead of null.
            extras = CreationExtras.Empty.INSTANCE;
        }

        return extras;
    }
}
