/*
 * Checked error with a fixed message for when GPS is off.
 */
package app.location2;

public final class GpsDisabledException extends Throwable {
  public GpsDisabledException() {
    super("GPS not enabled");
  }
}
