/*
 * Turns an inflated view into its phone entry binding through one shared, stateless instance that
 * the fragment's view binding delegate uses.
 */
package com.mirodor.app.ui.onboarding.login;

import android.view.View;

import app.binding.PhoneEntryBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class ViewBindingFactory implements Function1<View, PhoneEntryBinding> {
    public static final ViewBindingFactory INSTANCE = new ViewBindingFactory();

    ViewBindingFactory() {
    }

    @Override
    public final PhoneEntryBinding invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "p0");
        return PhoneEntryBinding.bind(view);
    }
}
