/*
 * Function that binds an already inflated view to FragmentCareTeamNotificationOobeBinding, for use
 * by the view-binding delegate.
 */
package com.mirodor.app.ui.onboarding;

import android.view.View;

import databinding.FragmentCareTeamNotificationOobeBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

final class BindingFactory implements Function1<View, FragmentCareTeamNotificationOobeBinding> {
    /**
     * A single stateless instance is shared by every caller.
     */
    public static final BindingFactory INSTANCE = new BindingFactory();

    BindingFactory() {
    }

    @Override
    public final FragmentCareTeamNotificationOobeBinding invoke(View p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return FragmentCareTeamNotificationOobeBinding.bind(p0);
    }
}
