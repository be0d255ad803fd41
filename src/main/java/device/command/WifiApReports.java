/*
 * Message with code 21 holding the scanned access points as a list. Equality and hash delegate to
 * the list, so element order matters.
 */
package device.command;

import java.util.List;

import com.mirodor.app.ui.wifi_setup.WifiAPModel;

import kotlin.jvm.internal.Intrinsics;

public final class WifiApReports extends Message {
  private final List<WifiAPModel> apList;

  public final List<WifiAPModel> getApList() {
    return this.apList;
  }

  public WifiApReports(List<WifiAPModel> apList) {
    super(21);

    // Rejects a null list with an exception; the list is kept as given.
    Intrinsics.checkNotNullParameter(apList, "apList");
    this.apList = apList;
  }

  public boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof WifiApReports))
      return false;
    WifiApReports wifiApReports = (WifiApReports)other;
    if (!Intrinsics.areEqual(this.apList, wifiApReports.apList))
      return false;
    return true;
  }

  public int hashCode() {
    return this.apList.hashCode();
  }

  public String toString() {
    return "WifiAPReports(apList=" + this.apList + ')';
  }
}
