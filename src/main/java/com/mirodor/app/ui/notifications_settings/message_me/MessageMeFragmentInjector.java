/*
 * Contract that the fragment component implements so it can inject a MessageMeFragment.
 */
package com.mirodor.app.ui.notifications_settings.message_me;

public interface MessageMeFragmentInjector {
  void injectFragment(MessageMeFragment fragment);
}
