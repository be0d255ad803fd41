/*
 * Answers whether the app holds the runtime permissions for Bluetooth, location and notifications,
 * taking the Android version into account. Where a permission does not exist on the running
 * version, the check either passes outright or falls back to an older permission. All checks go
 * through PermissionChecker against the given context. The later alias methods only delegate to
 * the scan, connect or fine-location checks, so changing one of those changes every alias built on
 * it.
 */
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

  /**
   * Shared instance; the private constructor keeps it the only one.
   */
  public static final BluetoothPermissions INSTANCE = new BluetoothPermissions();

  private BluetoothPermissions() {
  }

  public boolean hasBleScanPermission(Context context) {
    // From Android 12 a scan needs both the scan and connect permissions; on Android 11 and
    // earlier, scanning is gated on precise location instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      boolean hasPermissions = PermissionChecker.checkSelfPermission(context,
          Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
          && PermissionChecker.checkSelfPermission(context,
          Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
      return hasPermissions;
    } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
      return hasFineLocationPermission(context);
    } else {
      return false;
    }
  }

  public boolean hasBluetoothConnectPermissions(Context context) {
    // Before Android 12 these permissions do not exist at runtime, so the check passes.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return true;
    boolean hasPermissions = PermissionChecker.checkSelfPermission(context,
        Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
        && PermissionChecker.checkSelfPermission(context,
        Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
    return hasPermissions;
  }

  public boolean hasBackgroundLocationPermission(Context context) {
    // Background location exists only from Android 10, so earlier versions pass.
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || PermissionChecker.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION
    ) == PackageManager.PERMISSION_GRANTED;
  }

  public boolean hasFineLocationPermission(Context context) {
    return PermissionChecker.checkSelfPermission(context,
        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
  }

  public boolean hasNotificationPermission(Context context) {
    // Notification permission exists only from Android 13, so earlier versions pass.
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
        || PermissionChecker.checkSelfPermission(context,
        Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
  }

  /**
   * Checks any permission string directly, with no version handling.
   */
  public boolean hasPermission(Context context, String permission) {
    return PermissionChecker.checkSelfPermission(context,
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
