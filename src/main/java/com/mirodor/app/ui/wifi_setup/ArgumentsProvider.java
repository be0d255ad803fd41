/*
 * Supplies the fragment's argument Bundle to a lazy argument reader and fails loudly when none was
 * set.
 */
package com.mirodor.app.ui.wifi_setup;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
	final Fragment $this_navArgs;

	public ArgumentsProvider(Fragment $this_navArgs) {
		super(0);
		this.$this_navArgs = $this_navArgs;
	}

	@Override
	public final Bundle invoke() {
		Bundle arguments = $this_navArgs.getArguments();
		// A fragment created without arguments gets no default here: the call throws
		// IllegalStateException naming the fragment.
		if (arguments != null) {
			return arguments;
		}
		throw new IllegalStateException("Fragment " + $this_navArgs + " has null arguments");
	}
}
