package com.mirodor.app.ui.careteam;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import vy.a_2;

import wy.q_2;

/**
 * Supplies the fragment's arguments bundle on demand. It throws IllegalStateException when there
 * is none instead of returning null.
 */
public final class ArgumentsProvider extends q_2<Bundle> implements a_2<Bundle> {
  final Fragment fragment;

  public ArgumentsProvider(final Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Bundle invoke() {
    Bundle arguments = this.fragment.getArguments();
    if (arguments == null) {
      throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
    } else {
      return arguments;
    }
  }
}
