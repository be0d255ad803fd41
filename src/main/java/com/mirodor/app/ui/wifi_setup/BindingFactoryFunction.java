/*
 * Wraps ThreeButtonBinding.bind as a one-argument Kotlin function object shared through a single
 * static instance. The binding delegate in HomeWifiHealthCheckFragment uses it.
 */
package com.mirodor.app.ui.wifi_setup;

import android.view.View;

import app.binding.ThreeButtonBinding;

import kotlin.jvm.internal.Intrinsics;

// Creates the fragment's view binding from its root view.
final class BindingFactoryFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {

    public static final BindingFactoryFunction bindingFunction = new BindingFactoryFunction();

    BindingFactoryFunction() {
        // Records the owner class, name and JVM signature of the referenced bind method for Kotlin
        // reflection.
        super(1, ThreeButtonBinding.class, "bind", "bind(Landroid/view/View;)Lapp/binding/ThreeButtonBinding;", 0);
    }

    @Override
    public Object invoke(Object view) {
        // The untyped entry point casts to View, so any other argument type throws
        // ClassCastException.
        return invoke((View) view);
    }

    public final ThreeButtonBinding invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "p0");
        return ThreeButtonBinding.bind(view);
    }
}
