/*
 * Receives the result of the Bluetooth-enable request started by BluetoothOffFragment and only
 * logs the returned data Intent. The result code is not read, and the shared INSTANCE holds no
 * state.
 */
package com.mirodor.app.ui.onboarding.jiobitoobe;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import logging.Logger;

final class BluetoothResultCallback implements ActivityResultCallback<ActivityResult> {
    public static final BluetoothResultCallback INSTANCE = new BluetoothResultCallback();

    /** Handle Bluetooth enablement result. */
    @Override
    public final void onActivityResult(ActivityResult result) {
        // getData can be null, and string concatenation then prints "null".
        Logger.INSTANCE.log("Bluetooth result: " + result.getData());
    }
}
