/*
 * Single-argument function wrapping FragmentActivatingBinding.bind, so the view-binding delegate
 * can turn the fragment's root View into the generated binding. One shared INSTANCE is used.
 */
package com.mirodor.app.ui.onboarding.retailer;

import android.view.View;

import com.mirodor.app.databinding.FragmentActivatingBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class ActivatingServiceFragment$BindingFunction extends FunctionReferenceImpl implements Function1 {
    public static final ActivatingServiceFragment$BindingFunction INSTANCE = new ActivatingServiceFragment$BindingFunction();

    ActivatingServiceFragment$BindingFunction() {
        super(1, FragmentActivatingBinding.class, "bind", "bind(Landroid/view/View;)Lcom/mirodor/app/databinding/FragmentActivatingBinding;", 0);
    }

    /**
     * Untyped entry point required by Function1. It casts to View and delegates, so a non-View
     * argument throws ClassCastException.
     */
    @Override
    public Object invoke(Object p0) {
        return invoke((View) p0);
    }

    public final FragmentActivatingBinding invoke(View p0) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p0, "p0");
        return FragmentActivatingBinding.bind(p0);
    }
}
