/*
 * Shows one rating question inside a survey and turns rating-bar changes into a stored answer.
 * newInstance packs the question and a container-height flag into the arguments and returns a
 * StarRatingQuestionFragment, and onCreate reads the question back. onViewInitialized finds the
 * rating bar and registers this fragment as its listener, and onViewCreated shows the text and any
 * saved rating. Each change then arrives in m0, which writes the answer onto the question and
 * tells the survey listener.
 */
package app.survey.rating;

import android.os.Bundle;
import android.view.View;

import com.instabug.survey.R;
import com.instabug.survey.ui.custom.h_2;
import com.instabug.survey.ui.custom.l_2;

import question.Question;

import survey.BaseSurveyFragment;
import survey.SurveyListener;

public abstract class AbstractRatingQuestionFragment extends BaseSurveyFragment implements h_2 {

    protected l_2 ratingBar;

    /**
     * Restores a saved answer onto the bar: a stored "4" is parsed to 4.0 and passed on with
     * false. An answer that is not a number throws NumberFormatException.
     */
    private void applyRating(Question question) {
        if (question.getAnswer() != null && !question.getAnswer().isEmpty() && ratingBar != null) {
            ratingBar.i(Float.valueOf(question.getAnswer()), false);
        }
    }

    /**
     * Always builds the concrete StarRatingQuestionFragment. The question is stored under the key
     * onCreate reads back, and the height flag is stored under its own key.
     */
    public static AbstractRatingQuestionFragment newInstance(boolean shouldChangeContainerHeight, Question question,
                                                             SurveyListener listener) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("question", question);
        bundle.putSerializable("should_change_container_height", shouldChangeContainerHeight);
        StarRatingQuestionFragment starRatingQuestionFragment = new StarRatingQuestionFragment();
        starRatingQuestionFragment.setArguments(bundle);
        starRatingQuestionFragment.setSurveyListener(listener);
        return starRatingQuestionFragment;
    }

    protected void showQuestion(Question question) {
        // The text is not shown and no rating is restored when the text view, the question or its
        // text is null.
        if (questionText != null && question != null && question.getText() != null) {
            questionText.setText(formatQuestionText(question.getText()));
            applyRating(question);
        }
    }

    @Override
    public void m0(l_2 ratingBar, float rating, boolean fromUser) {
        // A rating below 1 clears the answer to null; otherwise the whole-star count is stored as
        // text, so 3.5 becomes "3".
        if (question == null) return;
        question.setAnswer(rating >= 1 ? "" + (int) rating : null);
        // The listener is told even when the answer was cleared.
        if (listener != null) {
            listener.onAnswered(question);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.instabug_star_rating_question;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance through activity recreation, so the question field survives
        // a rotation.
        setRetainInstance(true);
        if (getArguments() != null)
            question = (Question) getArguments().getSerializable("question");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showQuestion(question);
    }

    @Override
    protected void onViewInitialized(View inflatedView, Bundle savedInstanceState) {
        super.onViewInitialized(inflatedView, savedInstanceState);
        ratingBar = inflatedView.findViewById(R.id.ib_ratingbar);
        if (ratingBar != null) {
            ratingBar.setOnRatingBarChangeListener(this);
        }
    }

    @Override
    public String getAnswer() {
        // Reads the bar rather than the question and truncates, so 4.5 gives "4" and a rating of 0
        // gives "0".
        if (ratingBar != null)
            return "" + (int) ratingBar.getRating();
        return null;
    }

    /**
     * Format question text
     * @param questionText initial question text to format
     * @return formatted string
     */
    protected String formatQuestionText(String questionText) {
        return questionText;
    }
}
