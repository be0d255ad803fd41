/*
 * Adapts FragmentActivationBinding.bind to a Kotlin one-argument function. The view-binding
 * delegate in ActivationFragment uses it to turn the fragment's already inflated root view into
 * its binding, and the single shared INSTANCE holds no state.
 */
package com.mirodor.app.ui.onboarding.jiobitoobe;

import android.view.View;

import com.mirodor.app.databinding.FragmentActivationBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ActivationBindingFunction extends FunctionReferenceImpl implements Function1 {
    public static final ActivationBindingFunction INSTANCE = new ActivationBindingFunction();

    ActivationBindingFunction() {
        // Arity 1 and the bind signature describe the static method that this reference stands
        // for.
        super(1, FragmentActivationBinding.class, "bind", "bind(Landroid/view/View;)Lcom/mirodor/app/databinding/FragmentActivationBinding;", 0);
    }

    @Override
    public Object invoke(Object p0) {
        // The untyped argument is cast to View, so passing anything else fails with
        // ClassCastException before any binding happens.
        return invoke((View) p0);
    }

    public final FragmentActivationBinding invoke(View p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return FragmentActivationBinding.bind(p0);
    }
}
