/*
 * Reacts to the outcome of a survey submit request for one ReportItem: success marks it submitted
 * in SurveyManager and records it in SurveyHistory, while failure only logs the error message.
 */
package survey;

import history.SurveyHistory;

import models.ReportItem;

import network.NetworkManager;

import app.support.Logger;

/**
 * Callback for the survey submit request.
 */
class SurveySubmitCallback implements NetworkManager.RequestCallbacks<Boolean, Throwable> {

    final ReportItem surveyStore;

    SurveySubmitCallback(ReportItem surveyStore) {
        this.surveyStore = surveyStore;
    }

    @Override
    public void onSurveysSubmitted(Boolean response) {
        SurveyManager.onSurveySubmitted(surveyStore);
        SurveyHistory.record(surveyStore);
    }

    @Override
    public void onSubmitError(Throwable error) {
        Logger.error("IBG-Surveys", "Submitting surveys got error: " + error.getMessage());
    }
}
