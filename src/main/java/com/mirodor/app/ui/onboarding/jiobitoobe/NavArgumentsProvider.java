/*
 * Supplies the fragment's argument Bundle to NavArgsLazy. The Bundle is read when the args are
 * first needed, not at construction. If the fragment has no arguments, it throws
 * IllegalStateException naming the fragment instead of returning null.
 */
package com.mirodor.app.ui.onboarding.jiobitoobe;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    final Fragment fragment;

    public NavArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        final Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            return arguments;
        } else {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
    }
}
