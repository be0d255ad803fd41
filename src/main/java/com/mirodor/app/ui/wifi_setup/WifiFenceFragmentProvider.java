/*
 * Returns the captured fragment unchanged; WifiFenceFragment uses it as the owner producer, so its
 * view model is scoped to the fragment itself.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.fragment.app.Fragment;

public final class WifiFenceFragmentProvider extends kotlin.jvm.internal.Lambda<Fragment> implements kotlin.jvm.functions.Function0<Fragment> {
    final Fragment val$fragment;

    public WifiFenceFragmentProvider(Fragment fragment) {
        super(0);
        this.val$fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.val$fragment;
    }

}
