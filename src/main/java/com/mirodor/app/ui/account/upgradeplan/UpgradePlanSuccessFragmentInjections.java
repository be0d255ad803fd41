/*
 * Static setters that write injected dependencies straight into fields of
 * UpgradePlanSuccessFragment, which must therefore be visible within this package. None checks for
 * null, so a null argument is stored as is. The fields hold analytics, a coroutine scope, feature
 * flags and three repositories.
 */
package com.mirodor.app.ui.account.upgradeplan;

import analytics.AnalyticsHandler;

import app.repository.TrackingDeviceRepository;
import app.repository.UserAccountRepository;
import app.repository.UserSettingsRepository;

import featureflags.FeatureFlagHandler;

import kotlinx.coroutines.CoroutineScope;

public final class UpgradePlanSuccessFragmentInjections {
    public static void injectTracker(UpgradePlanSuccessFragment fragment,
                                     AnalyticsHandler analyticsHandler) {
        fragment.analyticsHandler = analyticsHandler;
    }

    /**
     * Despite the method name, this assigns the CoroutineScope to externalScope.
     */
    public static void injectNavigator(UpgradePlanSuccessFragment fragment,
                                       CoroutineScope externalScope) {
        fragment.externalScope = externalScope;
    }

    /**
     * Assigns the FeatureFlagHandler to appConfig.
     */
    public static void injectPreferences(UpgradePlanSuccessFragment fragment,
                                         FeatureFlagHandler appConfig) {
        fragment.appConfig = appConfig;
    }

    /**
     * Despite the method name, this sets trackingDeviceRepository.
     */
    public static void injectSubscriptionRepository(UpgradePlanSuccessFragment fragment,
                                                    TrackingDeviceRepository trackingDeviceRepository) {
        fragment.trackingDeviceRepository = trackingDeviceRepository;
    }

    /**
     * Despite the method name, this sets userAccountRepository.
     */
    public static void injectPlanRepository(UpgradePlanSuccessFragment fragment,
                                            UserAccountRepository userAccountRepository) {
        fragment.userAccountRepository = userAccountRepository;
    }

    /**
     * Despite the method name, this sets userSettingsRepository.
     */
    public static void injectOfferRepository(UpgradePlanSuccessFragment fragment,
                                             UserSettingsRepository userSettingsRepository) {
        fragment.userSettingsRepository = userSettingsRepository;
    }
}
