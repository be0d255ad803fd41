/*
 * Sets a fragment's developerOptionsStorage field from outside the fragment, writing the given
 * RemoteAlertManager straight into it with no checks.
 */
package com.mirodor.app.ui.dashboard;

import devoptions.storage.RemoteAlertManager;

public final class MockDarwinDeviceDialogFragmentKt {
    public static void injectDeveloperOptionsStorage(MockDarwinDeviceDialogFragment fragment, RemoteAlertManager remoteAlertManager) {
        fragment.developerOptionsStorage = remoteAlertManager;
    }
}
