/*
 * Decides whether a stored survey should be shown, and publishes that decision as a title plus a
 * visibility flag through a state flow. setSurveyModel and dismiss save or clear the survey in app
 * preferences. show, also reached through checkSurvey, reads that stored survey and matches it by
 * campaign id against the survey list parsed from a remote config JSON string. It then applies
 * expiry and reminder timing and sets the flow's value. The flow is the only state the instance
 * holds, and getSurveyViewModelFlow and getSurveyUpdateFlow both return it.
 */
package com.mirodor.app.handlers;

import com.mirodor.app.ui.survey.Survey;
import com.mirodor.app.ui.survey.SurveyModel;
import com.mirodor.app.ui.survey.SurveyRemoteConfigModel;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import app.settings.AppPreferences;

import remoteconfig.RemoteConfigKey;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import featureflags.FeatureFlagHandler;

import analytics.AnalyticsHandler;

import logging.Logger;

public final class SurveyHandlerImpl implements SurveyHandler {
  private final AppPreferences sharedPrefsStorage;

  private final FeatureFlagHandler featureFlagHandler;

  private final Moshi moshi;

  private final AnalyticsHandler analyticsHandler;

  /**
   * Holds the latest decision; it starts with an empty title and hidden, so collectors see no
   * survey until show runs.
   */
  private final MutableStateFlow<SurveyHandler.SurveyViewModel> surveyViewModelState;

  public SurveyHandlerImpl(AppPreferences sharedPrefsStorage, FeatureFlagHandler featureFlagHandler, 
      Moshi moshi, AnalyticsHandler analyticsHandler) {
    this.sharedPrefsStorage = sharedPrefsStorage;
    this.featureFlagHandler = featureFlagHandler;
    this.moshi = moshi;
    this.analyticsHandler = analyticsHandler;
    this.surveyViewModelState = StateFlowKt.MutableStateFlow(new SurveyHandler.SurveyViewModel("", false));
  }

  @Override
  public void setSurveyModel(SurveyModel survey) {
    this.sharedPrefsStorage.saveSurvey(survey);
  }

  @Override
  public void dismiss() {
    this.sharedPrefsStorage.clearSurvey();
  }

  @Override
  public void show() {
    // Each branch below picks one SurveyViewModel, and that value is set once at the end. A stored
    // survey that matches a remote entry but has expired or lacks a reminder flag is also cleared
    // from preferences.
    try {
      MutableStateFlow<SurveyHandler.SurveyViewModel> newSurveyState = null;
      SurveyHandler.SurveyViewModel state;
      SurveyModel surveyObject = this.sharedPrefsStorage.getSurvey();
      String remoteConfigObject = this.featureFlagHandler.getRemoteConfigValue(RemoteConfigKey.Surveys);
      if (surveyObject != null) {
        // An empty config string skips parsing, and the stored survey is shown under a fixed
        // default title.
        if (remoteConfigObject.length() > 0) {
          JsonAdapter<SurveyRemoteConfigModel> jsonAdapter = this.moshi.adapter(SurveyRemoteConfigModel.class);
          SurveyRemoteConfigModel surveyRemoteConfig = jsonAdapter.fromJson(remoteConfigObject);
          List<Survey> list = null;
          if (surveyRemoteConfig != null) {
            list = surveyRemoteConfig.getSurveys();
          }
          Survey survey = null;
          Survey object = null;
          if (list != null) {
            // The first remote entry whose campaign id equals the stored one wins; with no match,
            // survey stays null and the default title is shown.
            for (Survey element : list) {
              if (Objects.equals(element.getCampaign_id(), surveyObject.getCampaignId())) {
                object = element;
                break;
              }
            }
            survey = object;
          }
          if (survey != null) {
            // The survey shows only while now is before the stored timestamp plus the expiration
            // days in milliseconds; for 7 days that adds 604,800,000 ms. An expiration of -1 or a
            // null timestamp fails this test and takes the expired branch, as does any time at or
            // past the deadline.
            if (survey.getExpiration_in_days() != -1 && surveyObject.getTimestamp() != null && System.currentTimeMillis() < surveyObject.getTimestamp() + 1000L * 60 * 60 * 24 * survey.getExpiration_in_days()) {
              if (surveyObject.getReminderSent() != null) {
                // The reminder fires at most once. From the timestamp plus the reminder days
                // onward (3 days adds 259,200,000 ms), the flag is set and saved before the event
                // is tracked, so later calls see true and skip it. The survey stays visible either
                // way.
                if (Objects.equals(surveyObject.getReminderSent(), Boolean.FALSE) && System.currentTimeMillis() >= surveyObject.getTimestamp() + 1000L * 60 * 60 * 24 * survey.getReminder_in_days()) {
                  surveyObject.setReminderSent(true);
                  this.sharedPrefsStorage.saveSurvey(surveyObject);
                  // An empty reminder event name still marks the reminder as sent but tracks no
                  // event.
                  if (survey.getReminder_event_name().length() > 0) {
                    Logger.appLogger.log("Sending survey reminder event " + survey.getReminder_event_name());
                    this.analyticsHandler.trackCustom(survey.getReminder_event_name(), Collections.emptyMap());
                  }
                }
                newSurveyState = this.surveyViewModelState;
                state = new SurveyHandler.SurveyViewModel(survey.getName(), true);
              } else {
                // A stored survey with no reminder flag at all is cleared and hidden.
                dismiss();
                newSurveyState = this.surveyViewModelState;
                state = new SurveyHandler.SurveyViewModel("", false);
              }
            } else {
              Logger.appLogger.log("Survey has expired. Will clean up.");
              dismiss();
              newSurveyState = this.surveyViewModelState;
              state = new SurveyHandler.SurveyViewModel("", false);
            }
          } else {
            newSurveyState = this.surveyViewModelState;
            state = new SurveyHandler.SurveyViewModel("Acme Survey", true);
          }
        } else {
          // Dont have the RemoteConfig, but do have the Survey model
          newSurveyState = this.surveyViewModelState;
          state = new SurveyHandler.SurveyViewModel("Acme Survey", true);
        }
      } else {
        newSurveyState = this.surveyViewModelState;
        state = new SurveyHandler.SurveyViewModel("", false);
      }
      newSurveyState.setValue(state);
    } catch (IOException e) {
      // A parse failure that surfaces as IOException is passed on unchanged, without show
      // declaring it; sneakyThrow never returns, and the throw only satisfies the return-type
      // rules.
      throw sneakyThrow(e);
    }
  }

  @Override
  public SurveyModel getSurveyModel() {
    return this.sharedPrefsStorage.getSurvey();
  }

  @Override
  public StateFlow<SurveyHandler.SurveyViewModel> getSurveyViewModelFlow() {
    return this.surveyViewModelState;
  }

  @Override
  public StateFlow<SurveyHandler.SurveyViewModel> getSurveyUpdateFlow() {
    return getSurveyViewModelFlow();
  }

  @Override
  public void checkSurvey() {
    // Same effect as show, recomputing and republishing the state.
    show();
  }

  // Rethrows a checked exception unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
