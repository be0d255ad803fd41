/*
 * Static setters that each store one dependency in a field of DevOptionsFragment, with no checks,
 * so a null argument is stored as given.
 */
package com.mirodor.app.ui.settings;

import com.mirodor.app.backservices.ble.JioBluetoothManager;

import devoptions.storage.RemoteAlertManager;
import app.auth.AuthHandler;
import app.datasource.TrackingDevicesDataSource;
import dispatchers.DispatcherProvider;
import app.flags.FlagRepository;
import app.remotelogging.RemoteLogging;
import app.repository.TrackingDeviceRepository;

public final class DevOptionsFragmentInjector {
  public static void injectAuthHandler(DevOptionsFragment fragment, AuthHandler authHandler) {
    fragment.authHandler = authHandler;
  }

  public static void injectRemoteAlertManager(DevOptionsFragment fragment, RemoteAlertManager remoteAlertManager) {
    // Unlike on the device settings screen, RemoteAlertManager is stored here under the field
    // remoteAlertManager.
    fragment.remoteAlertManager = remoteAlertManager;
  }

  public static void injectDispatcherProvider(DevOptionsFragment fragment, DispatcherProvider dispatcherProvider) {
    fragment.dispatcherProvider = dispatcherProvider;
  }

  public static void injectFlagRepository(DevOptionsFragment fragment, FlagRepository flagRepository) {
    // Flags come from FlagRepository here rather than from a FeatureFlagHandler.
    fragment.flagRepository = flagRepository;
  }

  public static void injectBluetoothManager(DevOptionsFragment fragment, JioBluetoothManager bluetoothManager) {
    // The bluetooth manager type is stored in the field bluetoothManager.
    fragment.bluetoothManager = bluetoothManager;
  }

  public static void injectTrackingDevicesDataSource(DevOptionsFragment fragment, TrackingDevicesDataSource trackingDevicesDataSource) {
    fragment.trackingDevicesDataSource = trackingDevicesDataSource;
  }

  public static void injectRemoteLogging(DevOptionsFragment fragment, RemoteLogging remoteLogging) {
    fragment.remoteLogging = remoteLogging;
  }

  public static void injectTrackingDeviceRepository(DevOptionsFragment fragment, TrackingDeviceRepository trackingDeviceRepository) {
    // Tracking devices reach this fragment through both a data source and a repository, which are
    // set separately.
    fragment.trackingDeviceRepository = trackingDeviceRepository;
  }
}
