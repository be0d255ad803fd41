package app.nav.directions;

import com.mirodor.app.backservices.FCMTokenRefreshJobService;
import com.mirodor.app.pushnotifications.JioFirebaseMessagingService;

/**
 * Lists both AppUpdateReceiverInjector and ApplicationInjector, so one object satisfies the casts
 * made in HiltBroadcastReceiver and HiltApplication.
 */
public abstract class BaseReceiver implements AppUpdateReceiverInjector, ApplicationInjector, FCMTokenRefreshJobService.FCMTokenRefreshEntryPoint,
        com.mirodor.app.backservices.ble.scanner.ScanReceiverInjector, com.mirodor.app.backservices.location.triggers.GeofenceReceiverInjector,
        com.mirodor.app.backservices.location.triggers.LocationReceiverInjector, JioFirebaseMessagingService.FcmComponent, cw.a_2.a_3,
        dagger.hilt.android.internal.managers.b_2.b_3, dagger.hilt.android.internal.managers.h_2.a_2, iw.a_2 {
}
