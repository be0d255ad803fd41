/*
 * Gives the wrapped fragment's arguments Bundle as a zero-argument function. UpgradePlanFragment
 * hands it to NavArgsLazy, so the navigation arguments are read only on first use.
 */
package com.mirodor.app.ui.account.upgradeplan;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class UpgradePlanFragment$ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    final Fragment $this_navArgs;

    public UpgradePlanFragment$ArgumentsProvider(Fragment fragment) {
        super(0);
        this.$this_navArgs = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle arguments = this.$this_navArgs.getArguments();
        // A fragment opened without an arguments Bundle has no navigation args to parse, so this
        // throws IllegalStateException naming the fragment instead of returning null.
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + this.$this_navArgs + " has null arguments");
    }
}
