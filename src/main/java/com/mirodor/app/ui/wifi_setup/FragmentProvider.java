/*
 * Returns the fragment given at construction, which lets WifiConnectFragment supply itself as the
 * owner of its connect ViewModel.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.fragment.app.Fragment;

public final class FragmentProvider extends kotlin.jvm.internal.Lambda<Fragment> implements kotlin.jvm.functions.Function0<Fragment> {

  final Fragment fragment;

  public FragmentProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Fragment invoke() {
    return fragment;
  }
}
