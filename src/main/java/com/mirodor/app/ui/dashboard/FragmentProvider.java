/*
 * A zero-argument function that returns the fragment given at construction.
 * HelpCenterWebViewFragment wraps it in ViewModelStoreOwnerProvider, so the fragment itself
 * becomes the view model owner.
 */
package com.mirodor.app.ui.dashboard;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
   public FragmentProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Fragment invoke() {
      return this.fragment;
   }

   final Fragment fragment;
}
