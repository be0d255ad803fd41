/*
 * Supplies the fragment's arguments Bundle to NavArgsLazy, which builds the navigation arguments
 * from it on first access. A fragment with no arguments raises IllegalStateException naming the
 * fragment, instead of returning null.
 */
package com.mirodor.app.ui.onboarding.parentalconsent;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SomethingWentWrongFragment$ArgumentsSupplier extends Lambda<Bundle> implements Function0<Bundle> {
    final Fragment fragment;

    public SomethingWentWrongFragment$ArgumentsSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle mArguments = this.fragment.getArguments();
        if (mArguments != null) {
            return mArguments;
        }
        throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
    }
}
