/*
 * Fans analytics calls out to two tracker lists. extraProviders receive every call, while
 * providers always receive user properties, string properties and reset, but receive events only
 * when forwardToProviders is true. updatePermissions reads the current location, notification and
 * nearby permission states and publishes each one through setUserProperty, so permissions reach
 * both lists regardless of the flag. Each event is written to AppLogger before any tracker sees
 * it.
 */
package app.analytics;

import android.content.Context;
import android.os.Build;

import app.analytics2.AnalyticsTracker;
import app.logging.AppLogger;
import analytics.AnalyticsHandler;
import com.mirodor.util.BluetoothPermissions;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class AnalyticsDispatcher implements AnalyticsHandler {

    /**
     * These trackers always get user properties, string properties and reset; the gating described
     * below applies only to the three event calls.
     */
    private final List<AnalyticsTracker> providers;

    // Always receive events; providers only receive them when forwardToProviders is set.
    private final List<AnalyticsTracker> extraProviders;

    /**
     * Fixed at construction, so event forwarding cannot be switched on or off later.
     */
    private final boolean forwardToProviders;
    private final Context context;

    public AnalyticsDispatcher(List<? extends AnalyticsTracker> providers,
                               List<? extends AnalyticsTracker> extraProviders,
                               boolean forwardToProviders,
                               Context context) {
        // Each check throws if its argument is null, before any field is assigned.
        Intrinsics.checkNotNullParameter(providers, "providers");
        Intrinsics.checkNotNullParameter(extraProviders, "extraProviders");
        Intrinsics.checkNotNullParameter(context, "context");
        // The casts store the caller's lists themselves rather than copies, so later changes to
        // those lists change who receives calls.
        this.providers = (List<AnalyticsTracker>) providers;
        this.extraProviders = (List<AnalyticsTracker>) extraProviders;
        this.forwardToProviders = forwardToProviders;
        this.context = context;
    }

    private void updateLocationPermission() {
        BluetoothPermissions bluetoothPermissions = BluetoothPermissions.INSTANCE;
        // No location permission gives Denied. Permission held on API 29 or later without
        // background permission gives WhileInUse. Every other case gives Always, which includes
        // any device below API 29 that has location permission.
        AnalyticsTracker.BackgroundLocation result = bluetoothPermissions.hasLocationPermission(context) ? (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !bluetoothPermissions.hasBackgroundLocationPermission(context))
                ? AnalyticsTracker.BackgroundLocation.WhileInUse : AnalyticsTracker.BackgroundLocation.Always : AnalyticsTracker.BackgroundLocation.Denied;
        AnalyticsTracker.UserAttribute key = AnalyticsTracker.UserAttribute.LocationPermission;
        Object value = result.getValue();
        // Routing through setUserProperty sends the value to both lists.
        setUserProperty(key, value);
    }

    private void updateNearbyPermission() {
        boolean isGranted = BluetoothPermissions.INSTANCE.hasNearbyPermission(context);
        // A granted permission maps to Allowed and anything else to Denied; only getValue() of the
        // state is sent.
        AnalyticsTracker.PermissionState state = isGranted ? AnalyticsTracker.PermissionState.Allowed : AnalyticsTracker.PermissionState.Denied;
        setUserProperty(AnalyticsTracker.UserAttribute.NearbyPermissions, state.getValue());
    }

    private void updateNotificationPermission() {
        boolean isGranted = BluetoothPermissions.INSTANCE.hasNotificationPermission(context);
        AnalyticsTracker.PermissionState state = isGranted ? AnalyticsTracker.PermissionState.Allowed : AnalyticsTracker.PermissionState.Denied;
        setUserProperty(AnalyticsTracker.UserAttribute.NotificationPermission, state.getValue());
    }

    @Override
    public void trackCustom(String event, Map<String, ? extends Object> params) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(params, "params");
        // The log line comes before dispatch, so it is written even when no tracker receives the
        // event.
        AppLogger.INSTANCE.log("Logging event: ".concat(event));
        // extraProviders always see the event first; the same params map is passed to every
        // tracker.
        for (AnalyticsTracker tracker : extraProviders) {
            tracker.trackCustom(event, params);
        }
        if (this.forwardToProviders) {
            for (AnalyticsTracker tracker : providers) {
                tracker.trackCustom(event, params);
            }
        }
    }

    @Override
    public void setUserProperty(AnalyticsTracker.UserAttribute property, Object value) {
        Intrinsics.checkNotNullParameter(property, "property");
        // A null value throws here, before any tracker is called.
        Intrinsics.checkNotNullParameter(value, "value");
        for (AnalyticsTracker tracker : extraProviders) {
            tracker.setUserProperty(property, value);
        }
        for (AnalyticsTracker tracker : providers) {
            tracker.setUserProperty(property, value);
        }
    }

    @Override
    public void logEvent(AnalyticsTracker.AnalyticsEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        AppLogger.INSTANCE.log("Logging event: " + event.name());
        for (AnalyticsTracker tracker : extraProviders) {
            tracker.logEvent(event);
        }
        if (this.forwardToProviders) {
            for (AnalyticsTracker tracker : providers) {
                tracker.logEvent(event);
            }
        }
    }

    @Override
    public void logEventWithParams(AnalyticsTracker.AnalyticsEvent event, Map<String, ? extends Object> params) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(params, "params");
        // The params map is logged through its toString.
        AppLogger.INSTANCE.log("Logging event: " + event.name() + " with param: " + params);
        for (AnalyticsTracker tracker : extraProviders) {
            tracker.logEventWithParams(event, params);
        }
        if (this.forwardToProviders) {
            for (AnalyticsTracker tracker : providers) {
                tracker.logEventWithParams(event, params);
            }
        }
    }

    /**
     * Unlike the other methods, name and value are not null-checked and reach every tracker as
     * given.
     */
    @Override
    public void setPropertyString(String name, String value) {
        for (AnalyticsTracker tracker : extraProviders) {
            tracker.setPropertyString(name, value);
        }
        for (AnalyticsTracker tracker : providers) {
            tracker.setPropertyString(name, value);
        }
    }

    /**
     * Each step issues its own setUserProperty, in this order: location, then notification, then
     * nearby.
     */
    @Override
    public void updatePermissions() {
        updateLocationPermission();
        updateNotificationPermission();
        updateNearbyPermission();
    }

    @Override
    public void reset() {
        // Both lists are reset whatever forwardToProviders is.
        for (AnalyticsTracker tracker : extraProviders) {
            tracker.reset();
        }
        for (AnalyticsTracker tracker : providers) {
            tracker.reset();
        }
    }
}
