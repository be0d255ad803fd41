package app.di;

import gd.e_2;
import iy.a_2;
import jw.c_2;

public final class CrashReporterFactory implements a_2 {

  /**
   * The g(true) call happens inside CrashReportingModule before this value is returned.
   */
  public static e_2 get(CrashReportingModule instance) {
    return c_2.d(instance.provideCrashReporter());
  }
}
