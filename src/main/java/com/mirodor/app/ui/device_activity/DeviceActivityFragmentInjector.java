/*
 * Declares the one call that injects dependencies into a DeviceActivityFragment.
 */
package com.mirodor.app.ui.device_activity;

public interface DeviceActivityFragmentInjector {

    void injectDeviceActivityFragment(DeviceActivityFragment deviceActivityFragment);
}
