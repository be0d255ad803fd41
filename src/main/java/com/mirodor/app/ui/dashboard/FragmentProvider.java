package com.mirodor.app.ui.dashboard;

import androidx.fragment.app.Fragment;

/**
 * Returns the fragment itself, which becomes the view model store owner.
 */
public final class FragmentProvider extends wy.q_2<Fragment> implements vy.a_2<Fragment> {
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
