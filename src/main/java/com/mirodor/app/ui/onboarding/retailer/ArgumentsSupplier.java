/*
 * Supplies a fragment's arguments bundle on demand as a no-argument function, and fails fast when
 * the fragment has none.
 */
package com.mirodor.app.ui.onboarding.retailer;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ArgumentsSupplier extends Lambda<Bundle> implements Function0<Bundle> {

    final Fragment fragment;

    public ArgumentsSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Bundle invoke() {
        Bundle arguments = this.fragment.getArguments();
        // A fragment without arguments cannot give navigation arguments, so this throws instead of
        // returning null.
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
    }

}
