/*
 * A single shared function object that turns an inflated root View into an
 * UpgradePlanFragmentBinding by calling its static bind method. UpgradePlanFragment passes
 * INSTANCE to its view binding delegate.
 */
package com.mirodor.app.ui.account.upgradeplan;

import android.view.View;

import com.mirodor.app.databinding.UpgradePlanFragmentBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class UpgradePlanFragment$ViewBindingFunction extends FunctionReferenceImpl implements Function1 {
    public static final UpgradePlanFragment$ViewBindingFunction INSTANCE = new UpgradePlanFragment$ViewBindingFunction();

    UpgradePlanFragment$ViewBindingFunction() {
        // The arity 1, owner class, name and JVM signature describe the referenced bind method to
        // Kotlin reflection.
        super(1, UpgradePlanFragmentBinding.class, "bind", "bind(Landroid/view/View;)Lcom/mirodor/app/databinding/UpgradePlanFragmentBinding;", 0);
    }

    @Override
    public Object invoke(Object p0) {
        // Untyped entry used through Function1: it casts the argument to View, which fails on any
        // other type.
        return invoke((View) p0);
    }

    public final UpgradePlanFragmentBinding invoke(View p02) {
        Intrinsics.checkNotNullParameter(p02, "p0");
        return UpgradePlanFragmentBinding.bind(p02);
    }
}
