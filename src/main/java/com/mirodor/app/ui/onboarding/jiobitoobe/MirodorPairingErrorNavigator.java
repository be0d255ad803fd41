/*
 * Callback that a host implements to handle an error reported by the pairing fragment.
 */
package com.mirodor.app.ui.onboarding.jiobitoobe;

public interface MirodorPairingErrorNavigator {

    void onPairingError(MirodorPairingFragment source);
}
