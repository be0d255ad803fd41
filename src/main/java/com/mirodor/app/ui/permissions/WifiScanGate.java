/*
 * Decides whether to act on missing location or Bluetooth access, at most once per three-hour
 * window. shouldScan first checks the interval, which stamps the time whenever it passes, and only
 * then runs the permission checks. If Wi-Fi scanning, location and Bluetooth access are all
 * present, it cancels notification 1009 and answers false; otherwise it answers true unless the
 * user chose not to be reminded. lastScanMillis is the only mutable state, and no synchronization
 * guards it.
 */
package com.mirodor.app.ui.permissions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import analytics.AnalyticsHandler;

import app.settings.AppBuildFlags;
import app.settings.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import app.auth.NotificationHelper;

import com.mirodor.util.BluetoothPermissions;
import com.mirodor.util.LocationUtils;
import com.mirodor.util.TimeProvider;

public final class WifiScanGate {
    private final Context context;
    private final WifiManager wifiManager;
    private final AppPreferences sharedPrefsStorage;
    private final AnalyticsHandler analyticsHandler;

    /**
     * Starts at 0, so the first call passes the interval check for any current time of at least
     * three hours past the epoch.
     */
    private long lastScanMillis;

    public WifiScanGate(Context context, WifiManager wifiManager, AppPreferences sharedPrefsStorage, AnalyticsHandler analyticsHandler) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(wifiManager, "wifiManager");
        Intrinsics.checkNotNullParameter(sharedPrefsStorage, "sharedPrefsStorage");
        Intrinsics.checkNotNullParameter(analyticsHandler, "analyticsHandler");
        this.context = context;
        this.wifiManager = wifiManager;
        this.sharedPrefsStorage = sharedPrefsStorage;
        this.analyticsHandler = analyticsHandler;
    }

    public final boolean shouldScan() {
        // The interval is checked first and, when elapsed, stamps the time even if isScanAllowed
        // then returns false, so each true or false result uses up a three-hour window.
        return isScanIntervalElapsed() && isScanAllowed();
    }

    private boolean isScanAllowed() {
        // Reported on every call that gets past the interval check, before any condition is
        // evaluated.
        analyticsHandler.onPermissionCheck();

        boolean isScanningEnabled = false;
        // Scanning counts as on if either always-available scanning or Wi-Fi itself is enabled;
        // AppBuildFlags can still satisfy this condition below when both are off.
        if (wifiManager.isScanAlwaysAvailable() || wifiManager.isWifiEnabled()) {
            Logger.appLogger.debug("Wifi scanning is on");
            isScanningEnabled = true;
        }

        // Background location is required only from Android 10 (Q) on; earlier releases skip that
        // check.
        if (
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
                        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) ==
                                PackageManager.PERMISSION_GRANTED
                ) &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED &&
                LocationUtils.Companion.isLocationEnabled(context) &&
                BluetoothPermissions.INSTANCE.hasBleScanPermission(context) &&
                (isScanningEnabled || AppBuildFlags.Companion.isScanningEnabled(context)) &&
                BluetoothPermissions.INSTANCE.hasBluetoothConnectPermissions(context)
        ) {
            // Location and Bluetooth access are all in place.
            NotificationHelper.Companion.cancelNotification(context, 1009);
            // False means nothing is missing, so the caller gets no prompt.
            return false;
        }

        // Reached when any condition fails: true unless the user has set the do-not-remind
        // preference.
        return !sharedPrefsStorage.isLocationPermissionDoNotRemind();
    }

    private boolean isScanIntervalElapsed() {
        // 3 h × 60 min × 60 s × 1000 ms = 10,800,000 ms.
        final long SCAN_INTERVAL_MILLIS = 10800000L; // three hours
        TimeProvider timeProvider = TimeProvider.INSTANCE;

        boolean isElapsed = false;
        if (timeProvider.currentTimeMillis() - lastScanMillis >= SCAN_INTERVAL_MILLIS) {
            // Reads the clock again instead of reusing the value just compared, so the stamp can
            // be slightly later than the checked time.
            lastScanMillis = timeProvider.currentTimeMillis();

            isElapsed = true;
        }

        return isElapsed;
    }
}
