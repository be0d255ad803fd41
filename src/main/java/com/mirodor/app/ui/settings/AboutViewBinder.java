package com.mirodor.app.ui.settings;

import android.view.View;

import app.binding.AboutBinding;

import functions.Function1;

import jvminternal.FunctionReferenceImpl;
import jvminternal.Intrinsics;

/**
 * Function object handed to the view-binding delegate; it binds the fragment's root view to
 * AboutBinding and rejects a null view.
 */
final class AboutViewBinder extends FunctionReferenceImpl implements Function1<View, AboutBinding> {
    public static final AboutViewBinder INSTANCE = new AboutViewBinder();

    AboutViewBinder() {
        super(1, AboutBinding.class, "bind", "bind(Landroid/view/View;)Lcom/mirodor/app/databinding/FragmentMenuAboutBinding;", 0);
    }

    @Override
    public final AboutBinding invoke(View p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return AboutBinding.bind(p0);
    }
}
