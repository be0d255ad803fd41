/*
 * Interface that SettingsFragmentBase casts its generated component to in order to inject the
 * fragment.
 */
package com.mirodor.app.ui.settings;

public interface SettingsFragmentEntryPoint {
    void inject(SettingsFragment fragment);
}
