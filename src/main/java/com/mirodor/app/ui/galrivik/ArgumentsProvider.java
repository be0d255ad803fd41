/*
 * Supplies a fragment's arguments bundle on demand; GalriVikManageFragment hands it to NavArgsLazy
 * as the bundle source for its navigation arguments.
 */
package com.mirodor.app.ui.galrivik;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {

    final Fragment fragment;

    @Override
    public final Bundle invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments == null) {
            // A fragment opened without arguments fails here instead of yielding an empty argument
            // set.
            throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
        } else {
            return arguments;
        }
    }

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }


}
