/*
 * Function1 that turns an inflated root view into its RecyclerListBinding. It is passed to the
 * manage fragment's view-binding delegate, and INSTANCE is the one shared instance.
 */
package com.mirodor.app.ui.notifications_settings.commute_alert;

import android.view.View;

import app.binding.RecyclerListBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class BindingFunction extends FunctionReferenceImpl implements Function1 {
    public static final BindingFunction INSTANCE = new BindingFunction();

    BindingFunction() {
        super(1, RecyclerListBinding.class, "bind", "bind(Landroid/view/View;)Lcom/mirodor/app/databinding/FragmentCommuteAlertsManageBinding;", 0);
    }

    /**
     * This is the untyped entry point the delegate calls; it casts its argument to View and
     * forwards to the typed overload below.
     */
    @Override
    public Object invoke(Object p0) {
        return invoke((View) p0);
    }

    public final RecyclerListBinding invoke(View p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return RecyclerListBinding.bind(p0);
    }
}
