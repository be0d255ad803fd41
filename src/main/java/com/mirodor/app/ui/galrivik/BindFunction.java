/*
 * Function object that turns a root View into a PagerScreenBinding by calling
 * PagerScreenBinding.bind; GalriVikManageFragment gives the single shared BIND_FUNCTION instance
 * to its view-binding delegate.
 */
package com.mirodor.app.ui.galrivik;

import android.view.View;

import app.binding.PagerScreenBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class BindFunction extends FunctionReferenceImpl
        implements Function1 {
    public static final BindFunction BIND_FUNCTION;

    /**
     * Untyped Function1 entry; a non-View argument throws ClassCastException at the cast.
     */
    @Override
    public Object invoke(Object p0) {
        return invoke((View) p0);
    }

    public final PagerScreenBinding invoke(View p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return PagerScreenBinding.bind(p0);
    }

    BindFunction() {
        super(1, PagerScreenBinding.class, "bind", "bind(Landroid/view/View;)Lcom/mirodor/app/databinding/FragmentTrustedPlaceManageBinding;", 0);
    }

    static {
        BindFunction instance = new BindFunction();
        BIND_FUNCTION = instance;
    }


}
