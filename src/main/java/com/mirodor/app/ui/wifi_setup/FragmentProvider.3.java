/*
 * Producer that always returns the fragment it was built with, so the fragment acts as its own
 * view model store owner.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
	final Fragment $this_viewModels;

	public FragmentProvider(Fragment $this_viewModels) {
		super(0);
		this.$this_viewModels = $this_viewModels;
	}

	@Override
	public final Fragment invoke() {
		return $this_viewModels;
	}
}
