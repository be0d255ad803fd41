/*
 * Wraps TwoButtonDialogBinding.bind as a Kotlin one-argument function, so the view binding
 * delegate in CommonFragment can bind the fragment's view through one shared, stateless INSTANCE.
 */
package app.ui.base;

import android.view.View;

import app.binding.TwoButtonDialogBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Single shared reference to TwoButtonDialogBinding.bind, which the delegate uses to bind the
 * fragment's inflated view.
 */
final class CommonBindingFactory extends FunctionReferenceImpl implements Function1 {
    public static final CommonBindingFactory INSTANCE = new CommonBindingFactory();

    CommonBindingFactory() {
        // Arity 1, owner class, name and JVM signature describe the referenced bind method for
        // Kotlin reflection.
        super(1, TwoButtonDialogBinding.class, "bind", "bind(Landroid/view/View;)Lapp/binding/TwoButtonDialogBinding;", 0);
    }

    @Override
    public Object invoke(Object view) {
        return invoke((View) view);
    }

    public final TwoButtonDialogBinding invoke(View view) {
        return TwoButtonDialogBinding.bind(view);
    }
}
