/*
 * Groups the injectors and entry points for receivers, the application, background services and
 * messaging with Hilt's activity-retained and service builder entry points. It declares nothing
 * itself. HiltApplication and HiltBroadcastReceiver cast a component to ApplicationInjector or
 * AppUpdateReceiverInjector, and those casts succeed only on a component whose type lists them, as
 * this one does.
 */
package app.nav.directions;

import com.mirodor.app.backservices.FCMTokenRefreshJobService;
import com.mirodor.app.pushnotifications.JioFirebaseMessagingService;

public abstract class BaseReceiver implements AppUpdateReceiverInjector, ApplicationInjector, FCMTokenRefreshJobService.FCMTokenRefreshEntryPoint,
        com.mirodor.app.backservices.ble.scanner.ScanReceiverInjector, com.mirodor.app.backservices.location.triggers.GeofenceReceiverInjector,
        com.mirodor.app.handlers.wearreminder.WearReminderReceiverInjector,
        com.mirodor.app.backservices.location.triggers.LocationReceiverInjector, JioFirebaseMessagingService.FCMInterface, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
