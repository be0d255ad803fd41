/*
 * Each setter writes one package-visible field of the given service directly, with no null check,
 * so the service holds whatever instance the injector passes.
 */
package com.mirodor.app.backservices;

import com.mirodor.app.backservices.ble.JioBluetoothManager;

import app.auth.NotificationHelper;

/**
 * Sets the injected fields of {@link JioService}.
 */
public final class JioServiceDependencies {

    public static void setHelper(JioService jioService, NotificationHelper userNotifHandler) {
        jioService.mUserNotifHandler = userNotifHandler;
    }

    public static void setBluetoothManager(JioService jioService, JioBluetoothManager jioBluetoothManager) {
        jioService.jioBluetoothManager = jioBluetoothManager;
    }
}
