/*
 * Shared singleton Kotlin function object of arity zero; every invoke call returns a newly
 * constructed DeviceActivityModel.
 */
package factories;

import deviceactivity.DeviceActivityModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ModelFactory extends Lambda implements Function0 {
  public static final ModelFactory INSTANCE = new ModelFactory();

  ModelFactory() {
    super(0);
  }

  @Override
  public final DeviceActivityModel invoke() {
    return new DeviceActivityModel();
  }
}
