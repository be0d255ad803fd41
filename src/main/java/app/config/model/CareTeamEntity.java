/*
 * Holds one care team member: a numeric member id and five strings for photo URL, role, admin user
 * id, user id and user name, all settable. No field is checked for null anywhere, so any string
 * may be null; equals uses Intrinsics.areEqual and hashCode maps null to 0, which keeps the two
 * consistent. The no-argument constructor starts the strings as empty rather than null.
 */
package app.config.model;

import kotlin.jvm.internal.Intrinsics;

final public class CareTeamEntity {
    private long careTeamMemberId;
    private String careTeamUserPhotoUrl;
    private String role;
    private String adminUserId;
    private String careTeamUserId;
    private String careTeamUserName;

    public CareTeamEntity() {
        this(0L, "", "", "", "", "");
    }

    /**
     * Arguments go in field order: member id, photo URL, role, admin user id, user id, user name;
     * five are Strings, so a swapped pair compiles and is stored as given.
     */
    public CareTeamEntity(long careTeamMemberId, String careTeamUserPhotoUrl, String role, String adminUserId, String careTeamUserId, String careTeamUserName) {
        this.careTeamMemberId = careTeamMemberId;
        this.careTeamUserPhotoUrl = careTeamUserPhotoUrl;
        this.role = role;
        this.adminUserId = adminUserId;
        this.careTeamUserId = careTeamUserId;
        this.careTeamUserName = careTeamUserName;
    }

    public final String getAdminUserId() {
        return this.adminUserId;
    }

    public final long getCareTeamMemberId() {
        return this.careTeamMemberId;
    }

    public final String getCareTeamUserId() {
        return this.careTeamUserId;
    }

    public final String getCareTeamUserName() {
        return this.careTeamUserName;
    }

    public final String getCareTeamUserPhotoUrl() {
        return this.careTeamUserPhotoUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CareTeamEntity)) {
            return false;
        } else {
            CareTeamEntity that = (CareTeamEntity)other;
            if (this.careTeamMemberId != that.careTeamMemberId) {
                return false;
            } else if (!Intrinsics.areEqual(this.careTeamUserPhotoUrl, that.careTeamUserPhotoUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.role, that.role)) {
                return false;
            } else if (!Intrinsics.areEqual(this.adminUserId, that.adminUserId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.careTeamUserId, that.careTeamUserId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.careTeamUserName, that.careTeamUserName)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final String getRole() {
        return this.role;
    }

    /**
     * Like every setter here, stores the value as given, null included.
     */
    public final void setAdminUserId(String adminUserId) {
        this.adminUserId = adminUserId;
    }

    public final void setCareTeamMemberId(long careTeamMemberId) {
        this.careTeamMemberId = careTeamMemberId;
    }

    public final void setCareTeamUserId(String careTeamUserId) {
        this.careTeamUserId = careTeamUserId;
    }

    public final void setCareTeamUserName(String careTeamUserName) {
        this.careTeamUserName = careTeamUserName;
    }

    public final void setCareTeamUserPhotoUrl(String careTeamUserPhotoUrl) {
        this.careTeamUserPhotoUrl = careTeamUserPhotoUrl;
    }

    public final void setRole(String role) {
        this.role = role;
    }

    @Override
    public int hashCode() {
        // Each String term is guarded by a null check; for example member id 0 with all strings
        // null hashes to 0, because Long.hashCode(0) is 0 and every later step multiplies 0 and
        // adds 0.
        return ((((Long.hashCode(this.careTeamMemberId) * 31 + (this.careTeamUserPhotoUrl == null ? 0 : this.careTeamUserPhotoUrl.hashCode())) * 31 + (this.role == null ? 0 : this.role.hashCode())) * 31 + (this.adminUserId == null ? 0 : this.adminUserId.hashCode())) * 31 + (this.careTeamUserId == null ? 0 : this.careTeamUserId.hashCode())) * 31 + (this.careTeamUserName == null ? 0 : this.careTeamUserName.hashCode());
    }

    @Override
    public String toString() {
        // Null strings print as the word null through string concatenation.
        return "CareTeamEntity(careTeamMemberId=" + this.careTeamMemberId + ", careTeamUserPhotoUrl=" + this.careTeamUserPhotoUrl + ", role=" + this.role + ", adminUserId=" + this.adminUserId + ", careTeamUserId=" + this.careTeamUserId + ", careTeamUserName=" + this.careTeamUserName + ")";
    }


}
