/*
 * Message with code 68 holding fingerprint entries as decimal strings; equality and hash delegate
 * to the list.
 */
package device.command;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TrustedPlaceFingerprintsResponse extends Message {
  private final ArrayList<String> fingerprints;

  /**
   * Returns the list itself, not a copy, so changes by a caller show up in equals and hashCode.
   */
  public final ArrayList<String> getFingerprints() {
    return this.fingerprints;
  }

  public TrustedPlaceFingerprintsResponse(ArrayList<String> list) {
    super(68);

    Intrinsics.checkNotNullParameter(list, "list");
    this.fingerprints = list;
  }

  public boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof TrustedPlaceFingerprintsResponse))
      return false;
    TrustedPlaceFingerprintsResponse trustedPlaceFingerprintsResponse = (TrustedPlaceFingerprintsResponse)other;
    if (!Intrinsics.areEqual(this.fingerprints, trustedPlaceFingerprintsResponse.fingerprints))
      return false;
    return true;
  }

  public int hashCode() {
    return this.fingerprints.hashCode();
  }

  public String toString() {
    // The label uses "list", the constructor's parameter name, rather than the field name.
    return "TrustedPlaceFingerprintsResponse(list=" + this.fingerprints + ')';
  }
}
