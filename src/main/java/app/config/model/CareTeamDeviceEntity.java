/*
 * Describes a device within a care team: a link id, an association id, a device name and id, and
 * an optional avatar URL and status, all replaceable through setters. deviceName and deviceId are
 * guarded against null in the constructor and their setters, while deviceAvatarUrl and status
 * accept null and hash as 0 when null. equals and hashCode both cover all six fields, so changing
 * any field through a setter changes both results.
 */
package app.config.model;

import kotlin.jvm.internal.Intrinsics;

final public class CareTeamDeviceEntity {
    private long careTeamLink;
    private String deviceName;
    private long careTeamMemberAssociationId;
    private String deviceId;
    private String deviceAvatarUrl;
    private String status;

    public CareTeamDeviceEntity() {
        // Defaults: zero for both long ids and empty strings for the four text fields, so a fresh
        // object holds no nulls.
        this(0L, "", 0L, "", "", "");
    }

    /**
     * Parameter order is careTeamLink, deviceName, careTeamMemberAssociationId, deviceId, then
     * avatar URL and status; the two long ids can be swapped, as can any two of the four strings,
     * and it still compiles.
     */
    public CareTeamDeviceEntity(long careTeamLink,
                                String deviceName,
                                long careTeamMemberAssociationId,
                                String deviceId,
                                String deviceAvatarUrl,
                                String status) {
        // Only these two are checked; deviceAvatarUrl and status are stored even when null.
        Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        this.careTeamLink = careTeamLink;
        this.deviceName = deviceName;
        this.careTeamMemberAssociationId = careTeamMemberAssociationId;
        this.deviceId = deviceId;
        this.deviceAvatarUrl = deviceAvatarUrl;
        this.status = status;
    }

    public final long getCareTeamLink() {
        return this.careTeamLink;
    }

    public final long getCareTeamMemberAssociationId() {
        return this.careTeamMemberAssociationId;
    }

    public final String getDeviceAvatarUrl() {
        return this.deviceAvatarUrl;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getDeviceName() {
        return this.deviceName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CareTeamDeviceEntity)) {
            return false;
        } else {
            CareTeamDeviceEntity that = (CareTeamDeviceEntity)other;
            if (this.careTeamLink != that.careTeamLink) {
                return false;
            } else if (!Intrinsics.areEqual(this.deviceName, that.deviceName)) {
                return false;
            } else if (this.careTeamMemberAssociationId != that.careTeamMemberAssociationId) {
                return false;
            } else if (!Intrinsics.areEqual(this.deviceId, that.deviceId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.deviceAvatarUrl, that.deviceAvatarUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.status, that.status)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setCareTeamLink(long careTeamLink) {
        this.careTeamLink = careTeamLink;
    }

    public final void setCareTeamMemberAssociationId(long careTeamMemberAssociationId) {
        this.careTeamMemberAssociationId = careTeamMemberAssociationId;
    }

    /**
     * Accepts null, unlike setDeviceId and setDeviceName.
     */
    public final void setDeviceAvatarUrl(String deviceAvatarUrl) {
        this.deviceAvatarUrl = deviceAvatarUrl;
    }

    public final void setDeviceId(String deviceId) {
        Intrinsics.checkNotNullParameter(deviceId, "<set-?>");
        this.deviceId = deviceId;
    }

    public final void setDeviceName(String deviceName) {
        Intrinsics.checkNotNullParameter(deviceName, "<set-?>");
        this.deviceName = deviceName;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int hashCode() {
        // The last two terms use 0 for null, matching equals where two nulls compare equal; for
        // example a null status adds 0 after the final multiply by 31.
        return ((((Long.hashCode(this.careTeamLink) * 31 + this.deviceName.hashCode()) * 31 + Long.hashCode(this.careTeamMemberAssociationId)) * 31 + this.deviceId.hashCode()) * 31 + (this.deviceAvatarUrl == null ? 0 : this.deviceAvatarUrl.hashCode())) * 31 + (this.status == null ? 0 : this.status.hashCode());
    }

    @Override
    public String toString() {
        return "CareTeamDeviceEntity(careTeamLink=" + this.careTeamLink + ", deviceName=" + this.deviceName + ", careTeamMemberAssociationId=" + this.careTeamMemberAssociationId + ", deviceId=" + this.deviceId + ", deviceAvatarUrl=" + this.deviceAvatarUrl + ", status=" + this.status + ")";
    }
}
