/*
 * Fragment for one survey question that decides how the survey is closed when its pending answer
 * is submitted. newInstance stores the question and a container-height flag in the arguments
 * bundle and sets the listener. submitPendingAnswer hands the survey to a SurveyHost2 activity,
 * and onSurveyAnswer forwards report items to a SurveyActivity host.
 */
package app.survey;

import android.os.Bundle;

import com.instabug.survey.ui.SurveyActivity;

import app.survey2.SurveySettings;

import app.survey.base.BaseSurveyFragment;

import app.survey.model.Question;

import app.survey.model.ReportItem;

import app.survey.host.SurveyHost2;

import app.survey.listener.SurveyListener;

public class SurveyQuestionFragment extends BaseSurveyFragment {

    //region Static Methods
    public static SurveyQuestionFragment newInstance(boolean changeContainerHeight, Question question, SurveyListener listener) {
        Bundle args = new Bundle();
        args.putSerializable("question", question);
        args.putBoolean("should_change_container_height", changeContainerHeight);

        SurveyQuestionFragment surveyQuestionFragment = new SurveyQuestionFragment();
        surveyQuestionFragment.setArguments(args);
        surveyQuestionFragment.setListener(listener);

        return surveyQuestionFragment;
    }
    //endregion


    @Override
    public void submitPendingAnswer() {
        // Without a survey, neither host callback runs.
        if (survey == null) return;
        // When rating may be shown, the question's answer is cleared before finishWithRating;
        // otherwise finishSurvey is called. An activity that is not a SurveyHost2 gets neither
        // call.
        if (SurveySettings.canShowRating()){
            if (getActivity() instanceof SurveyHost2){
                if (question != null)
                    question.setAnswer(null);
                ((SurveyHost2) getActivity()).finishWithRating(survey);
            }
        }else{
            if (getActivity() instanceof SurveyHost2){
                ((SurveyHost2) getActivity()).finishSurvey(survey);
            }
        }
    }

    /**
     * Only a SurveyActivity host receives the report item. The separate null check adds nothing,
     * since instanceof is already false for null.
     */
    @Override
    public void onSurveyAnswer(ReportItem reportItem) {
        if (getActivity() != null && getActivity() instanceof SurveyActivity) {
            ((SurveyActivity) getActivity()).c(reportItem);
        }
    }

}
