/*
 * Holds one device linked to a tpId: a nullable associated_id, a name, id and type, and a list of
 * notification setting strings, with value equality over all six fields. The no-argument
 * constructor supplies empty strings, tpId 0, a null associated_id and a new empty list, so every
 * field except associated_id starts non-null. The full constructor and the setters reject null for
 * deviceName, deviceId, deviceType and notificationSettings. associated_id has a getter but no
 * setter, so it is fixed once the object is built, while tpId and the other fields can be
 * replaced.
 */
package app.config.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class AssociatedDeviceEntity {
    /**
     * Nullable; equals treats two nulls as equal and hashCode counts null as 0.
     */
    private Long associated_id;
    private long tpId;
    private String deviceId;
    private String deviceName;
    private String deviceType;
    private List<String> notificationSettings;

    public AssociatedDeviceEntity() {
        // Arguments follow the constructor's parameter order, so the first empty string is
        // deviceName and the second is deviceId.
        this(null, 0L, "", "", "", new ArrayList<String>());
    }

    /**
     * deviceName comes before deviceId here, the reverse of the field order above; swapping the
     * two string arguments still compiles but stores the name as the id.
     */
    public AssociatedDeviceEntity(Long associated_id, long tpId,
                                  String deviceName,
                                  String deviceId,
                                  String deviceType,
                                  List<String> notificationSettings) {
        Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        Intrinsics.checkNotNullParameter(notificationSettings, "notificationSettings");
        this.associated_id = associated_id;
        this.tpId = tpId;
        this.deviceName = deviceName;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.notificationSettings = notificationSettings;
    }

    /**
     * Returns deviceName, the third constructor argument; component4 below returns deviceId, the
     * fourth, so these positional accessors depend on the constructor order rather than the field
     * order.
     */
    public final String component3() {
        return this.deviceName;
    }

    public final String component4() {
        return this.deviceId;
    }

    public final Long getAssociatedId() {
        return this.associated_id;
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
        } else if (!(other instanceof AssociatedDeviceEntity)) {
            return false;
        } else {
            AssociatedDeviceEntity that = (AssociatedDeviceEntity)other;
            if (!Intrinsics.areEqual(this.associated_id, that.associated_id)) {
                return false;
            } else if (this.tpId != that.tpId) {
                return false;
            } else if (!Intrinsics.areEqual(this.deviceName, that.deviceName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.deviceId, that.deviceId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.deviceType, that.deviceType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.notificationSettings, that.notificationSettings)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final String getDeviceType() {
        return this.deviceType;
    }

    public final List<String> getNotificationSettings() {
        return this.notificationSettings;
    }

    public final long getTpId() {
        return this.tpId;
    }

    @Override
    public int hashCode() {
        Long associatedId = this.associated_id;
        // Folds the same six fields as equals with multiplier 31, so equal objects hash equally;
        // only associated_id can be null and then contributes 0. Changing a field through a setter
        // changes the hash of an object already stored in a hash set.
        return (((((associatedId == null ? 0 : associatedId.hashCode()) * 31 + Long.hashCode(this.tpId)) * 31 + this.deviceName.hashCode()) * 31 + this.deviceId.hashCode()) * 31 + this.deviceType.hashCode()) * 31 + this.notificationSettings.hashCode();
    }

    public final void setDeviceId(String deviceId) {
        Intrinsics.checkNotNullParameter(deviceId, "<set-?>");
        this.deviceId = deviceId;
    }

    public final void setDeviceName(String deviceName) {
        Intrinsics.checkNotNullParameter(deviceName, "<set-?>");
        this.deviceName = deviceName;
    }

    public final void setDeviceType(String deviceType) {
        Intrinsics.checkNotNullParameter(deviceType, "<set-?>");
        this.deviceType = deviceType;
    }

    /**
     * Stores the caller's list itself, so later changes made through that reference show up here
     * and in equals and hashCode.
     */
    public final void setNotificationSettings(List<String> notificationSettings) {
        Intrinsics.checkNotNullParameter(notificationSettings, "<set-?>");
        this.notificationSettings = notificationSettings;
    }

    public final void setTpId(long tpId) {
        this.tpId = tpId;
    }

    @Override
    public String toString() {
        return "AssociatedDeviceEntity(associated_id=" + this.associated_id + ", tpId=" + this.tpId + ", deviceName=" + this.deviceName + ", deviceId=" + this.deviceId + ", deviceType=" + this.deviceType + ", notificationSettings=" + this.notificationSettings + ")";
    }
}
