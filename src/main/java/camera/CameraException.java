/*
 * Unchecked camera error carrying an integer reason code, optionally wrapping a cause.
 */
package camera;

public class CameraException extends RuntimeException {
  private int reason;

  public CameraException(int reason) {
    this.reason = reason;
  }

  public CameraException(Throwable cause, int reason) {
    super(cause);
    this.reason = reason;
  }

  public int getReason() {
    return this.reason;
  }

  public boolean isRecoverable() {
    int reason = this.getReason();
    // Only reason codes 1, 2 and 3 count as recoverable; any other code returns false.
    return reason == 1 || reason == 2 || reason == 3;
  }
}
