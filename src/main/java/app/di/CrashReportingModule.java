package app.di;

public final class CrashReportingModule {
    public final gd.e_2 provideCrashReporter() {
        dd.a_2 config = dd.a_2.a;
        // g(true) is applied to one kd.a_2.a(config) result, and the value returned comes from a
        // second call.
        kd.a_2.a(config).g(true);

        return kd.a_2.a(config);
    }
}
