/*
 * Supplies a fragment's arguments Bundle as a zero-argument Kotlin function, the form the
 * NavArgsLazy in CareTeamIntroFragment takes, and throws IllegalStateException when the Bundle is
 * null.
 */
package com.mirodor.app.ui.careteam;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
  final Fragment fragment;

  public ArgumentsProvider(final Fragment fragment) {
    // Arity 0, matching Function0.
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
