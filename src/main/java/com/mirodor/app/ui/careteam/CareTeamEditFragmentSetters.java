/*
 * Writes dependencies directly into fields of a CareTeamEditFragment, one static method per field,
 * with no null check, so null is stored and any earlier value is replaced. The field set follows
 * the argument type: the DispatcherProvider goes to dispatcherProvider, the CareTeamRepository to
 * mCareTeamRepository, the AppPreferences to appPreferences and the TrackingDeviceRepository to
 * trackingDeviceRepository.
 */
package com.mirodor.app.ui.careteam;

import analytics.AnalyticsHandler;

import dispatchers.DispatcherProvider;

import app.repository.CareTeamRepository;
import app.repository.TrackingDeviceRepository;

import app.settings.AppPreferences;

public final class CareTeamEditFragmentSetters {
    public static void setAnalyticsHandler(final CareTeamEditFragment careTeamEditFragment, final AnalyticsHandler analyticsHandler) {
        careTeamEditFragment.analyticsHandler = analyticsHandler;
    }

    public static void setTrackingRepository(final CareTeamEditFragment careTeamEditFragment, final DispatcherProvider trackingRepository) {
        careTeamEditFragment.dispatcherProvider = trackingRepository;
    }

    public static void setHelper(final CareTeamEditFragment careTeamEditFragment, final CareTeamRepository careTeamHelper) {
        careTeamEditFragment.mCareTeamRepository = careTeamHelper;
    }

    public static void setSessionManager(final CareTeamEditFragment careTeamEditFragment, final AppPreferences sessionManager) {
        careTeamEditFragment.appPreferences = sessionManager;
    }

    public static void setRouter(final CareTeamEditFragment careTeamEditFragment, final TrackingDeviceRepository router) {
        careTeamEditFragment.trackingDeviceRepository = router;
    }
}
