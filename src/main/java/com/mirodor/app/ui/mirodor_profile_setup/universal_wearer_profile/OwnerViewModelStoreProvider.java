/*
 * Supplies the ViewModelStore of the owner held in a lazy, resolving the owner only when the store
 * is first requested.
 */
package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final kotlin.Lazy $ownerLazy;

    public OwnerViewModelStoreProvider(kotlin.Lazy ownerLazy) {
        super(0);
        this.$ownerLazy = ownerLazy;
    }

    @Override
    public final ViewModelStore invoke() {
        // The cast fails if the lazy holds anything other than a ViewModelStoreOwner; in the
        // fragment it holds the fragment itself.
        return ((ViewModelStoreOwner) this.$ownerLazy.getValue()).getViewModelStore();
    }
}
