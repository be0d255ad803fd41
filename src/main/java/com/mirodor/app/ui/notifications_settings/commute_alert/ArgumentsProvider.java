/*
 * Function0 that yields a fragment's argument bundle when called. NavArgsLazy in the manage
 * fragment uses it to parse the fragment's arguments.
 */
package com.mirodor.app.ui.notifications_settings.commute_alert;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    final Fragment $this_navArgs;

    public ArgumentsProvider(Fragment $receiver) {
        super(0);
        this.$this_navArgs = $receiver;
    }

    /**
     * Throws instead of returning null, so a fragment opened without arguments fails at the first
     * args read and the message names that fragment.
     */
    public final Bundle invoke() {
        Bundle arguments = this.$this_navArgs.getArguments();
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + this.$this_navArgs + " has null arguments");
    }
}
