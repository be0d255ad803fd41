/*
 * Only broadcasts with the process-updates action and a location result are acted on: each one
 * logs its last fix and fires the trigger, and the location itself is not passed on.
 */
package com.mirodor.app.backservices.location.triggers;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.LocationResult;

import kotlin.jvm.internal.Intrinsics;

/**
 * Receives the background fused location updates that BackgroundLocationUpdatesLocationTrigger
 * requests, and forwards each one to the injected LocationTrigger.
 */
public final class LocationUpdatesBroadcastReceiver extends LocationReceiverBase {

    public LocationTrigger locationTrigger;

    @Override
    public void onReceive(Context context, Intent intent) {

        // The base receiver's handling runs first, before the trigger field is read below.
        super.onReceive(context, intent);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");

        // A broadcast with any other action, or with none, is ignored.
        if (!"com.mirodor.app.ACTION_PROCESS_UPDATES".equals(intent.getAction())) {
            return;
        }
        LocationResult result = LocationResult.extractResult(intent);
        // extractResult gives null when the intent holds no location result, and then nothing
        // fires.
        if (result != null) {
            timber.log.Timber.d("Background location received: " + result.getLastLocation());
            getLocationTrigger().onTriggered();
        }
    }

    public final LocationTrigger getLocationTrigger() {

        LocationTrigger locationTrigger = this.locationTrigger;

        if (locationTrigger != null) {

            return locationTrigger;
        } else {

            // If the field was never set this throws, so the return after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("locationTrigger");

            return null;
        }
    }
}
