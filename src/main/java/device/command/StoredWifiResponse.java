/*
 * Message with code 71 holding the device's stored Wi-Fi networks, keyed by ssid; equality and
 * hash delegate to the map.
 */
package device.command;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class StoredWifiResponse extends Message {
  private final HashMap<String, StoredWifiInfo> storedWifis;

  /**
   * Returns the stored map itself, so changes made by a caller alter this message's equals,
   * hashCode and toString.
   */
  public final HashMap<String, StoredWifiInfo> getStoredWifis() {
    return this.storedWifis;
  }

  /**
   * Rejects a null map with an exception; the map is kept as given, not copied.
   */
  public StoredWifiResponse(HashMap<String, StoredWifiInfo> storedWifis) {
    super(71);

    Intrinsics.checkNotNullParameter(storedWifis, "storedWifis");
    this.storedWifis = storedWifis;
  }

  public boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof StoredWifiResponse))
      return false;
    StoredWifiResponse storedWifiResponse = (StoredWifiResponse)other;
    if (!Intrinsics.areEqual(this.storedWifis, storedWifiResponse.storedWifis))
      return false;
    return true;
  }

  public int hashCode() {
    return this.storedWifis.hashCode();
  }

  public String toString() {
    return "StoredWifiResponse(storedWifis=" + this.storedWifis + ')';
  }
}
