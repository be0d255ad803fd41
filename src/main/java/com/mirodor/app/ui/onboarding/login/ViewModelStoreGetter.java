/*
 * Returns the view model store of the owner held by a Lazy, resolving that owner on the first
 * call. The lazy may hold any store owner; the phone screen gives it one that yields the fragment
 * itself.
 */
package com.mirodor.app.ui.onboarding.login;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Lazy backStackEntryLazy;

    public ViewModelStoreGetter(Lazy backStackEntryLazy) {
        super(0);
        this.backStackEntryLazy = backStackEntryLazy;
    }

    @Override
    public ViewModelStore invoke() {
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) backStackEntryLazy.getValue());
        ViewModelStore store = owner.getViewModelStore();
        return store;
    }

}
