/*
 * Function that returns the fragment it was built with; it starts the chain that OwnerProvider
 * uses to find the ViewModelStoreOwner.
 */
package com.mirodor.app.ui.notifications_settings.charge_alert;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final Fragment invoke() {
        return this.fragment;
    }
}
