/*
 * Static setters, one per dependency, each storing its value straight into a field of
 * CareTeamInviteFragment for an injector to call. Because they write fields directly, those fields
 * must be visible from this package. Field names differ from their types in places, such as
 * NotificationHelper going into mUserNotifHandler and UserAccountRepository into
 * mUserAccountRepository.
 */
package com.mirodor.app.ui.careteam;

import analytics.AnalyticsHandler;

import app.auth.NotificationHelper;

import dispatchers.DispatcherProvider;

import featureflags.FeatureFlagHandler;

import app.repository.CareTeamRepository;
import app.repository.UserAccountRepository;

public final class CareTeamInviteFragmentFieldInjector {
  public static void injectNotificationHelper(CareTeamInviteFragment instance,
      NotificationHelper notificationHelper) {
    instance.mUserNotifHandler = notificationHelper;
  }

  public static void injectCareTeamRepository(CareTeamInviteFragment instance,
      CareTeamRepository careTeamRepository) {
    instance.careTeamRepository = careTeamRepository;
  }

  public static void injectUserAccountRepository(CareTeamInviteFragment instance,
      UserAccountRepository userAccountRepository) {
    instance.mUserAccountRepository = userAccountRepository;
  }

  public static void injectFeatureFlagHandler(CareTeamInviteFragment instance,
      FeatureFlagHandler featureFlagHandler) {
    instance.featureFlagHandler = featureFlagHandler;
  }

  public static void injectAnalyticsHandler(CareTeamInviteFragment instance,
      AnalyticsHandler analyticsHandler) {
    instance.analyticsHandler = analyticsHandler;
  }

  public static void injectDispatcherProvider(CareTeamInviteFragment instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }
}
