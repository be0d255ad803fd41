// Java-callable forwards: the code calls these Compose members under their compiled
// short names; each forwards to the real library member. Written in Java because the boxed
// SkippableUpdater type can only be returned from Java.
package r0;

import androidx.compose.runtime.Composer;

import java.lang.reflect.Method;

public final class SkippableUpdater {
  private static final Method BOX_IMPL;

  static {
    try {
      BOX_IMPL = androidx.compose.runtime.SkippableUpdater.class.getDeclaredMethod("box-impl", Composer.class);
    } catch (NoSuchMethodException e) {
      throw new ExceptionInInitializerError(e);
    }
  }

  private SkippableUpdater() {
  }

  /** SkippableUpdater.box-impl. */
  @SuppressWarnings("unchecked")
  public static <T> androidx.compose.runtime.SkippableUpdater<T> a(Composer composer) {
    try {
      return (androidx.compose.runtime.SkippableUpdater<T>) BOX_IMPL.invoke(null, composer);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /** SkippableUpdater.constructor-impl: the updater wraps the composer itself. */
  public static Composer b(Composer composer) {
    return composer;
  }
}
