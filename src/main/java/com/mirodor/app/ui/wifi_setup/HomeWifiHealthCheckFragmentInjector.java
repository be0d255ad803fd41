/*
 * Declares the single hook that fills a HomeWifiHealthCheckFragment's dependencies.
 */
package com.mirodor.app.ui.wifi_setup;

public interface HomeWifiHealthCheckFragmentInjector {
    void inject(HomeWifiHealthCheckFragment homeWifiHealthCheckFragment);
}
