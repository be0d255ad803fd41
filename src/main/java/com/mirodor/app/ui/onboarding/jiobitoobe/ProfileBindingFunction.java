package com.mirodor.app.ui.onboarding.jiobitoobe;

import android.view.View;

import app.binding.RecipientSelectBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lets the view-binding delegate bind the fragment's existing view to
 * RecipientSelectBinding without re-inflating it.
 */
final class ProfileBindingFunction extends FunctionReferenceImpl implements Function1 {
    public static final ProfileBindingFunction INSTANCE = new ProfileBindingFunction();

    ProfileBindingFunction() {
        // Arity 1 and the "bind" signature describe RecipientSelectBinding.bind(View).
        super(1, RecipientSelectBinding.class, "bind", "bind(Landroid/view/View;)Lcom/mirodor/app/databinding/RecipientSelectBinding;", 0);
    }

    @Override
    public Object invoke(Object p0) {
        return invoke((View) p0);
    }

    public final RecipientSelectBinding invoke(View p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return RecipientSelectBinding.bind(p0);
    }
}
