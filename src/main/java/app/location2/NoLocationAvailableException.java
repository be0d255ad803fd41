/*
 * Checked error with a fixed message when no location is available.
 */
package app.location2;

public final class NoLocationAvailableException extends Throwable {
  public NoLocationAvailableException() {
    super("No location available");
  }
}
