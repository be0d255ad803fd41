/*
 * Declares inject, which ProfileSelectionFragmentHiltBase invokes on its generated component once.
 */
package com.mirodor.app.ui.onboarding.jiobitoobe;

public interface ProfileSelectionFragmentInjector {
    void inject(ProfileSelectionFragment fragment);
}
