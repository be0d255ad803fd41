/*
 * Stores a Wi-Fi network's credentials together with reminder state: a numeric id, the password
 * and a hash string, the SSID, an integer security type, a reminder timestamp and a
 * reminder-showing flag. The credential strings are fixed at construction. tpId and both reminder
 * fields can be changed through setters. Every field takes part in equals and hashCode.
 */
package app.config.model;

import java.util.Objects;

public final class WifiCredentialEntity {

    private long tpId;
    private String pwHash;
    private String ssid;
    private String pw;
    private int securityType;
    private long reminderTimestamp;
    private boolean reminderShowing;

    /**
     * Defaults tpId to -1, all three strings to empty, securityType and reminderTimestamp to 0,
     * and the reminder to not showing.
     */
    public WifiCredentialEntity() {this(-1L, "", "", "", 0, 0L, false);}

    public WifiCredentialEntity(long tpId, String pwHash, String ssid, String pw, int securityType, long reminderTimestamp, boolean reminderShowing) {
        this.tpId = tpId;
        this.pwHash = pwHash;
        this.ssid = ssid;
        this.pw = pw;
        this.securityType = securityType;
        this.reminderTimestamp = reminderTimestamp;
        this.reminderShowing = reminderShowing;
    }

    public String getPw() {return pw;}

    public String getPwHash() {return pwHash;}

    public boolean getReminderShowing() {return reminderShowing;}

    public long getReminderTimestamp() {return reminderTimestamp;}

    public int getSecurityType() {return securityType;}

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WifiCredentialEntity)) {
            return false;
        }
        WifiCredentialEntity that = (WifiCredentialEntity) other;
        if (tpId != that.tpId) {
            return false;
        }
        if (!Objects.equals(pwHash, that.pwHash)) {
            return false;
        }
        if (!Objects.equals(ssid, that.ssid)) {
            return false;
        }
        if (!Objects.equals(pw, that.pw)) {
            return false;
        }
        if (securityType != that.securityType) {
            return false;
        }
        if (reminderTimestamp != that.reminderTimestamp) {
            return false;
        }
        return reminderShowing == that.reminderShowing;
    }

    public String getSsid() {return ssid;}

    public long getTpId() {return tpId;}

    /**
     * tpId, reminderTimestamp and reminderShowing all feed hashCode. Changing any of them through
     * a setter while the object is a key in a hash-based collection leaves it filed under its old
     * hash.
     */
    public void setReminderShowing(boolean reminderShowing) {this.reminderShowing = reminderShowing;}

    @Override
    public int hashCode() {
        // pwHash, ssid and pw are dereferenced, so they must be non-null; the no-arg constructor
        // sets them empty. reminderShowing adds 1 or 0 last, so toggling it changes the hash by
        // exactly 1.
        int result = (((((Long.hashCode(tpId) * 31 + pwHash.hashCode()) * 31 + ssid.hashCode()) * 31 + pw.hashCode()) * 31
                + Integer.hashCode(securityType)) * 31 + Long.hashCode(reminderTimestamp)) * 31;
        return result + (reminderShowing ? 1 : 0);
    }

    public void setReminderTimestamp(long reminderTimestamp) {this.reminderTimestamp = reminderTimestamp;}

    public void setTpId(long tpId) {this.tpId = tpId;}

    @Override
    public String toString() {return "WifiCredentialEntity(tpId=" + tpId + ", pwHash='" + pwHash + "', ssid='" + ssid + "', pw='" + pw + "', securityType=" + securityType + ", reminderTimestamp=" + reminderTimestamp + ", reminderShowing=" + reminderShowing + ")";}

}
