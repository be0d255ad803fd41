/*
 * Hands the fragment's argument bundle to the nav-args lazy in WifiErrorFragment.
 */
package com.mirodor.app.ui.wifi_setup;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class WifiErrorArgumentsProvider extends kotlin.jvm.internal.Lambda<Bundle> implements kotlin.jvm.functions.Function0<Bundle> {
    final Fragment val$fragment;

    public WifiErrorArgumentsProvider(Fragment fragment) {
        super(0);
        this.val$fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle arguments = this.val$fragment.getArguments();
        // Null arguments cannot be parsed into WifiErrorFragmentArgs, so this throws an
        // IllegalStateException that names the fragment instead of returning null.
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this.val$fragment + " has null arguments");
        } else {
            return arguments;
        }
    }
}
