/*
 * Function0 that returns the fragment it was built with on every call. The manage fragment uses it
 * to make itself the view model store owner.
 */
package com.mirodor.app.ui.notifications_settings.commute_alert;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment $this_viewModels;

    public FragmentProvider(Fragment $receiver) {
        super(0);
        this.$this_viewModels = $receiver;
    }

    public final Fragment invoke() {
        return this.$this_viewModels;
    }
}
