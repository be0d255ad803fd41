/*
 * Message with code 61 reporting whether the device says it is registered; equality and hash
 * depend only on that flag.
 */
package device.command;

public final class RegistrationStatusResponse extends Message {
  private final boolean registered;

  public final boolean getRegistered() {
    return this.registered;
  }

  /**
   * Code 61 is the command PacketProcessor reads this flag from.
   */
  public RegistrationStatusResponse(boolean registered) {
    super(61);

    this.registered = registered;
  }

  public boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof RegistrationStatusResponse))
      return false;
    RegistrationStatusResponse registrationStatusResponse = (RegistrationStatusResponse)other;
    return (this.registered != registrationStatusResponse.registered) ? false : true;
  }

  /**
   * The hash is 1 when registered and 0 otherwise, which matches equals.
   */
  public int hashCode() {
    int i = this.registered ? 1 : 0;
    if (i != 0)
      i = 1;
    return i;
  }

  public String toString() {
    return "RegistrationStatus(isRegistered=" + this.registered + ')';
  }
}
