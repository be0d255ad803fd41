/*
 * Zero-argument function that always returns the fragment it was built with; the dialog fragment
 * uses it to name itself as the view-model store owner.
 */
package com.mirodor.app.ui.notifications_settings.supplemental_notification;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

public final class FragmentSupplier extends Lambda<Fragment> implements kotlin.jvm.functions.Function0<Fragment> {
  final Fragment fragment;

  public FragmentSupplier(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Fragment invoke() {
    return this.fragment;
  }
}
