/*
 * Declares the component method that receives a WayPointFragment on its first attach.
 */
package com.mirodor.app.ui.notifications_settings.commute_alert;

public interface WayPointFragmentEntryPoint {
  void inject(WayPointFragment fragment);
}
