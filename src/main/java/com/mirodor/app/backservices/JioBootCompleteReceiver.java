package com.mirodor.app.backservices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mirodor.app.backservices.ble.scanner.BluetoothWorker;

import wy.p_2;

public final class JioBootCompleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context ctx, Intent intent) {

        // Other actions that reach this receiver are ignored, so BluetoothWorker is scheduled only
        // after a device boot.
        p_2.j(ctx, "ctx");
        p_2.j(intent, "intent");

        String action = intent.getAction();

        if (action != null && p_2.e(action, "android.intent.action.BOOT_COMPLETED")) {

            BluetoothWorker.companion.schedule(ctx);
        }
    }
}
