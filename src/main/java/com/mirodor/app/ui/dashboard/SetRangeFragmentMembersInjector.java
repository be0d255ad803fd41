/*
 * Static helpers each assign one dependency, an AnalyticsHandler or a JioBluetoothManager,
 * straight into a SetRangeFragment field, with no null check.
 */
package com.mirodor.app.ui.dashboard;

import com.mirodor.app.backservices.ble.JioBluetoothManager;

import analytics.AnalyticsHandler;

public final class SetRangeFragmentMembersInjector {
   public static void injectService(SetRangeFragment instance, AnalyticsHandler service) {
      instance.analyticsHandler = service;
   }

   public static void injectBluetoothManager(SetRangeFragment instance, JioBluetoothManager bluetoothManager) {
      instance.jioBluetoothManager = bluetoothManager;
   }
}
