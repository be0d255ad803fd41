package app.di;

import android.content.Context;
import com.mirodor.app.backservices.ble.scanner.BleScanner;
import com.mirodor.app.backservices.ble.scanner.ScanController;
import devoptions.storage.RemoteAlertManager;
import app.nav.directions.ForegroundTracker;
import hz.m0_2;
import repository.TrackingDeviceRepository;
import repository.UserAccountRepository;
import app.settings.AppPreferences;
import tracking.TrackingStore;
import tracking.TrackingStoreImpl;
import wy.p_2;

public final class TrackingModule {

    /**
     * Arguments reach TrackingStoreImpl in the order they are declared here.
     */
    public final TrackingStore provideTrackingStore(
            AppPreferences sharedPrefsStorage,
            Context context,
            ForegroundTracker foreground,
            m0_2 externalScope
    ) {
        p_2.j(sharedPrefsStorage, "sharedPrefsStorage");
        p_2.j(context, "context");
        p_2.j(foreground, "foreground");
        p_2.j(externalScope, "externalScope");
        return new TrackingStoreImpl(
                sharedPrefsStorage,
                context,
                foreground,
                externalScope
        );
    }

    /**
     * The ScanController type is satisfied by BleScanner.
     */
    public final ScanController provideScanController(
            ForegroundTracker foreground,
            Context context,
            UserAccountRepository userAccountRepository,
            TrackingDeviceRepository trackingDeviceRepository,
            RemoteAlertManager developerOptionsStorage,
            m0_2 externalScope
    ) {
        p_2.j(foreground, "foreground");
        p_2.j(context, "context");
        p_2.j(userAccountRepository, "userAccountRepository");
        p_2.j(trackingDeviceRepository, "trackingDeviceRepository");
        p_2.j(developerOptionsStorage, "developerOptionsStorage");
        p_2.j(externalScope, "externalScope");


        // BleScanner takes a different argument order from this method. trackingDeviceRepository
        // comes first and userAccountRepository last, so match the constructor, not this
        // signature, when editing.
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
