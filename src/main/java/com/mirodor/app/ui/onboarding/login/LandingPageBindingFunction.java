package com.mirodor.app.ui.onboarding.login;

import android.view.View;

import app.binding.WelcomeScreenBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to WelcomeScreenBinding.bind, handed to the view-binding delegate. It
 * holds no state, so one shared instance serves every fragment.
 */
final class LandingPageBindingFunction extends FunctionReferenceImpl implements Function1<View, WelcomeScreenBinding> {

    public static final LandingPageBindingFunction INSTANCE = new LandingPageBindingFunction();

    LandingPageBindingFunction() {
        // Arity 1. The owner, name and signature identify the referenced bind method.
        super(1, WelcomeScreenBinding.class, "bind", "bind(Landroid/view/View;)Lcom/mirodor/app/databinding/FragmentLandingPageBinding;", 0);
    }

    @Override
    public final WelcomeScreenBinding invoke(View view) {
        return WelcomeScreenBinding.bind(view);
    }
}
