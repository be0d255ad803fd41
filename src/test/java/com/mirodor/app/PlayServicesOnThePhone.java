package com.mirodor.app;

import android.content.Context;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The phone's Google Play services, for the Robolectric device that the start command and the job
 * harness start (a phone has them; Robolectric's device has no Play services package). The library's
 * own check reads that package and compares its signing certificate with Google's, which no package
 * installed here can carry, so the device answers the check as a phone with Play services does.
 */
@Implements(GoogleApiAvailability.class)
public class PlayServicesOnThePhone {

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
