/*
 * Message with code 157 carrying one long timestamp; equality and hash use only that value.
 */
package device.command;

public final class UtcTimestampResponse extends Message {
  private final long timestamp;

  public final long getTimestamp() {
    return this.timestamp;
  }

  public UtcTimestampResponse(long timestamp) {
    super(157);

    this.timestamp = timestamp;
  }

  public boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof UtcTimestampResponse))
      return false;
    UtcTimestampResponse utcTimestampResponse = (UtcTimestampResponse)other;
    return (this.timestamp != utcTimestampResponse.timestamp) ? false : true;
  }

  public int hashCode() {
    return Long.hashCode(this.timestamp);
  }

  public String toString() {
    // Prints as UTCTimestamp, a label that differs from the class name.
    return "UTCTimestamp(timestamp=" + this.timestamp + ')';
  }
}
