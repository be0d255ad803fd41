/*
 * Wraps NotificationNamesBinding.bind as a one-argument Kotlin function, so a view-binding
 * delegate can turn a root View into its binding; callers pass the stateless shared INSTANCE.
 */
package com.mirodor.app.ui.notifications_settings;

import android.view.View;

import app.binding.NotificationNamesBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class BindingFunction extends FunctionReferenceImpl
        implements Function1 {
    public static final BindingFunction INSTANCE = new BindingFunction();

    BindingFunction() {
        super(1, NotificationNamesBinding.class, "bind",
                "bind(Landroid/view/View;)Lapp/binding/NotificationNamesBinding;", 0);
    }

    @Override
    public Object invoke(Object p0) {
        return invoke((View) p0);
    }

    public final NotificationNamesBinding invoke(View p0) {
        // A null View throws here, before bind is reached.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return NotificationNamesBinding.bind(p0);
    }
}
