/*
 * Supplies a fragment's arguments bundle to NavArgsLazy when its Args are first read.
 */
package com.mirodor.app.ui.onboarding;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    final Fragment $this_navArgs;
    public ArgumentsProvider(Fragment $receiver) {
        super(0);
        $this_navArgs = $receiver;
    }

    @Override
    public final Bundle invoke() {
        Bundle arguments = $this_navArgs.getArguments();
        // Fails with IllegalStateException naming the fragment rather than handing back a null
        // bundle.
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + String.valueOf($this_navArgs) + " has null arguments");
        }
        return arguments;
    }
}
