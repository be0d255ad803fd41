package com.mirodor.app.ui.onboarding.jiobitoobe;

/**
 * The fragment component implements this, and MirodorSetupManagerFragmentHiltBase casts its
 * component to it.
 */
public interface MirodorSetupManagerFragmentInjector {
    void inject(MirodorSetupManagerFragment fragment);
}
