/*
 * Contract that the fragment component implements so it can inject an AdditionalReceiversFragment.
 */
package com.mirodor.app.ui.notifications_settings.message_me;

public interface AdditionalReceiversFragmentInjector {
  void injectFragment(AdditionalReceiversFragment fragment);
}
