package com.mirodor.app.ui.emergency_mode;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Reads "deviceId" (the tracker whose emergency profile is shown) from a Bundle. The graph lets it
 * be null and makes null its default.
 */
public class EmergencyProfileFragmentArgs implements NavArgs {
    private final HashMap values = new HashMap();

    private EmergencyProfileFragmentArgs() {
    }

    public static EmergencyProfileFragmentArgs fromBundle(Bundle bundle) {
        EmergencyProfileFragmentArgs __result = new EmergencyProfileFragmentArgs();
        bundle.setClassLoader(EmergencyProfileFragmentArgs.class.getClassLoader());
        __result.values.put("deviceId", bundle.containsKey("deviceId") ? bundle.getString("deviceId") : null);
        return __result;
    }

    public String getDeviceId() {
        return (String) values.get("deviceId");
    }
}
