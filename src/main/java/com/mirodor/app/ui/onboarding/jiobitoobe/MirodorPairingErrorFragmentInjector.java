package com.mirodor.app.ui.onboarding.jiobitoobe;

/**
 * The component implements this to fill a MirodorPairingErrorFragment's injected members.
 */
public interface MirodorPairingErrorFragmentInjector {
    void inject(MirodorPairingErrorFragment fragment);
}
