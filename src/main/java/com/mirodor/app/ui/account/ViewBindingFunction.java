package com.mirodor.app.ui.account;

import android.view.View;

import databinding.FragmentEditOtherProfileBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Exposes FragmentEditOtherProfileBinding.bind as a Function1. The descriptor string must match
 * bind's signature, and one stateless instance is shared.
 */
final class ViewBindingFunction extends FunctionReferenceImpl implements Function1<View, FragmentEditOtherProfileBinding> {
    public static final ViewBindingFunction INSTANCE = new ViewBindingFunction();

    ViewBindingFunction() {
        super(1, FragmentEditOtherProfileBinding.class, "bind", "bind(Landroid/view/View;)Lcom/mirodor/app/databinding/FragmentEditOtherProfileBinding;", 0);
    }

    @Override
    public final FragmentEditOtherProfileBinding invoke(View p0) {
        return FragmentEditOtherProfileBinding.bind(p0);
    }
}
