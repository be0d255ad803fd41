package com.mirodor.app.ui.galrivik;

import android.view.View;

import databinding.FragmentTrustedPlaceManageBinding;

import kotlinfunctions.Function1;

import kotlininternal.FunctionReference;
import kotlininternal.Intrinsics;

/**
 * Binds an inflated root view to FragmentTrustedPlaceManageBinding. It holds no state, so the
 * single BIND_FUNCTION instance is shared by every fragment.
 */
final class BindFunction extends FunctionReference
        implements Function1<View, FragmentTrustedPlaceManageBinding> {
    public static final BindFunction BIND_FUNCTION;

    @Override
    public final FragmentTrustedPlaceManageBinding invoke(View p0) {
        // A null view throws before binding is attempted.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return FragmentTrustedPlaceManageBinding.bind(p0);
    }

    BindFunction() {
        super(1, FragmentTrustedPlaceManageBinding.class, "bind", "bind(Landroid/view/View;)Lcom/mirodor/app/databinding/FragmentTrustedPlaceManageBinding;", 0);
    }

    static {
        BindFunction instance = new BindFunction();
        BIND_FUNCTION = instance;
    }


}
