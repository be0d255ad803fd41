// Stand-in for the fused location provider, geofencing and settings services of Google Play
// services (play-services-location), which this host lacks. It keeps the phone's position in
// memory: setLocation() (from a test or the start) stores it, delivers it to every registered
// location request (callbacks, listeners and PendingIntents) and fires the geofence transitions it
// causes. The settings check succeeds while location is on (setLocationEnabled).
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public final class DeviceLocationStandIn {

    private static DeviceLocationStandIn instance;

    private final Context context;
    private Location location;
    private boolean locationEnabled = true;

    private final Map<LocationCallback, Executor> callbacks = new LinkedHashMap<>();
    private final Map<LocationListener, Executor> listeners = new LinkedHashMap<>();
    private final List<PendingIntent> updateIntents = new ArrayList<>();
    /** Registered geofences with the PendingIntent to fire and whether the phone is inside each. */
    private final Map<String, Registration> geofences = new LinkedHashMap<>();

    private static final class Registration {
        final Geofence geofence;
        final PendingIntent intent;
        Boolean inside;

        Registration(Geofence geofence, PendingIntent intent) {
            this.geofence = geofence;
            this.intent = intent;
        }
    }

    final FusedLocationProviderClient fusedClient = new FusedClient();
    final GeofencingClient geofencingClient = new Geofencing();
    final SettingsClient settingsClient = new Settings();

    private DeviceLocationStandIn(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized DeviceLocationStandIn get(Context context) {
        if (instance == null) {
            instance = new DeviceLocationStandIn(context);
        }
        return instance;
    }

    /** Forgets the position and every registration (between tests). */
    public static synchronized void reset() {
        instance = null;
    }

    public synchronized Location getLocation() {
        return location;
    }

    public synchronized void setLocationEnabled(boolean enabled) {
        locationEnabled = enabled;
    }

    public synchronized int getRegisteredGeofenceCount() {
        return geofences.size();
    }

    public synchronized boolean hasLocationRequests() {
        return !callbacks.isEmpty() || !listeners.isEmpty() || !updateIntents.isEmpty();
    }

    /**
     * Moves the phone: stores the position, delivers it to every location request and fires the
     * geofence enter/exit transitions it causes.
     */
    public void setLocation(Location newLocation) {
        final Location delivered = new Location(newLocation);
        final LocationResult result = LocationResult.create(Collections.singletonList(delivered));
        Map<LocationCallback, Executor> callbackCopy;
        Map<LocationListener, Executor> listenerCopy;
        List<PendingIntent> intentCopy;
        List<Object[]> transitions = new ArrayList<>();
        synchronized (this) {
            location = delivered;
            callbackCopy = new LinkedHashMap<>(callbacks);
            listenerCopy = new LinkedHashMap<>(listeners);
            intentCopy = new ArrayList<>(updateIntents);
            for (Registration registration : geofences.values()) {
                float[] distance = new float[1];
                Location.distanceBetween(delivered.getLatitude(), delivered.getLongitude(),
                        registration.geofence.getLatitude(), registration.geofence.getLongitude(), distance);
                boolean inside = distance[0] <= registration.geofence.getRadius();
                if (registration.inside == null || registration.inside != inside) {
                    // Only enter and exit are produced here. Dwell transitions, loitering delay,
                    // geofence expiry and the request's initial-trigger setting are all ignored,
                    // whereas Play services honours them.
                    int transition = inside ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
                    boolean wanted = (registration.geofence.getTransitionTypes() & transition) != 0;
                    if (registration.inside != null || inside) {
                        if (wanted) transitions.add(new Object[]{registration.intent, transition, registration.geofence});
                    }
                    registration.inside = inside;
                }
            }
        }
        // Each new position goes straight to every request, whatever interval, priority or minimum
        // distance its LocationRequest asked for; Play services paces and filters updates by those
        // settings.
        for (Map.Entry<LocationCallback, Executor> entry : callbackCopy.entrySet()) {
            final LocationCallback callback = entry.getKey();
            entry.getValue().execute(() -> callback.onLocationResult(result));
        }
        for (Map.Entry<LocationListener, Executor> entry : listenerCopy.entrySet()) {
            final LocationListener listener = entry.getKey();
            entry.getValue().execute(() -> listener.onLocationChanged(delivered));
        }
        for (PendingIntent intent : intentCopy) {
            Intent fillIn = new Intent();
            fillIn.putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT", result);
            send(intent, fillIn);
        }
        for (Object[] transition : transitions) {
            Intent fillIn = new Intent();
            fillIn.putExtra("com.google.android.location.intent.extra.transition", (int) transition[1]);
            fillIn.putExtra("com.google.android.location.intent.extra.triggering_location", delivered);
            ArrayList<byte[]> triggering = new ArrayList<>();
            if (transition[2] instanceof android.os.Parcelable) {
                android.os.Parcel parcel = android.os.Parcel.obtain();
                ((android.os.Parcelable) transition[2]).writeToParcel(parcel, 0);
                triggering.add(parcel.marshall());
                parcel.recycle();
            }
            fillIn.putExtra("com.google.android.location.intent.extra.geofence_list", triggering);
            send((PendingIntent) transition[0], fillIn);
        }
    }

    private void send(PendingIntent intent, Intent fillIn) {
        try {
            intent.send(context, 0, fillIn);
        } catch (PendingIntent.CanceledException e) {
            synchronized (this) {
                updateIntents.remove(intent);
            }
        }
    }

    private static Executor looperExecutor(Looper looper) {
        final Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        return handler::post;
    }

    private <T> Task<T> locationOffOr(T value) {
        if (!locationEnabled) {
            // When location is off, Play services' settings check fails with a resolvable
            // exception that can ask the user to turn location on. Here every call that goes
            // through this method fails instead with a plain ApiException, which offers no
            // resolution.
            return Tasks.forException(new ApiException(new Status(8502, "Location is off")));
        }
        return Tasks.forResult(value);
    }

    private final class FusedClient implements FusedLocationProviderClient {
        @Override
        public ApiKey<Api.ApiOptions.NoOptions> getApiKey() {
            return null;
        }

        @Override
        public Task<Void> flushLocations() {
            return Tasks.forResult(null);
        }

        @Override
        public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
            synchronized (DeviceLocationStandIn.this) {
                return locationOffOr(location);
            }
        }

        @Override
        public Task<Location> getCurrentLocation(CurrentLocationRequest request, CancellationToken token) {
            synchronized (DeviceLocationStandIn.this) {
                return locationOffOr(location);
            }
        }

        @Override
        public Task<Location> getLastLocation() {
            synchronized (DeviceLocationStandIn.this) {
                return Tasks.forResult(location);
            }
        }

        @Override
        public Task<Location> getLastLocation(LastLocationRequest request) {
            return getLastLocation();
        }

        @Override
        public Task<LocationAvailability> getLocationAvailability() {
            return Tasks.forException(new ApiException(new Status(17, "Location availability is not reported")));
        }

        @Override
        public Task<Void> removeLocationUpdates(PendingIntent intent) {
            synchronized (DeviceLocationStandIn.this) {
                updateIntents.remove(intent);
            }
            return Tasks.forResult(null);
        }

        @Override
        public Task<Void> removeLocationUpdates(LocationCallback callback) {
            synchronized (DeviceLocationStandIn.this) {
                callbacks.remove(callback);
            }
            return Tasks.forResult(null);
        }

        @Override
        public Task<Void> removeLocationUpdates(LocationListener listener) {
            synchronized (DeviceLocationStandIn.this) {
                listeners.remove(listener);
            }
            return Tasks.forResult(null);
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent intent) {
            synchronized (DeviceLocationStandIn.this) {
                if (!updateIntents.contains(intent)) updateIntents.add(intent);
                return locationOffOr(null);
            }
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
            return requestLocationUpdates(request, looperExecutor(looper), callback);
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, LocationListener listener, Looper looper) {
            return requestLocationUpdates(request, looperExecutor(looper), listener);
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationCallback callback) {
            synchronized (DeviceLocationStandIn.this) {
                callbacks.put(callback, executor);
                return locationOffOr(null);
            }
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationListener listener) {
            synchronized (DeviceLocationStandIn.this) {
                listeners.put(listener, executor);
                return locationOffOr(null);
            }
        }

        @Override
        public Task<Void> setMockLocation(Location mockLocation) {
            setLocation(mockLocation);
            return Tasks.forResult(null);
        }

        @Override
        public Task<Void> setMockMode(boolean enabled) {
            return Tasks.forResult(null);
        }
    }

    private final class Geofencing implements GeofencingClient {
        @Override
        public ApiKey<Api.ApiOptions.NoOptions> getApiKey() {
            return null;
        }

        @Override
        public Task<Void> addGeofences(GeofencingRequest request, PendingIntent intent) {
            synchronized (DeviceLocationStandIn.this) {
                // Geofences are stored even when location is off, and then the task fails. A
                // geofence whose request id is already registered replaces the old one.
                for (Geofence geofence : request.getGeofences()) {
                    geofences.put(geofence.getRequestId(), new Registration(geofence, intent));
                }
                return locationOffOr(null);
            }
        }

        @Override
        public Task<Void> removeGeofences(PendingIntent intent) {
            synchronized (DeviceLocationStandIn.this) {
                geofences.values().removeIf(registration -> registration.intent.equals(intent));
            }
            return Tasks.forResult(null);
        }

        @Override
        public Task<Void> removeGeofences(List<String> requestIds) {
            synchronized (DeviceLocationStandIn.this) {
                geofences.keySet().removeAll(requestIds);
            }
            return Tasks.forResult(null);
        }
    }

    private final class Settings implements SettingsClient {
        @Override
        public ApiKey<Api.ApiOptions.NoOptions> getApiKey() {
            return null;
        }

        @Override
        public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
            synchronized (DeviceLocationStandIn.this) {
                boolean on = locationEnabled;
                LocationSettingsStates states = new LocationSettingsStates(on, on, false, on, on, false);
                return locationOffOr(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS, states)));
            }
        }
    }
}
