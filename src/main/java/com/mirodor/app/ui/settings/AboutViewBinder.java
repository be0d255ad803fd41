/*
 * Singleton function reference that turns a root View into an AboutBinding by calling
 * AboutBinding.bind, for the view-binding delegate.
 */
package com.mirodor.app.ui.settings;

import android.view.View;

import app.binding.AboutBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class AboutViewBinder extends FunctionReferenceImpl implements Function1 {
    public static final AboutViewBinder INSTANCE = new AboutViewBinder();

    AboutViewBinder() {
        // Describes the referenced function: arity 1, owner AboutBinding, name "bind", and its JVM
        // signature.
        super(1, AboutBinding.class, "bind", "bind(Landroid/view/View;)Lcom/mirodor/app/databinding/FragmentMenuAboutBinding;", 0);
    }

    @Override
    public Object invoke(Object p0) {
        // Untyped Function1 entry point; it casts the argument to View and forwards to the typed
        // overload.
        return invoke((View) p0);
    }

    public final AboutBinding invoke(View p0) {
        // Throws on a null view before binding.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return AboutBinding.bind(p0);
    }
}
