package com.mirodor.app.ui.onboarding.jiobitoobe;

/**
 * The fragment component implements this to fill a MirodorPairedFragment's injected members.
 */
public interface MirodorPairedFragmentInjector {
    void inject(MirodorPairedFragment fragment);
}
