/*
 * A singleton Kotlin function reference that wraps NameInputBinding.bind, so the view-binding
 * delegate can turn a fragment's root view into its binding.
 */
package com.mirodor.app.ui.mirodor_profile_setup.other_profile;

import android.view.View;

import app.binding.NameInputBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Binds the fragment's root view to its view binding.
 */
final class BindingFunction extends FunctionReferenceImpl implements Function1 {
   public static final BindingFunction INSTANCE = new BindingFunction();

   BindingFunction() {
      // Arity 1, the owner class, the method name and its JVM signature describe the referenced
      // function for Kotlin reflection.
      super(1, NameInputBinding.class, "bind", "bind(Landroid/view/View;)Lcom/mirodor/app/databinding/FragmentOtherProfileEnterNameAndUseCaseBinding;", 0);
   }

   @Override
   public Object invoke(Object p0) {
       // Generic bridge; an argument that is not a View throws ClassCastException.
       return invoke((View) p0);
   }

   public final NameInputBinding invoke(View view) {
      return NameInputBinding.bind(view);
   }
}
