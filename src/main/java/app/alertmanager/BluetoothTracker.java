/*
 * Specialises AlertManager for the light alert mode. The constructor hands the superclass the
 * shared LIGHT mode from LightModeProvider, plus the scope, API, Bluetooth manager, dispatchers
 * and the two remote-alert stores. The subclass fills in two overridden hooks. One is a default
 * timeout read lazily from the feature flags. The other is a per-device check built from
 * tracking-device settings and developer overrides. The lazy initializer reaches the feature-flag
 * handler through a static accessor, so the flag is read only when the timeout is first needed,
 * not at construction.
 */
package app.alertmanager;

import com.mirodor.app.backservices.ble.JioBluetoothManager;

import app.datasource.SosSetting;
import app.datasource.TrackingDevicesDataSource;
import app.auth2.DeviceApi;
import devoptions.storage.RemoteAlertManager;
import app.repository.RemoteAlertRepository;
import remoteconfig.RemoteConfigKey;
import featureflags.FeatureFlagHandler;
import dispatchers.DispatcherProvider;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class BluetoothTracker extends AlertManager {
    private final JioBluetoothManager bluetoothManager;
    private final TrackingDevicesDataSource trackingDevicesDataSource;
    private final CoroutineScope externalScope;
    private final FeatureFlagHandler featureFlagHandler;
    private final RemoteAlertManager developerOptionsStorage;
    private final RemoteAlertRepository remoteStateRepository;

    /**
     * Caches the LightMirodorTimeout flag after the first getDefaultTimeout call, so later flag
     * updates are not seen by this instance. Kotlin's default lazy is synchronized, so concurrent
     * first calls compute it only once.
     */
    private final Lazy lightTimeout;

    public BluetoothTracker(JioBluetoothManager bluetoothManager, CoroutineScope externalScope, TrackingDevicesDataSource trackingDevicesDataSource, DeviceApi jioApiService, FeatureFlagHandler featureFlagHandler, DispatcherProvider dispatcherProvider, RemoteAlertManager developerOptionsStorage, RemoteAlertRepository remoteStateRepository) {
        super(externalScope, jioApiService, LightModeProvider.getLightMode(), bluetoothManager, dispatcherProvider, developerOptionsStorage, remoteStateRepository);
        Intrinsics.checkNotNullParameter(bluetoothManager, "jioBluetoothManager");
        Intrinsics.checkNotNullParameter(externalScope, "externalScope");
        Intrinsics.checkNotNullParameter(trackingDevicesDataSource, "jioTrackingDevicesDataSource");
        Intrinsics.checkNotNullParameter(jioApiService, "jioApiService");
        Intrinsics.checkNotNullParameter(featureFlagHandler, "featureFlagHandler");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        Intrinsics.checkNotNullParameter(developerOptionsStorage, "developerOptionsStorage");
        Intrinsics.checkNotNullParameter(remoteStateRepository, "remoteStateRepository");

        this.bluetoothManager = bluetoothManager;
        this.externalScope = externalScope;
        this.trackingDevicesDataSource = trackingDevicesDataSource;
        this.featureFlagHandler = featureFlagHandler;
        this.developerOptionsStorage = developerOptionsStorage;
        this.remoteStateRepository = remoteStateRepository;

        this.lightTimeout = LazyKt.lazy(new Function0<Integer>() {
            @Override
            public final Integer invoke() {
                // The flag is a long narrowed to int, so only its low 32 bits are kept: a stored
                // 4294967297 yields 1. The handler is read through the static accessor because
                // this runs inside the anonymous Function0.
                return (int) getFeatureFlagHandler(BluetoothTracker.this).getLong(RemoteConfigKey.LightMirodorTimeout);
            }
        });
    }

    /**
     * Static accessor that lets the lazy initializer reach the private handler; it takes the
     * tracker explicitly instead of using this.
     */
    public static final FeatureFlagHandler getFeatureFlagHandler(BluetoothTracker tracker) {
        return tracker.featureFlagHandler;
    }

    @Override
    protected int getDefaultTimeout() {
        // Unboxes the cached Integer; the first call here triggers the flag read.
        return ((Integer) lightTimeout.getValue()).intValue();
    }

    @Override
    protected boolean isBleConnected(String deviceId) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        // Returns true when any of three sources marks the device: a LED SosSetting in the
        // tracking-device data, a LED override, or a light override in developer options. The
        // checks short-circuit in that order, so developer storage is not queried once the setting
        // is found. No live Bluetooth state is consulted here.
        return trackingDevicesDataSource.hasSetting(deviceId, SosSetting.LED)
                || developerOptionsStorage.hasLedOverride(deviceId)
                || developerOptionsStorage.hasLightOverride(deviceId);
    }
}
