package com.mirodor.app.ui.onboarding.login;

import android.view.View;

import app.binding.PasswordResetBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to PasswordResetBinding.bind, handed to the view-binding delegate. It
 * holds no state, so one shared instance serves every fragment.
 */
final class PasswordResetBindingFunction extends FunctionReferenceImpl implements Function1<View, PasswordResetBinding> {

    public static final PasswordResetBindingFunction INSTANCE = new PasswordResetBindingFunction();

    PasswordResetBindingFunction() {
        // Arity 1. The owner, name and signature identify the referenced bind method.
        super(1, PasswordResetBinding.class, "bind", "bind(Landroid/view/View;)Lcom/mirodor/app/databinding/FragmentPasswordResetBinding;", 0);
    }

    @Override
    public final PasswordResetBinding invoke(View view) {
        return PasswordResetBinding.bind(view);
    }
}
