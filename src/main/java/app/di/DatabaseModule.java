/*
 * Creates the Room-backed AppDatabase and exposes fifteen of its DAOs as separate injectable
 * values. Every DAO provider takes the AppDatabase as an argument and returns the matching
 * accessor's result, so the database must be provided before any DAO, and all DAOs taken from one
 * instance share its storage. Provider names do not follow the DAO they return, for example
 * provideLocationDao yields the TrackerDao and provideTrackerDao the EventDao, so wire by return
 * type.
 */
package app.di;

import android.content.Context;
import com.mirodor.app.backend.local.AppDatabase;
import app.config.dao.AccountLinkDao;
import app.config.dao.BatteryNotificationDao;
import app.config.dao.DeviceActivityDao;
import app.config.dao.EventDao;
import app.config.dao.NotificationSoundDao;
import app.config.dao.PlannedTripDao;
import app.config.dao.RecordDao;
import app.config.dao.RemoteLoggingDao;
import app.config.dao.SupplementalNotificationDao;
import app.config.dao.TrackerDao;
import app.config.dao.TrackingDao;
import app.config.dao.TrackingDeviceDao;
import app.config.dao.TrustedPlaceDao;
import app.config.dao.UserAccountDao;
import app.config.dao.WifiCredentialDao;
import androidx.room.Room;
import kotlin.jvm.internal.Intrinsics;

public final class DatabaseModule {

    public final AppDatabase provideAppDatabase(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Each call builds a new database object. fallbackToDestructiveMigration means that when
        // the stored schema version has no matching migration, Room drops and recreates the
        // tables, so local rows are lost instead of the app failing to open the database.
        return Room
                .databaseBuilder(
                        context,
                        AppDatabase.class,
                        AppDatabase.Companion.getDatabaseName()
                )
                .fallbackToDestructiveMigration()
                .build();
    }

    /**
     * LocationDaoFactory calls this method, which is where the TrackerDao comes from.
     */
    public final TrackerDao provideLocationDao(AppDatabase appDatabase) {
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        return appDatabase.trackerDao();
    }

    /**
     * Supplies the AccountLinkDao that SessionDaoFactory hands out.
     */
    public final AccountLinkDao provideSessionDao(AppDatabase appDatabase) {
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        return appDatabase.accountLinkDao();
    }

    public final UserAccountDao provideUserAccountDao(AppDatabase appDatabase) {
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        return appDatabase.userAccountDao();
    }

    public final DeviceActivityDao provideGeofenceDao(AppDatabase appDatabase) {
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        return appDatabase.deviceActivityDao();
    }

    public final EventDao provideTrackerDao(AppDatabase appDatabase) {
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        return appDatabase.eventDao();
    }

    public final TrustedPlaceDao provideEventDao(AppDatabase appDatabase) {
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        return appDatabase.trustedPlaceDao();
    }

    public final TrackingDeviceDao provideZoneDao(AppDatabase appDatabase) {
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        return appDatabase.trackingDeviceDao();
    }

    public final NotificationSoundDao provideSettingsDao(AppDatabase appDatabase) {
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        return appDatabase.notificationSoundDao();
    }

    public final TrackingDao provideAlertDao(AppDatabase appDatabase) {
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        return appDatabase.trackingDao();
    }

    public final PlannedTripDao provideFenceDao(AppDatabase appDatabase) {
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        return appDatabase.plannedTripDao();
    }

    /**
     * The WifiCredentialDao returned here is what ProfileDaoFactory hands out.
     */
    public final WifiCredentialDao provideProfileDao(AppDatabase appDatabase) {
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        return appDatabase.wifiCredentialDao();
    }

    public final SupplementalNotificationDao provideDeviceDao(AppDatabase appDatabase) {
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        return appDatabase.supplementalNotificationDao();
    }

    /**
     * RecordDaoFactory calls this method, so it yields the BatteryNotificationDao; the RecordDao
     * itself comes from provideNoteDao.
     */
    public final BatteryNotificationDao provideRecordDao(AppDatabase appDatabase) {
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        return appDatabase.batteryNotificationDao();
    }

    public final RecordDao provideNoteDao(AppDatabase appDatabase) {
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        return appDatabase.recordDao();
    }

    public final RemoteLoggingDao provideHistoryDao(AppDatabase appDatabase) {
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        return appDatabase.remoteLoggingDao();
    }
}
