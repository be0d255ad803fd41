/*
 * Sets a MirodorPairingGetHelpFragment's help launcher by writing its customerCareLauncher field
 * directly.
 */
package com.mirodor.app.ui.onboarding.jiobitoobe;

import messaging.HelpLauncher;

public final class MirodorPairingGetHelpFragmentInjector {
    public static void injectFragment(MirodorPairingGetHelpFragment fragment, HelpLauncher helpLauncher) {
        fragment.customerCareLauncher = helpLauncher;
    }
}
