package com.mirodor.app.ui.onboarding;

import android.view.View;

import databinding.FragmentCareTeamNotificationOobeBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless singleton that wraps bind, which throws if the view lacks the layout's required
 * children.
 */
final class BindingFactory extends FunctionReferenceImpl implements Function1<View, FragmentCareTeamNotificationOobeBinding> {
    public static final BindingFactory INSTANCE = new BindingFactory();

    BindingFactory() {
        super(1, FragmentCareTeamNotificationOobeBinding.class, "bind",
                "bind(Landroid/view/View;)Lcom/mirodor/app/databinding/FragmentCareTeamNotificationOobeBinding;", 0);
    }

    @Override
    public final FragmentCareTeamNotificationOobeBinding invoke(View p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return FragmentCareTeamNotificationOobeBinding.bind(p0);
    }
}
