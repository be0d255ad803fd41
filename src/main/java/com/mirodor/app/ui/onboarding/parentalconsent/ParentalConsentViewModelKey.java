/*
 * Returns GiftedViewModelKey.getViewModelClassName() as a key, after a non-null check.
 */
package com.mirodor.app.ui.onboarding.parentalconsent;


import dagger.internal.Preconditions;

public final class ParentalConsentViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(GiftedViewModelKey.getViewModelClassName());
  }
}
