/*
 * Callback that a host implements to handle a help request from the get-help fragment.
 */
package com.mirodor.app.ui.onboarding.jiobitoobe;

public interface MirodorPairingGetHelpNavigator {

    void onGetHelp(MirodorPairingGetHelpFragment source);
}
