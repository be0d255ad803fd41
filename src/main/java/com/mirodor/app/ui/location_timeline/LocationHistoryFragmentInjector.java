/*
 * Contract for injecting a LocationHistoryFragment, cast from the component by
 * HiltLocationHistoryBaseFragment.
 */
package com.mirodor.app.ui.location_timeline;

public interface LocationHistoryFragmentInjector {
  void injectLocationHistoryFragment(LocationHistoryFragment locationHistoryFragment);
}
