package com.mirodor.app.ui.account;

import android.view.View;

import app.binding.ProfileEditBinding2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Exposes ProfileEditBinding2.bind as a Function1. The descriptor string must match
 * bind's signature, and one stateless instance is shared.
 */
final class ViewBindingFunction extends FunctionReferenceImpl implements Function1 {
    public static final ViewBindingFunction INSTANCE = new ViewBindingFunction();

    ViewBindingFunction() {
        super(1, ProfileEditBinding2.class, "bind", "bind(Landroid/view/View;)Lapp/binding/ProfileEditBinding2;", 0);
    }

    @Override
    public Object invoke(Object p0) {
        return invoke((View) p0);
    }

    public final ProfileEditBinding2 invoke(View p0) {
        return ProfileEditBinding2.bind(p0);
    }
}
