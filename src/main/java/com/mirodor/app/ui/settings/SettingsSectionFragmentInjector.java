package com.mirodor.app.ui.settings;

/**
 * The fragment component implements this, so the fragment's Hilt base can inject it.
 */
public interface SettingsSectionFragmentInjector {
    void injectAboutFragment(AboutFragment fragment);
}
