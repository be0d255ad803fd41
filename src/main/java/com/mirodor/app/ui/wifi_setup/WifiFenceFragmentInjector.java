package com.mirodor.app.ui.wifi_setup;

/**
 * Lets a dependency graph fill in WifiFenceFragment's injected fields.
 */
public interface WifiFenceFragmentInjector {
    void inject(WifiFenceFragment wifiFenceFragment);
}
