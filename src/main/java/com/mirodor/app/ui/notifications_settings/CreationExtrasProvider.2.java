/*
 * Supplies the CreationExtras that a lazy view model is built with. It tries an optional
 * caller-supplied provider first, then falls back to the store owner held in ownerLazy.
 */
package com.mirodor.app.ui.notifications_settings;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 ownerProvider;

    final Lazy ownerLazy;

    public CreationExtrasProvider(Function0 ownerProvider, Lazy ownerLazy) {
        super(0);
        this.ownerProvider = ownerProvider;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 provider = ownerProvider;
        CreationExtras creationExtras;
        // A null ownerProvider, or one that yields null, drops through to the owner's defaults;
        // the fragment constructor passes null here.
        if (provider != null) {
            creationExtras = (CreationExtras)provider.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
        }

        ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(ownerLazy);
        HasDefaultViewModelProviderFactory factoryOwner;
        // A null owner, or an owner without a default factory, gets CreationExtras.Empty rather
        // than null.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory)owner;
        } else {
            factoryOwner = null;
        }

        if (factoryOwner != null) {
            creationExtras = factoryOwner.getDefaultViewModelCreationExtras();
        } else {
            creationExtras = CreationExtras.Empty.INSTANCE;
        }
        return creationExtras;
    }
}
