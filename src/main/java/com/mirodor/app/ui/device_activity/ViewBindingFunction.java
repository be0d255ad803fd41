/*
 * Stateless function that binds an already inflated view to DeviceActivityFragmentBinding. The
 * single INSTANCE serves every call, and a null view is rejected before bind runs.
 */
package com.mirodor.app.ui.device_activity;

import kotlin.jvm.internal.Lambda;

import android.view.View;

import databinding.DeviceActivityFragmentBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ViewBindingFunction extends Lambda<DeviceActivityFragmentBinding> implements Function1<View, DeviceActivityFragmentBinding> {
    public static final ViewBindingFunction INSTANCE = new ViewBindingFunction();

    ViewBindingFunction() {
        super(1);
    }

    @Override
    public final DeviceActivityFragmentBinding invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "p0");
        return DeviceActivityFragmentBinding.bind(view);
    }
}
