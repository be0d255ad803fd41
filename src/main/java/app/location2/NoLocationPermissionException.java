/*
 * Checked error with a fixed message when location permission is missing.
 */
package app.location2;

public final class NoLocationPermissionException extends Throwable {
  public NoLocationPermissionException() {
    super("No location permissions.");
  }
}
