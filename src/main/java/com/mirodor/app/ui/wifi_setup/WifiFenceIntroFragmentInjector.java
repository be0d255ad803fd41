/*
 * Declares the single hook that fills a WifiFenceIntroFragment's dependencies.
 */
package com.mirodor.app.ui.wifi_setup;

public interface WifiFenceIntroFragmentInjector {
    void inject(WifiFenceIntroFragment wifiFenceIntroFragment);
}
