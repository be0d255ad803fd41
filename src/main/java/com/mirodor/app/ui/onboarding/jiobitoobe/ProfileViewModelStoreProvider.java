/*
 * Returns the ViewModelStore of the back stack entry held in a Lazy. View models requested by
 * ProfileSelectionFragment therefore live as long as that navigation graph entry, not as long as
 * the fragment. Reading the Lazy triggers the back stack lookup the first time.
 */
package com.mirodor.app.ui.onboarding.jiobitoobe;

import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class ProfileViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Lazy backStackEntry;
    final KProperty property;

    public ProfileViewModelStoreProvider(Lazy backStackEntry, KProperty property) {
        super(0);
        this.backStackEntry = backStackEntry;
        this.property = property;
    }

    @Override
    public final ViewModelStore invoke() {
        NavBackStackEntry ret = (NavBackStackEntry) this.backStackEntry.getValue();
        // Each check throws NullPointerException naming the expression if its value is null.
        Intrinsics.checkNotNullExpressionValue(ret, "backStackEntry");
        ViewModelStore vmStore = ret.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(vmStore, "backStackEntry.viewModelStore");
        return vmStore;
    }
}
