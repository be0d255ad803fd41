// Java-callable forward: the code calls the ConstraintLayout Measurer's measure under
// its compiled short name. The member's JVM name is mangled (the Kotlin class is internal to its
// library, so no Kotlin forward can name it), so it is reached through its own public JVM member.
// Constraints and the measured IntSize travel as their packed Long values.
package r2;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.constraintlayout.compose.ConstraintSet;
import androidx.constraintlayout.compose.Measurer;

import java.lang.reflect.Method;
import java.util.List;

public final class a0_2 {
  private static final Method PERFORM_MEASURE;

  static {
    try {
      PERFORM_MEASURE = Measurer.class.getMethod("performMeasure-2eBlSMk", long.class,
          LayoutDirection.class, ConstraintSet.class, List.class, int.class);
    } catch (NoSuchMethodException e) {
      throw new ExceptionInInitializerError(e);
    }
  }

  private a0_2() {
  }

  /** Measurer.performMeasure; returns the packed IntSize (width high, height low). */
  public static long i(Measurer measurer, long constraints, LayoutDirection layoutDirection,
      ConstraintSet constraintSet, List<? extends Measurable> measurables, int optimizationLevel) {
    try {
      return (Long) PERFORM_MEASURE.invoke(measurer, constraints, layoutDirection, constraintSet,
          measurables, optimizationLevel);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
