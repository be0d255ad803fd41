/*
 * Single-question survey screen built on the NPS survey fragment. newInstance stores the survey
 * and its first question as serializable arguments, and onCreate restores the survey from them. A
 * chosen rating is written as the first question's answer before the survey is updated.
 */
package survey.questions;

import android.os.Bundle;
import android.view.View;

import com.instabug.survey.ui.SurveyActivity;

import java.io.Serializable;

import surveys.ReportItem;

import ui.survey.nps.NpsSurveyFragment;

public class SingleQuestionFragment extends NpsSurveyFragment {

    public static SingleQuestionFragment newInstance(ReportItem survey) {
        Bundle args = new Bundle();
        args.putSerializable("survey", survey);
        // Requires at least one question, since an empty list throws here, and the question object
        // must be Serializable or the cast fails.
        args.putSerializable("question", (Serializable) survey.getQuestions().get(0));
        SingleQuestionFragment fragment = new SingleQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRatingSelected(int rating) {
        if (survey != null && survey.getQuestions() != null && survey.getQuestions().size() > 0) {
            // The rating is stored as text, e.g. a rating of 9 becomes the answer "9".
            survey.getQuestions().get(0).setAnswer(String.valueOf(rating));
            updateSurvey(survey, false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            survey = (ReportItem) getArguments().getSerializable("survey");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void setupView(View view, Bundle savedInstanceState) {
        super.setupView(view, savedInstanceState);
        // Skips the host activity setup and the progress and option steps when getHostActivity
        // returns null.
        if (getHostActivity() == null) return;
        ((SurveyActivity)getHostActivity()).G0(true);
        if(progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
        if(actionView != null) {
            selectOption(actionView.getId());
        }
    }
}
