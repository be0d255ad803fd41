package com.mirodor.app.ui.onboarding.jiobitoobe;

import android.view.View;

import com.mirodor.app.databinding.FragmentProfileSelectionBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lets the view-binding delegate bind the fragment's existing view to
 * FragmentProfileSelectionBinding without re-inflating it.
 */
final class ProfileBindingFunction extends FunctionReferenceImpl implements Function1<View, FragmentProfileSelectionBinding> {
    public static final ProfileBindingFunction INSTANCE = new ProfileBindingFunction();

    ProfileBindingFunction() {
        // Arity 1 and the "bind" signature describe FragmentProfileSelectionBinding.bind(View).
        super(1, FragmentProfileSelectionBinding.class, "bind", "bind(Landroid/view/View;)Lcom/mirodor/app/databinding/FragmentProfileSelectionBinding;", 0);
    }

    @Override
    public final FragmentProfileSelectionBinding invoke(View p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return FragmentProfileSelectionBinding.bind(p0);
    }
}
