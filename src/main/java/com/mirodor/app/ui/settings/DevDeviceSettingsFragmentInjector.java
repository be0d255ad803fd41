/*
 * Static setters that each copy one dependency into a field of DevDeviceSettingsFragment. Several
 * field names differ from the parameter types, so find the target by the assignment, not by the
 * method name. Nothing is validated, so a null argument is stored as given.
 */
package com.mirodor.app.ui.settings;

import com.mirodor.app.backservices.ble.JioBluetoothManager;
import com.mirodor.app.backservices.ble.scanner.ScanController;
import com.squareup.moshi.Moshi;

import devoptions.storage.RemoteAlertManager;
import app.auth2.DeviceApi;
import app.auth.NotificationHelper;
import app.datasource.TrackingDevicesDataSource;
import dispatchers.DispatcherProvider;
import app.location.LocationManager2;
import app.messaging.JioPushNotificationHandler;
import app.repository.TrackingDeviceRepository;
import app.repository.TrustedPlaceRepository;
import app.repository.UserSettingsRepository;

public final class DevDeviceSettingsFragmentInjector {
  public static void injectScanController(DevDeviceSettingsFragment fragment, ScanController scanController) {
    // The ScanController lands in the field bleScanner.
    fragment.bleScanner = scanController;
  }

  public static void injectRemoteAlertManager(DevDeviceSettingsFragment fragment, RemoteAlertManager remoteAlertManager) {
    // RemoteAlertManager is stored as developerOptionsStorage.
    fragment.developerOptionsStorage = remoteAlertManager;
  }

  public static void injectDispatcherProvider(DevDeviceSettingsFragment fragment, DispatcherProvider dispatcherProvider) {
    fragment.dispatcherProvider = dispatcherProvider;
  }

  public static void injectOtherDeviceApi(DevDeviceSettingsFragment fragment, DeviceApi otherDeviceApi) {
    // Takes the same DeviceApi type as injectDeviceApi but fills a different field, so the two can
    // hold separate instances.
    fragment.jioApiService = otherDeviceApi;
  }

  public static void injectBluetoothManager(DevDeviceSettingsFragment fragment, JioBluetoothManager bluetoothManager) {
    fragment.jioBluetoothManager = bluetoothManager;
  }

  public static void injectDeviceApi(DevDeviceSettingsFragment fragment, DeviceApi deviceApi) {
    // Writes the field deviceApi, which is distinct from the field set by injectOtherDeviceApi.
    fragment.deviceApi = deviceApi;
  }

  public static void injectLocationManager(DevDeviceSettingsFragment fragment, LocationManager2 locationManager) {
    // LocationManager2 is stored in locationManager.
    fragment.locationManager = locationManager;
  }

  public static void injectMoshi(DevDeviceSettingsFragment fragment, Moshi moshi) {
    fragment.moshi = moshi;
  }

  public static void injectPushNotificationHandler(DevDeviceSettingsFragment fragment, JioPushNotificationHandler pushNotificationHandler) {
    fragment.pushNotificationHandler = pushNotificationHandler;
  }

  public static void injectTrackingDeviceRepository(DevDeviceSettingsFragment fragment, TrackingDeviceRepository trackingDeviceRepository) {
    fragment.trackingDeviceRepository = trackingDeviceRepository;
  }

  public static void injectTrackingDevicesDataSource(DevDeviceSettingsFragment fragment, TrackingDevicesDataSource trackingDevicesDataSource) {
    // Both the repository and the data source for tracking devices are injected, each into its own
    // field.
    fragment.trackingDevicesDataSource = trackingDevicesDataSource;
  }

  public static void injectTrustedPlaceRepository(DevDeviceSettingsFragment fragment, TrustedPlaceRepository trustedPlaceRepository) {
    fragment.trustedPlaceRepository = trustedPlaceRepository;
  }

  public static void injectNotificationHelper(DevDeviceSettingsFragment fragment, NotificationHelper notificationHelper) {
    // NotificationHelper is stored as userNotifHandler.
    fragment.userNotifHandler = notificationHelper;
  }

  public static void injectUserSettingsRepository(DevDeviceSettingsFragment fragment, UserSettingsRepository userSettingsRepository) {
    // UserSettingsRepository goes into userSettingRepository, whose name lacks the plural s.
    fragment.userSettingRepository = userSettingsRepository;
  }
}
