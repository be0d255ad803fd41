/*
 * Hands the fragment's argument bundle to WifiFenceFragment's nav-args lazy.
 */
package com.mirodor.app.ui.wifi_setup;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class WifiFenceArgumentsProvider extends kotlin.jvm.internal.Lambda<Bundle> implements kotlin.jvm.functions.Function0<Bundle> {
    final Fragment val$fragment;

    public WifiFenceArgumentsProvider(Fragment fragment) {
        super(0);
        this.val$fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle arguments = this.val$fragment.getArguments();
        // With no bundle there is nothing to parse, so this throws an IllegalStateException that
        // names the fragment.
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this.val$fragment + " has null arguments");
        } else {
            return arguments;
        }
    }

}
