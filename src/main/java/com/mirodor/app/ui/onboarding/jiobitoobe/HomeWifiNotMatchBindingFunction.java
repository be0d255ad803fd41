/*
 * Adapts FragmentHomeWifiNotMatchBinding.bind to a Kotlin one-argument function. The view-binding
 * delegate in HomeWifiNotMatchFragment uses it to bind the existing root view without
 * re-inflating, and the shared INSTANCE has no state.
 */
package com.mirodor.app.ui.onboarding.jiobitoobe;

import android.view.View;

import com.mirodor.app.databinding.FragmentHomeWifiNotMatchBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class HomeWifiNotMatchBindingFunction extends FunctionReferenceImpl implements Function1 {
    public static final HomeWifiNotMatchBindingFunction INSTANCE = new HomeWifiNotMatchBindingFunction();

    HomeWifiNotMatchBindingFunction() {
        super(1, FragmentHomeWifiNotMatchBinding.class, "bind", "bind(Landroid/view/View;)Lcom/mirodor/app/databinding/FragmentHomeWifiNotMatchBinding;", 0);
    }

    @Override
    public Object invoke(Object p0) {
        // The untyped argument is cast to View; a different type fails with ClassCastException.
        return invoke((View) p0);
    }

    public final FragmentHomeWifiNotMatchBinding invoke(View p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return FragmentHomeWifiNotMatchBinding.bind(p0);
    }
}
