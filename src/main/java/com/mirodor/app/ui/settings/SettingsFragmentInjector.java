/*
 * Static setters that each assign one dependency to a field of SettingsFragment without
 * validation.
 */
package com.mirodor.app.ui.settings;

import analytics.AnalyticsHandler;

import app.auth.AuthHandler;
import app.auth.BugReportingHandler;
import app.auth.NotificationHelper;

import featureflags.FeatureFlagHandler;

import messaging.HelpLauncher;

import app.settings.AppPreferences;

public final class SettingsFragmentInjector {
  public static void injectAnalyticsHandler(SettingsFragment fragment, AnalyticsHandler analyticsHandler) {
    fragment.analyticsHandler = analyticsHandler;
  }

  public static void injectAuthHandler(SettingsFragment fragment, AuthHandler authHandler) {
    fragment.authHandler = authHandler;
  }

  public static void injectBugReportingHandler(SettingsFragment fragment, BugReportingHandler bugReportingHandler) {
    fragment.bugReportingHandler = bugReportingHandler;
  }

  public static void injectHelpLauncher(SettingsFragment fragment, HelpLauncher helpLauncher) {
    // HelpLauncher is stored under the field customerCareLauncher.
    fragment.customerCareLauncher = helpLauncher;
  }

  public static void injectFeatureFlagHandler(SettingsFragment fragment, FeatureFlagHandler featureFlagHandler) {
    // This is the same FeatureFlagHandler type that AboutFragment receives, stored in a field of
    // the same name.
    fragment.featureFlagHandler = featureFlagHandler;
  }

  public static void injectAppPreferences(SettingsFragment fragment, AppPreferences appPreferences) {
    // AppPreferences is stored under the field sharedPrefsStorage.
    fragment.sharedPrefsStorage = appPreferences;
  }

  public static void injectNotificationHelper(SettingsFragment fragment, NotificationHelper notificationHelper) {
    // NotificationHelper is stored under userNotifHandler, the same field name
    // DevDeviceSettingsFragment uses.
    fragment.userNotifHandler = notificationHelper;
  }
}
