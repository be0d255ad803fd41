/*
 * Zero-argument function that returns a fragment's arguments Bundle; NavArgsLazy in the dialog
 * fragment uses it to build the navigation args.
 */
package com.mirodor.app.ui.notifications_settings.supplemental_notification;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

public final class FragmentArgumentsSupplier extends Lambda<Bundle> implements kotlin.jvm.functions.Function0<Bundle> {
  final Fragment fragment;

  public FragmentArgumentsSupplier(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Bundle invoke() {
    Bundle bundle = this.fragment.getArguments();
    // Null arguments throw IllegalStateException with the fragment's toString in the message, so
    // args are never parsed from a missing bundle.
    if (bundle != null) {
      return bundle;
    }
    StringBuilder sb = new StringBuilder();
    sb.append("Fragment ");
    sb.append(this.fragment);
    sb.append(" has null arguments");
    throw new IllegalStateException(sb.toString());
  }
}
