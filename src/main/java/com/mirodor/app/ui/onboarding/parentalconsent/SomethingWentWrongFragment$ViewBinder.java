package com.mirodor.app.ui.onboarding.parentalconsent;

import android.view.View;

import com.mirodor.app.databinding.FragmentSomethingWentWrongBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to FragmentSomethingWentWrongBinding.bind, used by the binding delegate. The
 * name and signature strings passed to super describe that bind method and must stay in step with
 * it.
 */
final class SomethingWentWrongFragment$ViewBinder extends FunctionReferenceImpl implements Function1<View, FragmentSomethingWentWrongBinding> {
    public static final SomethingWentWrongFragment$ViewBinder BINDER = new SomethingWentWrongFragment$ViewBinder();

    SomethingWentWrongFragment$ViewBinder() {
        super(1, FragmentSomethingWentWrongBinding.class, "bind",
                "bind(Landroid/view/View;)Lcom/mirodor/app/databinding/FragmentSomethingWentWrongBinding;", 0);
    }

    @Override
    public final FragmentSomethingWentWrongBinding invoke(View view) {
        return FragmentSomethingWentWrongBinding.bind(view);
    }
}
