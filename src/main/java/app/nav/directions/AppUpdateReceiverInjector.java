/*
 * Declares the injection method HiltBroadcastReceiver calls on its component.
 */
package app.nav.directions;

import com.mirodor.app.AppUpdateReceiver;

public interface AppUpdateReceiverInjector {
  void injectAppUpdateReceiver(AppUpdateReceiver appUpdateReceiver);
}
