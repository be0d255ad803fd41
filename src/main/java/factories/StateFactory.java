/*
 * Shared singleton Kotlin function object of arity zero that builds a DeviceActivityRepository on
 * each invoke.
 */
package factories;

import data.DeviceActivityRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StateFactory extends Lambda implements Function0 {
  public static final StateFactory INSTANCE = new StateFactory();

  StateFactory() {
    super(0);
  }

  @Override
  public final DeviceActivityRepository invoke() {
    // The data source is read from Dependencies.INSTANCE on every call, not captured when the
    // singleton is created.
    return new DeviceActivityRepository(Dependencies.INSTANCE.getDataSource());
  }
}
