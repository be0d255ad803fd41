/*
 * Message with code 49 carrying a single long value. It has no getter, so the value is visible
 * only through equals, hashCode and toString.
 */
package device.command;

public final class TimeSinceLastStepResponse extends Message {
  private final long time;

  public TimeSinceLastStepResponse(long time) {
    super(49);

    this.time = time;
  }

  public boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof TimeSinceLastStepResponse))
      return false;
    TimeSinceLastStepResponse timeSinceLastStepResponse = (TimeSinceLastStepResponse)other;
    return (this.time != timeSinceLastStepResponse.time) ? false : true;
  }

  public int hashCode() {
    return Long.hashCode(this.time);
  }

  public String toString() {
    return "TimeSinceLastStepResponse(time=" + this.time + ')';
  }
}
