package com.mirodor.app.ui.notifications_settings;

import android.view.View;

import databinding.FragmentTrustedPlaceNotificationsBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference to FragmentTrustedPlaceNotificationsBinding.bind, used by the binding
 * delegate. It holds no state, so one shared INSTANCE serves every fragment.
 */
final class BindingFunction extends FunctionReferenceImpl
        implements Function1<View, FragmentTrustedPlaceNotificationsBinding> {
    public static final BindingFunction INSTANCE = new BindingFunction();

    BindingFunction() {
        super(1, FragmentTrustedPlaceNotificationsBinding.class, "bind",
                "bind(Landroid/view/View;)Lcom/mirodor/app/databinding/FragmentTrustedPlaceNotificationsBinding;", 0);
    }

    @Override
    public final FragmentTrustedPlaceNotificationsBinding invoke(View p0) {
        // A null view throws here before bind runs.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return FragmentTrustedPlaceNotificationsBinding.bind(p0);
    }
}
