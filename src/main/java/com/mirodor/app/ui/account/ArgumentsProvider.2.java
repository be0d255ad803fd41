/*
 * Supplies a fragment's arguments Bundle on demand. EditPhoneNumberFragment hands it to
 * NavArgsLazy, so its navigation args are always read from this Bundle.
 */
package com.mirodor.app.ui.account;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    final Fragment $this_navArgs;
    
    public ArgumentsProvider(final Fragment $this_navArgs) {
        super(0);
        this.$this_navArgs = $this_navArgs;
    }
    
    @Override
    public final Bundle invoke() {
        final Bundle arguments = this.$this_navArgs.getArguments();
        if (arguments != null) {
            return arguments;
        }
        // A null Bundle is never returned: it throws IllegalStateException naming the fragment, so
        // a missing-args error surfaces at first args access.
        final StringBuilder sb = new StringBuilder();
        sb.append("Fragment ");
        sb.append(this.$this_navArgs);
        sb.append(" has null arguments");
        throw new IllegalStateException(sb.toString());
    }
}
