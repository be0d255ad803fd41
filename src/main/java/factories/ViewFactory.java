/*
 * Shared singleton Kotlin function object of arity zero; every invoke call returns a newly
 * constructed DeviceActivityView.
 */
package factories;

import deviceactivity.DeviceActivityView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ViewFactory extends Lambda implements Function0 {
  public static final ViewFactory INSTANCE = new ViewFactory();

  ViewFactory() {
    super(0);
  }

  @Override
  public final DeviceActivityView invoke() {
    return new DeviceActivityView();
  }
}
