/*
 * Carries one user's account profile: id, name and contact details as strings, a parental-consent
 * flag, a profile role string and a nullable watching-only flag. Fields are set once through a
 * constructor and only read afterwards. equals compares all eight fields null-safely, and hashCode
 * mixes them in the same order.
 */
package app.config.model;

import java.util.Objects;

public final class UserAccountEntity {

    private String userId;
    private String name;
    private boolean parentalConsent;
    private String phoneNumber;
    private String photoUrl;
    private String email;
    private String profileRole;
    /**
     * This is a boxed Boolean, so it has three states. equals treats null as different from FALSE,
     * and hashCode gives null a value of 0.
     */
    private Boolean watchingOnly;

    /**
     * Sets every string to empty, consent to false, and watchingOnly to Boolean.FALSE rather than
     * null.
     */
    public UserAccountEntity() {this("", "", false, "", "", "", "", Boolean.FALSE);}

    public UserAccountEntity(String userId, String name, boolean parentalConsent, String phoneNumber, String photoUrl, String email, String profileRole, Boolean watchingOnly) {
        this.userId = userId;
        this.name = name;
        this.parentalConsent = parentalConsent;
        this.phoneNumber = phoneNumber;
        this.photoUrl = photoUrl;
        this.email = email;
        this.profileRole = profileRole;
        this.watchingOnly = watchingOnly;
    }

    public String getEmail() {return email;}

    public String getName() {return name;}

    public boolean getParentalConsent() {return parentalConsent;}

    public String getPhoneNumber() {return phoneNumber;}

    public String getPhotoUrl() {return photoUrl;}

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserAccountEntity)) {
            return false;
        }
        UserAccountEntity that = (UserAccountEntity) other;
        if (!Objects.equals(userId, that.userId)) {
            return false;
        }
        if (!Objects.equals(name, that.name)) {
            return false;
        }
        if (parentalConsent != that.parentalConsent) {
            return false;
        }
        if (!Objects.equals(phoneNumber, that.phoneNumber)) {
            return false;
        }
        if (!Objects.equals(photoUrl, that.photoUrl)) {
            return false;
        }
        if (!Objects.equals(email, that.email)) {
            return false;
        }
        if (!Objects.equals(profileRole, that.profileRole)) {
            return false;
        }
        return Objects.equals(watchingOnly, that.watchingOnly);
    }

    public String getProfileRole() {return profileRole;}

    public String getUserId() {return userId;}

    public Boolean getWatchingOnly() {return watchingOnly;}

    @Override
    public int hashCode() {
        // userId, name, phoneNumber and email are dereferenced without a null check, so hashing
        // needs them non-null. photoUrl, profileRole and watchingOnly may be null, and then each
        // contributes 0.
        int result = (userId.hashCode() * 31 + name.hashCode()) * 31;
        // parentalConsent contributes 1 when true and 0 when false, before the next multiply by
        // 31.
        result = ((result + (parentalConsent ? 1 : 0)) * 31 + phoneNumber.hashCode()) * 31;
        result = ((result + (photoUrl == null ? 0 : photoUrl.hashCode())) * 31 + email.hashCode()) * 31;
        result = (result + (profileRole == null ? 0 : profileRole.hashCode())) * 31;
        return result + (watchingOnly != null ? watchingOnly.hashCode() : 0);
    }

    /**
     * Prints every field in declaration order, including email and phone number.
     */
    @Override
    public String toString() {return "UserAccountEntity(userId=" + userId + ", name=" + name + ", parentalConsent=" + parentalConsent + ", phoneNumber=" + phoneNumber + ", photoUrl=" + photoUrl + ", email=" + email + ", profileRole=" + profileRole + ", watchingOnly=" + watchingOnly + ")";}

}
