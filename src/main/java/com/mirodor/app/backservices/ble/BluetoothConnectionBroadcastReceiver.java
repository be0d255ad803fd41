/*
 * Only logs the action of each broadcast it receives; a null intent is logged as "null" and
 * nothing else happens.
 */
package com.mirodor.app.backservices.ble;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class BluetoothConnectionBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        timber.log.Timber.i("INTENT: " + (intent != null ? intent.getAction() : null));
    }
}
