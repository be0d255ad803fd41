/*
 * Contract that injects dependencies into a LocationHistoryDetailMapFragment;
 * HiltDetailMapBaseFragment casts its component to it.
 */
package com.mirodor.app.ui.location_timeline;

public interface LocationHistoryDetailMapFragmentInjector {
  void injectLocationHistoryDetailMapFragment(LocationHistoryDetailMapFragment locationHistoryDetailMapFragment);
}
