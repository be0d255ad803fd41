/*
 * Message with code 22 carrying the integer from that command; equality and hash use only that
 * integer.
 */
package device.command;

public final class WifiConfigurationResponse extends Message {
  private final int response;

  public final int getResponse() {
    return this.response;
  }

  /**
   * Code 22 is the command PacketProcessor routes to parseWifiConfiguration.
   */
  public WifiConfigurationResponse(int response) {
    super(22);

    this.response = response;
  }

  public boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof WifiConfigurationResponse))
      return false;
    WifiConfigurationResponse wifiConfigurationResponse = (WifiConfigurationResponse)other;
    return (this.response != wifiConfigurationResponse.response) ? false : true;
  }

  public int hashCode() {
    return Integer.hashCode(this.response);
  }

  public String toString() {
    return "WifiConfigurationResponse(response=" + this.response + ')';
  }
}
