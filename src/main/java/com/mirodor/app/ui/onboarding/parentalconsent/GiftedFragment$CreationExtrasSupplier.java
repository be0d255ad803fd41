/*
 * Supplies the CreationExtras used when the fragment's view model is built. An explicit supplier
 * wins if it returns non-null. Otherwise the extras come from the lazily resolved store owner, or
 * are empty when that owner offers no defaults. GiftedFragment passes null as the supplier, so the
 * owner path is the one it takes.
 */
package com.mirodor.app.ui.onboarding.parentalconsent;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GiftedFragment$CreationExtrasSupplier extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 supplier;
    final Lazy owner;

    public GiftedFragment$CreationExtrasSupplier(Function0 supplier, Lazy owner) {
        super(0);
        this.supplier = supplier;
        this.owner = owner;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 function0 = this.supplier;
        CreationExtras defaultViewModelCreationExtras;
        // A null supplier, or one that returns null, falls through to the owner lookup below.
        if (function0 != null) {
            defaultViewModelCreationExtras = (CreationExtras) function0.invoke();
            if (defaultViewModelCreationExtras != null) {
                return defaultViewModelCreationExtras;
            }
        }
        // Reading the Lazy resolves the owner on first use. The store and factory suppliers share
        // the same Lazy, so all three see one owner instance.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.owner.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        if (hasDefaultViewModelProviderFactory != null) {
            defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        } else {
            // Owners without default-factory support get the empty extras instead of null, so
            // callers never receive null from this method.
            defaultViewModelCreationExtras = CreationExtras.Empty.INSTANCE;
        }
        return defaultViewModelCreationExtras;
    }
}
