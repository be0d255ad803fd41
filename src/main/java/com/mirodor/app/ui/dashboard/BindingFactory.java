/*
 * A shared singleton function that turns an inflated root View into a
 * FragmentHelpCenterWebviewBinding by calling the binding's static bind. HelpCenterWebViewFragment
 * passes INSTANCE to FragmentViewBindingDelegates.viewBinding.
 */
package com.mirodor.app.ui.dashboard;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import android.view.View;

import databinding.FragmentHelpCenterWebviewBinding;

final class BindingFactory extends Lambda<FragmentHelpCenterWebviewBinding> implements Function1<View, FragmentHelpCenterWebviewBinding> {
   public static final BindingFactory INSTANCE;

   static {
      BindingFactory instance = new BindingFactory();
      INSTANCE = instance;
   }

   BindingFactory() {
      // 1 is the function's arity, matching Function1.
      super(1);
   }

   @Override
   public final FragmentHelpCenterWebviewBinding invoke(View view) {
      return FragmentHelpCenterWebviewBinding.bind(view);
   }
}
