package com.mirodor.app.ui.onboarding.login;

import android.view.View;

import app.binding.PasswordResetBinding;

import kotlin.jvm.functions.Function1;

/**
 * Function reference to PasswordResetBinding.bind, handed to the view-binding delegate. It
 * holds no state, so one shared instance serves every fragment.
 */
final class PasswordResetBindingFunction implements Function1<View, PasswordResetBinding> {

    public static final PasswordResetBindingFunction INSTANCE = new PasswordResetBindingFunction();

    PasswordResetBindingFunction() {
    }

    @Override
    public final PasswordResetBinding invoke(View view) {
        return PasswordResetBinding.bind(view);
    }
}
