/*
 * Declares inject, which SetupCompleteFragmentHiltBase calls on its generated component at first
 * attach.
 */
package com.mirodor.app.ui.onboarding.jiobitoobe;

public interface SetupCompleteFragmentInjector {
    void inject(SetupCompleteFragment fragment);
}
