/*
 * Supplies a fragment's arguments Bundle as a no-argument function; NavArgsLazy reads navigation
 * arguments through it.
 */
package com.mirodor.app.ui.account;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    final Fragment fragment;

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle arguments = fragment.getArguments();
        // Navigation args cannot be parsed without a Bundle, so a missing one is an error rather
        // than an empty default.
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
        return arguments;
    }
}
