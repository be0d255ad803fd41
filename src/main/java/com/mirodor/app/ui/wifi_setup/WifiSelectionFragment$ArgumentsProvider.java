/*
 * Supplies the fragment's argument Bundle on demand to the navigation-arguments lazy in
 * WifiSelectionFragment, returning it unchanged and failing fast with IllegalStateException when
 * the fragment was created without arguments.
 */
package com.mirodor.app.ui.wifi_setup;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WifiSelectionFragment$ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
   final Fragment fragment;

   public WifiSelectionFragment$ArgumentsProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Bundle invoke() {
      Bundle arguments = this.fragment.getArguments();
      if (arguments != null) {
         return arguments;
      } else {
         throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
      }
   }
}
