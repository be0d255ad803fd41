/*
 * Supplies the DeviceActivityViewModel class name as a non-null string key, either statically or
 * through the Provider interface.
 */
package com.mirodor.app.ui.device_activity;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceActivityViewModelKey implements Provider<String> {

    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(DeviceActivityViewModelName.getClassName());
    }

    @Override
    public String get() {
        return getKey();
    }
}
