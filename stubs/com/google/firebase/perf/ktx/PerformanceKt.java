// Stand-in for com.google.firebase.perf.ktx.PerformanceKt (Firebase Performance KTX, not served by the
// registry): Firebase.performance.
package com.google.firebase.perf.ktx;

import com.google.firebase.ktx.Firebase;
import com.google.firebase.perf.FirebasePerformance;

public final class PerformanceKt {

    private PerformanceKt() {
    }

    public static FirebasePerformance getPerformance(Firebase firebase) {
        return FirebasePerformance.getInstance();
    }
}
