package app.di;

import com.google.firebase.perf.FirebasePerformance;
import dagger.internal.Preconditions;

public final class CrashReporterFactory {

  /**
   * Collection is enabled inside CrashReportingModule before this value is returned.
   */
  public static FirebasePerformance get(CrashReportingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCrashReporter());
  }
}
