/*
 * Static entry point that builds the ScanController through TrackingModule.provideScanController,
 * passing its six arguments in the order the module takes them. checkNotNullFromProvides turns a
 * null result into an immediate NullPointerException instead of letting null reach the objects
 * that depend on it.
 */
package app.di;

import android.content.Context;
import com.mirodor.app.backservices.ble.scanner.ScanController;
import devoptions.storage.RemoteAlertManager;
import app.nav.directions.ForegroundTracker;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;
import app.repository.TrackingDeviceRepository;
import app.repository.UserAccountRepository;

public final class BleScannerFactory {

  public static ScanController get(TrackingModule instance, ForegroundTracker foreground,
      Context context, UserAccountRepository userAccountRepository,
      TrackingDeviceRepository trackingDeviceRepository,
      RemoteAlertManager developerOptionsStorage, CoroutineScope externalScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideScanController(foreground, context, userAccountRepository, trackingDeviceRepository, developerOptionsStorage, externalScope));
  }
}
