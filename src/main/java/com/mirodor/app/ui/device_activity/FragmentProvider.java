/*
 * Zero-argument function that always returns the fragment it was built with, so lazy owner lookups
 * can use that fragment as its own store owner.
 */
package com.mirodor.app.ui.device_activity;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
