package app.di;

import android.content.Context;
import com.mirodor.app.backservices.ble.scanner.ScanController;
import devoptions.storage.RemoteAlertManager;
import app.nav.directions.ForegroundTracker;
import hz.m0_2;
import iy.a_2;
import jw.c_2;
import repository.TrackingDeviceRepository;
import repository.UserAccountRepository;

public final class BleScannerFactory implements a_2 {

  /**
   * The order follows provideScanController. TrackingModule reorders the arguments for the
   * BleScanner constructor, so do not reorder them here to match it.
   */
  public static ScanController get(TrackingModule instance, ForegroundTracker foreground,
      Context context, UserAccountRepository userAccountRepository,
      TrackingDeviceRepository trackingDeviceRepository,
      RemoteAlertManager developerOptionsStorage, m0_2 externalScope) {
    return c_2.d(instance.provideScanController(foreground, context, userAccountRepository, trackingDeviceRepository, developerOptionsStorage, externalScope));
  }
}
