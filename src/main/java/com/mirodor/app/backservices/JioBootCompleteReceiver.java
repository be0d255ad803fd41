/*
 * Starts the Bluetooth worker at once when a boot-completed broadcast arrives. Any other action,
 * or an intent with no action, is ignored.
 */
package com.mirodor.app.backservices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mirodor.app.backservices.ble.scanner.BluetoothWorker;

import kotlin.jvm.internal.Intrinsics;

public final class JioBootCompleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context ctx, Intent intent) {

        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(intent, "intent");

        String action = intent.getAction();

        if (action != null && Intrinsics.areEqual(action, "android.intent.action.BOOT_COMPLETED")) {

            // The receiver passes only its context and sets up no other state.
            BluetoothWorker.Companion.enqueueImmediate(ctx);
        }
    }
}
