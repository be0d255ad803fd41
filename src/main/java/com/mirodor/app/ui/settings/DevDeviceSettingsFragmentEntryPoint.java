/*
 * Interface that DevDeviceSettingsFragmentBase casts its generated component to in order to inject
 * the fragment.
 */
package com.mirodor.app.ui.settings;

public interface DevDeviceSettingsFragmentEntryPoint {
    void inject(DevDeviceSettingsFragment fragment);
}
