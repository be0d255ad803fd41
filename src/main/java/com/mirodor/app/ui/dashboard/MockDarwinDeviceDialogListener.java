/*
 * Callback through which a listener receives a dialog event along with the fragment that raised
 * it.
 */
package com.mirodor.app.ui.dashboard;

public interface MockDarwinDeviceDialogListener {
    void onDeviceDialogEvent(MockDarwinDeviceDialogFragment mockDarwinDeviceDialogFragment);
}
