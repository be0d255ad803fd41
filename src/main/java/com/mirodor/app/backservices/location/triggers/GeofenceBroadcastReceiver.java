/*
 * Handles geofence broadcasts. After the base class injects locationTrigger, it decodes the event
 * from the intent. If the event reports an error, it logs the status text and stops. It calls the
 * trigger's onTriggered only for transition values 1, 2 or 4, the Play services constants for
 * enter, exit and dwell. Any other value, including a null event, is only logged.
 */
package com.mirodor.app.backservices.location.triggers;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingEvent;

import kotlin.jvm.internal.Intrinsics;

public final class GeofenceBroadcastReceiver extends GeofenceReceiverBase {

    public LocationTrigger locationTrigger;

    @Override
    public void onReceive(Context context, Intent intent) {

        // Must run first so locationTrigger is injected before getLocationTrigger() reads it.
        super.onReceive(context, intent);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");

        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);

        if (geofencingEvent != null && geofencingEvent.hasError()) {

            String errorMessage = GeofenceStatusCodes.getStatusCodeString(geofencingEvent.getErrorCode());
            Intrinsics.checkNotNullExpressionValue(errorMessage, "getStatusCodeString(geofencingEvent.errorCode)");
            timber.log.Timber.i(errorMessage);

            return;
        }

        // A null event gives a null transition, which falls to the else branch and logs "Error:
        // null".
        Integer geofenceTransition = geofencingEvent != null ? geofencingEvent.getGeofenceTransition() : null;

        timber.log.Timber.d("Geofencing transitions : " + geofenceTransition);

        if ((geofenceTransition != null && geofenceTransition == 1) ||
                (geofenceTransition != null && geofenceTransition == 2) ||
                (geofenceTransition != null && geofenceTransition == 4)) {

            timber.log.Timber.d("Geofences triggered: " + geofencingEvent.getTriggeringGeofences());

            getLocationTrigger().onTriggered();

        } else {

            timber.log.Timber.i("Error: " + geofenceTransition);
        }
    }

    /**
     * Throws if injection never set the field, so callers get the trigger or an exception, never
     * null.
     */
    public final LocationTrigger getLocationTrigger() {

        LocationTrigger locationTrigger = this.locationTrigger;

        if (locationTrigger != null) {

            return locationTrigger;
        } else {

            Intrinsics.throwUninitializedPropertyAccessException("geoFenceLocationTrigger");

            return null;
        }
    }
}
