/*
 * Holds the navigation arguments for the message-me screen, which consist of one required string,
 * deviceId. fromBundle reads deviceId from a Bundle into a private map keyed by argument name.
 * getDeviceId, equals, hashCode and toString all read that single entry.
 */
package com.mirodor.app.ui.notifications_settings.message_me;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MessageMeFragmentArgs implements NavArgs {
  private final HashMap values;

  private MessageMeFragmentArgs() {
    this.values = new HashMap();
  }

  @SuppressWarnings("unchecked")
  public static MessageMeFragmentArgs fromBundle(Bundle bundle) {
    MessageMeFragmentArgs __result = new MessageMeFragmentArgs();
    // The class loader is set before any value is read, so the bundle can unmarshal its contents.
    bundle.setClassLoader(MessageMeFragmentArgs.class.getClassLoader());
    // A missing key and a null value both throw IllegalArgumentException, so every instance built
    // here holds a non-null deviceId.
    if (bundle.containsKey("deviceId")) {
      String deviceId;
      deviceId = bundle.getString("deviceId");
      if (deviceId == null) {
        throw new IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("deviceId", deviceId);
    } else {
      throw new IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public String getDeviceId() {
    return (String) values.get("deviceId");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MessageMeFragmentArgs that = (MessageMeFragmentArgs) object;
    // Key presence is compared as well as the value, so an absent key and a key mapped to null are
    // not treated the same.
    if (values.containsKey("deviceId") != that.values.containsKey("deviceId")) {
      return false;
    }
    if (getDeviceId() != null ? !getDeviceId().equals(that.getDeviceId()) : that.getDeviceId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: deviceId "abc" gives 31 * 1 + "abc".hashCode(), while a null deviceId gives 31.
    result = 31 * result + (getDeviceId() != null ? getDeviceId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MessageMeFragmentArgs{"
        + "deviceId=" + getDeviceId()
        + "}";
  }
}
