/*
 * Zero-argument function that hands the fragment's argument Bundle to navigation-args parsing. It
 * reads the arguments each time it is invoked, so it only succeeds once the fragment has been
 * given arguments.
 */
package com.mirodor.app.ui.onboarding.retailer;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivatingServiceFragment$ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    final Fragment fragment;

    public ActivatingServiceFragment$ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle arguments = this.fragment.getArguments();
        // A fragment created without arguments cannot yield its nav args, so this fails fast and
        // puts the fragment's description in the message.
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
        } else {
            return arguments;
        }
    }
}
