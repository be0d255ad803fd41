/*
 * Shows a single NPS question as a fragment: newInstance packs the question and a container-height
 * flag into the arguments bundle, onCreate reads the question back, and onViewCreated writes its
 * text and any saved score into the views. initViews looks up the NpsView and registers this
 * fragment as its selection listener. d stores a chosen score on the question as a string and
 * notifies the listener, and getAnswer hands back that stored string, so the score travels as text
 * and is parsed back to an int when the view is refilled.
 */
package ui.survey.nps;

import android.os.Bundle;
import android.view.View;

import com.instabug.survey.R;
import com.instabug.survey.ui.custom.NpsView;

import accessibility.AccessibilityUtils;
import question.Question;

import survey.BaseSurveyFragment;
import survey.SurveyListener;

public abstract class BaseNpsSurveyFragment extends BaseSurveyFragment implements com.instabug.survey.ui.custom.d_2 {
    protected NpsView npsView;

    /**
     * The listener is passed through a setter rather than the bundle, so it exists only on this
     * instance, not in the arguments.
     */
    public static NpsSurveyFragment newInstance(boolean shouldChangeContainerHeight,
                                                Question question,
                                                SurveyListener listener) {
        NpsSurveyFragment fragment = new NpsSurveyFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("should_change_container_height", shouldChangeContainerHeight);
        bundle.putSerializable("question", question);
        fragment.setArguments(bundle);
        fragment.setListener(listener);
        return fragment;
    }

    void populateQuestion(Question question) {
        if (question == null) {
            return;
        }
        if (textView != null && question.getText() != null) {
            textView.setText(formatText(question.getText()));
        }
        // A non-empty answer must be a decimal integer string, otherwise Integer.parseInt throws
        // NumberFormatException; answers written by d meet this, e.g. score 9 is stored as "9" and
        // parsed back to 9.
        if (npsView != null && question.getAnswer() != null && question.getAnswer().length() > 0) {
            npsView.setScore(Integer.parseInt(question.getAnswer()));
        }
    }

    @Override
    public void d(int i) {
        if (question == null) {
            return;
        }
        question.setAnswer(String.valueOf(i));
        if (listener != null) {
            listener.onQuestionAnswered(question);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.instabug_dialog_nps_survey;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance across configuration changes, so question and the
        // setter-supplied listener survive a rotation.
        setRetainInstance(true);

        if (getArguments() != null) {
            // Reads the question written by newInstance; without arguments question keeps whatever
            // value it already had.
            question = (Question) getArguments().getSerializable("question");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // populateQuestion returns early on a null question, leaving the views untouched.
        populateQuestion(question);
    }

    @Override
    protected void initViews(View view, Bundle bundle) {
        super.initViews(view, bundle);

        npsView = view.findViewById(R.id.instabug_survey_nps_layout);

        // Screen readers also announce both ends of the scale
        if (AccessibilityUtils.isAccessibilityEnabled() && textView != null && textView.getContentDescription() != null) {
            // The result reads as the existing description, a space, the low-end text, a period
            // and space, then the high-end text.
            String stringBuilder = textView.getContentDescription() + " " +
                    getString(R.string.ibg_surveys_nps_less_likely_content_description) + ". " +
                    getString(R.string.ibg_surveys_nps_very_likely_content_description);

            if (textView != null) {
                textView.setContentDescription(stringBuilder);
            }
        }


        if (npsView != null) {
            npsView.setOnSelectionListener(this);
        }
    }

    @Override
    public String getAnswer() {
        if (question == null) {
            return null;
        } else {
            return question.getAnswer();
        }
    }

    /**
     * Returns the text unchanged; subclasses can override it to alter the question text before
     * populateQuestion shows it.
     */
    protected String formatText(String text) {
        return text;
    }
}
