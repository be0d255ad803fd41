/*
 * Builds the two BLE objects the tracking graph injects: the BleNightModeManager returned as the
 * tracking store, and the ScanController, which BleScanner implements. Both methods null-check
 * every parameter before constructing anything, so each must be supplied even where the
 * constructor does not take it. TrackingStoreFactory and BleScannerFactory are the static entry
 * points that call them.
 */
package app.di;

import android.content.Context;
import com.mirodor.app.backservices.ble.scanner.BleScanner;
import com.mirodor.app.backservices.ble.scanner.ScanController;
import devoptions.storage.RemoteAlertManager;
import app.nav.directions.ForegroundTracker;
import kotlinx.coroutines.CoroutineScope;
import app.repository.TrackingDeviceRepository;
import app.repository.UserAccountRepository;
import app.settings.AppPreferences;
import com.mirodor.app.backservices.ble.BleNightModeManager;
import kotlin.jvm.internal.Intrinsics;

public final class TrackingModule {

    /**
     * The tracking store is the BLE night-mode manager; it reads the quiet hours the user sets from
     * sharedPrefsStorage.
     */
    public final BleNightModeManager provideTrackingStore(
            AppPreferences sharedPrefsStorage,
            Context context,
            ForegroundTracker foreground,
            CoroutineScope externalScope
    ) {
        Intrinsics.checkNotNullParameter(sharedPrefsStorage, "sharedPrefsStorage");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(foreground, "foreground");
        Intrinsics.checkNotNullParameter(externalScope, "externalScope");
        // A new manager is built on every call from sharedPrefsStorage, so sharing one instance
        // depends on how the graph scopes this provider.
        return new BleNightModeManager(
                sharedPrefsStorage
        );
    }

    public final ScanController provideScanController(
            ForegroundTracker foreground,
            Context context,
            UserAccountRepository userAccountRepository,
            TrackingDeviceRepository trackingDeviceRepository,
            RemoteAlertManager developerOptionsStorage,
            CoroutineScope externalScope
    ) {
        Intrinsics.checkNotNullParameter(foreground, "foreground");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(userAccountRepository, "userAccountRepository");
        Intrinsics.checkNotNullParameter(trackingDeviceRepository, "trackingDeviceRepository");
        Intrinsics.checkNotNullParameter(developerOptionsStorage, "developerOptionsStorage");
        Intrinsics.checkNotNullParameter(externalScope, "externalScope");


        // BleScanner's constructor order differs from this method's parameter order, with
        // trackingDeviceRepository first and userAccountRepository last, so edits must follow the
        // constructor, not the signature.
        return new BleScanner(
                trackingDeviceRepository,
                foreground,
                context,
                developerOptionsStorage,
                externalScope,
                userAccountRepository
        );
    }

}
