/*
 * Submits surveys on whatever thread runs it, using the global app context; a missing context or
 * any exception is logged rather than thrown.
 */
package survey;

import app.support.Logger;

import core.AppContext;

/**
 * Task that submits the surveys.
 */
class SurveySubmitTask implements Runnable {

    SurveySubmitTask(SurveyManager surveyManager) {
    }

    @Override
    public void run() {
        if (AppContext.getContext() != null) {
            try {
                SurveyManager.submitSurveys(AppContext.getContext());
            } catch (Exception e) {
                Logger.exception("IBG-Surveys", "Error " + e.getMessage() + " occurred while submitting survey", e);
            }
        } else {
            Logger.warn("IBG-Surveys", "Context was null while submitting surveys");
        }
    }
}
