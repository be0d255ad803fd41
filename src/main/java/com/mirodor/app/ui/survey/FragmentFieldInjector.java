/*
 * Assigns each of three dependencies straight into a package-visible field of a
 * SurveyWebViewFragment, one static method per field, so an injector can fill the fragment without
 * constructor arguments.
 */
package com.mirodor.app.ui.survey;

import com.mirodor.app.handlers.SurveyHandler;

import app.repository.UserAccountRepository;

import analytics.AnalyticsHandler;

public final class FragmentFieldInjector {
    /**
     * Overwrites any handler already set on the fragment, and a null argument is stored as is.
     */
    public static void injectAnalyticsHandler(SurveyWebViewFragment surveyWebViewFragment, AnalyticsHandler analyticsHandler) {
        surveyWebViewFragment.analyticsHandler = analyticsHandler;
    }

    public static void injectSurveyHandler(SurveyWebViewFragment surveyWebViewFragment, SurveyHandler surveyHandler) {
        surveyWebViewFragment.surveyHandler = surveyHandler;
    }

    public static void injectUserAccountRepository(SurveyWebViewFragment surveyWebViewFragment, UserAccountRepository userAccountRepository) {
        surveyWebViewFragment.userAccountRepository = userAccountRepository;
    }
}
