/*
 * A zero-argument Kotlin function object that builds a Hilt view model factory when invoked. It
 * takes the fragment's host activity and the back stack entry from the lazy navGraphEntry, so view
 * models are created with that entry's arguments and scope.
 */
package com.mirodor.app.ui.mirodor_profile_setup.other_profile;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.hilt.navigation.HiltViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

/**
 * Supplies a Hilt view model factory for the navigation graph's back stack entry.
 */
public final class BackStackViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
   final Fragment fragment;
   final Lazy navGraphEntry;
   final KProperty property;

   public BackStackViewModelFactoryProvider(Fragment fragment, Lazy navGraphEntry, KProperty property) {
      // Arity 0, which matches Function0.
      super(0);
      this.fragment = fragment;
      this.navGraphEntry = navGraphEntry;
      this.property = property;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      // requireActivity throws if the fragment is not attached, so this may only be invoked after
      // attach.
      FragmentActivity activity = this.fragment.requireActivity();
      // Reading the lazy resolves the back stack entry on first use and reuses it afterward.
      NavBackStackEntry backStackEntry = (NavBackStackEntry) this.navGraphEntry.getValue();
      return HiltViewModelFactory.create(activity, backStackEntry);
   }
}
