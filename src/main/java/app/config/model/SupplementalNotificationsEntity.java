/*
 * Records, for one device, whether email and SMS notifications are switched on and whether each
 * channel is permitted, as four independent flags. Nothing here ties an enabled flag to its
 * allowed flag; the object only carries, compares and prints them.
 */
package app.config.model;

import java.util.Objects;

public final class SupplementalNotificationsEntity {

    private String deviceId;
    private boolean emailEnabled;
    private boolean smsEnabled;
    private boolean emailAllowed;
    private boolean smsAllowed;

    /**
     * Default: an empty device id and all four flags false.
     */
    public SupplementalNotificationsEntity() {this("", false, false, false, false);}

    public SupplementalNotificationsEntity(String deviceId, boolean emailEnabled, boolean smsEnabled, boolean emailAllowed, boolean smsAllowed) {
        this.deviceId = deviceId;
        this.emailEnabled = emailEnabled;
        this.smsEnabled = smsEnabled;
        this.emailAllowed = emailAllowed;
        this.smsAllowed = smsAllowed;
    }

    public String getDeviceId() {return deviceId;}

    public boolean getEmailAllowed() {return emailAllowed;}

    public boolean getEmailEnabled() {return emailEnabled;}

    public boolean getSmsAllowed() {return smsAllowed;}

    public boolean getSmsEnabled() {return smsEnabled;}

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SupplementalNotificationsEntity)) {
            return false;
        }
        SupplementalNotificationsEntity that = (SupplementalNotificationsEntity) other;
        if (!Objects.equals(deviceId, that.deviceId)) {
            return false;
        }
        if (emailEnabled != that.emailEnabled) {
            return false;
        }
        if (smsEnabled != that.smsEnabled) {
            return false;
        }
        if (emailAllowed != that.emailAllowed) {
            return false;
        }
        return smsAllowed == that.smsAllowed;
    }

    /**
     * Each flag adds 1 or 0 in declaration order, with a factor of 31 between steps. Compared with
     * all flags false, emailEnabled alone raises the hash by 29791 (31^3), smsEnabled by 961,
     * emailAllowed by 31 and smsAllowed by 1. deviceId is dereferenced, so it must be non-null.
     */
    @Override
    public int hashCode() {
        int result = deviceId.hashCode() * 31;
        result = (result + (emailEnabled ? 1 : 0)) * 31;
        result = (result + (smsEnabled ? 1 : 0)) * 31;
        result = (result + (emailAllowed ? 1 : 0)) * 31;
        return result + (smsAllowed ? 1 : 0);
    }

    @Override
    public String toString() {return "SupplementalNotificationsEntity(deviceId=" + deviceId + ", emailEnabled=" + emailEnabled + ", smsEnabled=" + smsEnabled + ", emailAllowed=" + emailAllowed + ", smsAllowed=" + smsAllowed + ")";}

}
