/*
 * Message with code 143 carrying a remote alert's id, whether the alert was confirmed, and the
 * request id taken from the paired entry. Equality and hashing cover all four fields, including
 * ackId, which has no getter.
 */
package device.command;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteAlertConfirmation extends Message {
  private final int ackId;
  private final int alertId;
  private final boolean confirmed;
  /**
   * Typed as Object; PacketProcessor stores the MessagePack RawValue here, so equality depends on
   * that value's equals.
   */
  private final Object confirmAckRequestId;

  public final int getAlertId() {
    return this.alertId;
  }

  public final Object getConfirmAckRequestId() {
    return this.confirmAckRequestId;
  }

  public final boolean isConfirmed() {
    return this.confirmed;
  }

  public RemoteAlertConfirmation(int ackId, int alertId, boolean confirmed, Object confirmAckRequestId) {
    super(143);

    // Rejects a null request id with an exception; the primitive fields need no check.
    Intrinsics.checkNotNullParameter(confirmAckRequestId, "confirmAckRequestId");
    this.ackId = ackId;
    this.alertId = alertId;
    this.confirmed = confirmed;
    this.confirmAckRequestId = confirmAckRequestId;
  }

  public boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof RemoteAlertConfirmation))
      return false;
    RemoteAlertConfirmation remoteAlertConfirmation = (RemoteAlertConfirmation)other;
    if (this.ackId != remoteAlertConfirmation.ackId)
      return false;
    if (this.alertId != remoteAlertConfirmation.alertId)
      return false;
    if (this.confirmed != remoteAlertConfirmation.confirmed)
      return false;
    if (!Intrinsics.areEqual(this.confirmAckRequestId, remoteAlertConfirmation.confirmAckRequestId))
      return false;
    return true;
  }

  /**
   * Combines ackId, alertId, confirmed as 1 or 0, and the request id's hash with multiplier 31,
   * reading the same fields as equals.
   */
  public int hashCode() {
    int r = Integer.hashCode(this.ackId);
    r = (r * 31 + Integer.hashCode(this.alertId)) * 31;
    int i = this.confirmed ? 1 : 0;
    if (i != 0)
      i = 1;
    return (r + i) * 31 + this.confirmAckRequestId.hashCode();
  }

  public String toString() {
    return "RemoteAlertConfirmation(ackId=" + this.ackId + ", alertId=" + this.alertId + ", confirmed=" + this.confirmed + ", confirmAckRequestId=" + this.confirmAckRequestId + ')';
  }
}
