/*
 * Immutable description of one scanned Wi-Fi access point that can be written to and rebuilt from
 * an Android Parcel. Equality and hashing rest on the SSID alone, while ordering rests on signal
 * strength. Two entries for the same network on different bands are therefore equal yet may sort
 * apart.
 */
package com.mirodor.app.ui.wifi_setup;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class WifiAPModel implements Parcelable, Comparable<WifiAPModel> {
    public static final Parcelable.Creator<WifiAPModel> CREATOR = new WifiAPModelCreator();
    private final boolean hidden;
    private final int frequency;
    private final int rssi;
    private final String security;
    private final String ssid;

    /**
     * Both strings must be non-null, or the Kotlin intrinsic throws NullPointerException. This
     * also applies to strings read back from a parcel.
     */
    public WifiAPModel(String ssid, String security, int frequency, int rssi, boolean hidden) {
        Intrinsics.checkNotNullParameter(ssid, "ssid");
        Intrinsics.checkNotNullParameter(security, "security");
        this.ssid = ssid;
        this.security = security;
        this.frequency = frequency;
        this.rssi = rssi;
        this.hidden = hidden;
    }

    public final String getSsid() {
        return this.ssid;
    }

    public final String getSecurity() {
        return this.security;
    }

    public final int getFrequency() {
        return this.frequency;
    }

    public final int getRssi() {
        return this.rssi;
    }

    public final boolean isHidden() {
        return this.hidden;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the reads in createFromParcel. The boolean travels as an int: 1
     * for hidden, 0 otherwise.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.ssid);
        out.writeString(this.security);
        out.writeInt(this.frequency);
        out.writeInt(this.rssi);
        out.writeInt(this.hidden ? 1 : 0);
    }

    @Override
    public String toString() {
        return "WifiAPModel(ssid='" + this.ssid + "', security='" + this.security + "', rssi=" + this.rssi + ")";
    }

    @Override
    public int hashCode() {
        // Hashes only the SSID, matching equals, so frequency, RSSI and security never affect map
        // or set lookups.
        return this.ssid.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WifiAPModel)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.ssid, (Object) ((WifiAPModel) other).ssid)) {
            return false;
        }
        return true;
    }

    @Override
    public int compareTo(WifiAPModel other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return Intrinsics.compare(this.rssi, other.rssi);
    }

    public static final class WifiAPModelCreator implements Parcelable.Creator<WifiAPModel> {
        @Override
        public final WifiAPModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in write order: ssid, security, frequency, rssi, then any nonzero int as
            // hidden.
            return new WifiAPModel(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt() != 0);
        }

        @Override
        public final WifiAPModel[] newArray(int size) {
            return new WifiAPModel[size];
        }
    }
}
