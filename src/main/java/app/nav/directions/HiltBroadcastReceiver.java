/*
 * Base broadcast receiver that injects its fields through Hilt the first time onReceive runs. It
 * looks up the component from the incoming context, casts it to AppUpdateReceiverInjector and
 * passes this object as an AppUpdateReceiver.
 */
package app.nav.directions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mirodor.app.AppUpdateReceiver;

public abstract class HiltBroadcastReceiver extends BroadcastReceiver {
  private final boolean injectable;

  public HiltBroadcastReceiver() {
    this.injectable = false;
  }

  /**
   * With the lock, volatile gives double-checked injection, so concurrent first broadcasts inject
   * only once. The flag is set only after the injection succeeds, so a failed injection is tried
   * again on the next broadcast.
   */
  private volatile boolean injected = false;
  private final Object injectLock = new Object();

  // Injects the receiver's fields the first time it receives a broadcast.
  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectLock) {
        if (!injected) {
          ((AppUpdateReceiverInjector) dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager.generatedComponent(context))
              .injectAppUpdateReceiver((AppUpdateReceiver) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
          injected = true;
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }
}
