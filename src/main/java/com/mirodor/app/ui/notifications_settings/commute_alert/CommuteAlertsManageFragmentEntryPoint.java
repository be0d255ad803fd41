/*
 * Declares the component method that receives a CommuteAlertsManageFragment during its first
 * attach.
 */
package com.mirodor.app.ui.notifications_settings.commute_alert;

public interface CommuteAlertsManageFragmentEntryPoint {
  void inject(CommuteAlertsManageFragment fragment);
}
