/*
 * Injection target that UpgradePlanSuccessFragmentBase.inject() calls after casting
 * generatedComponent() to this type.
 */
package com.mirodor.app.ui.account.upgradeplan;

public interface UpgradePlanSuccessFragmentInjector {
    void injectUpgradePlanSuccessFragment(UpgradePlanSuccessFragment upgradePlanSuccessFragment);
}
