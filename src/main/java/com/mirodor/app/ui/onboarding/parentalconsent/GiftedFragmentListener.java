/*
 * Callback contract through which a GiftedFragment reports its result to a listener.
 */
package com.mirodor.app.ui.onboarding.parentalconsent;

public interface GiftedFragmentListener {
  void onGiftedResult(GiftedFragment giftedFragment);
}
