package com.mirodor.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.PermissionChecker;

/**
 * Runtime permission checks.
 */
public final class BluetoothPermissions {

  public static final BluetoothPermissions INSTANCE = new BluetoothPermissions();

  private BluetoothPermissions() {
  }

  public boolean hasBleScanPermission(Context $this$hasBleScanPermission) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      boolean hasPermissions = PermissionChecker.checkSelfPermission($this$hasBleScanPermission,
          Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
          && PermissionChecker.checkSelfPermission($this$hasBleScanPermission,
          Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
      return hasPermissions;
    } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
      return hasFineLocationPermission($this$hasBleScanPermission);
    } else {
      return false;
    }
  }

  public boolean hasBluetoothConnectPermissions(Context $this$hasBluetoothConnectPermissions) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return true;
    boolean hasPermissions = PermissionChecker.checkSelfPermission($this$hasBluetoothConnectPermissions,
        Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
        && PermissionChecker.checkSelfPermission($this$hasBluetoothConnectPermissions,
        Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
    return hasPermissions;
  }

  public boolean hasBackgroundLocationPermission(Context $this$hasBackgroundLocationPermission) {
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || PermissionChecker.checkSelfPermission(
        $this$hasBackgroundLocationPermission,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION
    ) == PackageManager.PERMISSION_GRANTED;
  }

  public boolean hasFineLocationPermission(Context $this$hasFineLocationPermission) {
    return PermissionChecker.checkSelfPermission($this$hasFineLocationPermission,
        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
  }

  public boolean hasNotificationPermission(Context $this$hasNotificationPermission) {
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
        || PermissionChecker.checkSelfPermission($this$hasNotificationPermission,
        Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
  }

  public boolean hasPermission(Context $this$hasPermission, String permission) {
    return PermissionChecker.checkSelfPermission($this$hasPermission,
        permission) == PackageManager.PERMISSION_GRANTED;
  }

  /** Precise location. */
  public boolean hasLocationPermission(Context context) {
    return hasFineLocationPermission(context);
  }

  /** The "nearby devices" permissions (Bluetooth scan and connect) on Android 12 and later. */
  public boolean hasNearbyPermission(Context context) {
    return hasBluetoothConnectPermissions(context);
  }

  public boolean hasNearbyPermissions(Context context) {
    return hasBluetoothConnectPermissions(context);
  }

  /** What a Bluetooth scan needs on this Android version. */
  public boolean hasBluetoothPermissions(Context context) {
    return hasBleScanPermission(context);
  }

  public boolean hasScanPermission(Context context) {
    return hasBleScanPermission(context);
  }

  public boolean hasConnectPermission(Context context) {
    return hasBluetoothConnectPermissions(context);
  }
}
