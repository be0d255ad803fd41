package app.di;

public final class CrashReportingModule {
    public final com.google.firebase.perf.FirebasePerformance provideCrashReporter() {
        com.google.firebase.ktx.Firebase config = com.google.firebase.ktx.Firebase.INSTANCE;
        // Collection is enabled on one getPerformance(config) result, and the value returned comes from a
        // second call.
        com.google.firebase.perf.ktx.PerformanceKt.getPerformance(config).setPerformanceCollectionEnabled(true);

        return com.google.firebase.perf.ktx.PerformanceKt.getPerformance(config);
    }
}
