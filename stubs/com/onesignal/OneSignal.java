// Stand-in for com.onesignal.OneSignal (OneSignal SDK 4.x, not served): keeps the identified user's
// email, external id, SMS number and tags in memory; the logout calls clear them.
package com.onesignal;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class OneSignal {

    private static String email;
    private static String externalUserId;
    private static String smsNumber;
    private static final Map<String, String> tags = new LinkedHashMap<>();

    private OneSignal() {
    }

    public static synchronized void setEmail(String value) {
        email = value;
    }

    public static synchronized void setExternalUserId(String value) {
        externalUserId = value;
    }

    public static synchronized void setSMSNumber(String value) {
        smsNumber = value;
    }

    /**
     * An empty value is stored as a tag here, unlike OneSignal, which deletes the tag when its
     * value is empty.
     */
    public static synchronized void sendTag(String key, String value) {
        tags.put(key, value);
    }

    public static synchronized void logoutEmail() {
        email = null;
    }

    public static synchronized void removeExternalUserId() {
        externalUserId = null;
    }

    public static synchronized void logoutSMSNumber() {
        smsNumber = null;
    }

    public static synchronized String getEmail() {
        return email;
    }

    public static synchronized String getExternalUserId() {
        return externalUserId;
    }

    public static synchronized String getSMSNumber() {
        return smsNumber;
    }

    public static synchronized Map<String, String> getTags() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(tags));
    }
}
