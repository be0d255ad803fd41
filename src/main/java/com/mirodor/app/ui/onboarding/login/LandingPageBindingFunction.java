package com.mirodor.app.ui.onboarding.login;

import android.view.View;

import databinding.FragmentLandingPageBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to FragmentLandingPageBinding.bind, handed to the view-binding delegate. It
 * holds no state, so one shared instance serves every fragment.
 */
final class LandingPageBindingFunction extends FunctionReferenceImpl implements Function1<View, FragmentLandingPageBinding> {

    public static final LandingPageBindingFunction INSTANCE = new LandingPageBindingFunction();

    LandingPageBindingFunction() {
        // Arity 1. The owner, name and signature identify the referenced bind method.
        super(1, FragmentLandingPageBinding.class, "bind", "bind(Landroid/view/View;)Lcom/mirodor/app/databinding/FragmentLandingPageBinding;", 0);
    }

    @Override
    public final FragmentLandingPageBinding invoke(View view) {
        return FragmentLandingPageBinding.bind(view);
    }
}
