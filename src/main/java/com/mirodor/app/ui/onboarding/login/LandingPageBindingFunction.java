package com.mirodor.app.ui.onboarding.login;

import android.view.View;

import app.binding.WelcomeScreenBinding;

import kotlin.jvm.functions.Function1;

/**
 * Function reference to WelcomeScreenBinding.bind, handed to the view-binding delegate. It
 * holds no state, so one shared instance serves every fragment.
 */
final class LandingPageBindingFunction implements Function1<View, WelcomeScreenBinding> {

    public static final LandingPageBindingFunction INSTANCE = new LandingPageBindingFunction();

    LandingPageBindingFunction() {
    }

    @Override
    public final WelcomeScreenBinding invoke(View view) {
        return WelcomeScreenBinding.bind(view);
    }
}
