/*
 * Base screen for a survey's closing thanks step: it shows a tinted thanks image, a title and a
 * question text, and plays entry animations once the title is laid out. newInstance puts the
 * report item's first question into the arguments and onCreate reads it back into the inherited
 * question field. onInitViews binds and styles the views and schedules the animations; updateTexts
 * later fills the texts from reportItem with fallbacks. Tint and colors come from overridable
 * hooks.
 */
package app.survey.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.instabug.survey.R;

import java.io.Serializable;

import app.settings.SdkSettings;
import app.support.AccessibilityUtils;
import app.support.DrawableUtils;
import app.survey.base.BaseSurveyFragment;
import app.survey.base.SurveyListener;
import app.survey.models.Question;
import app.survey.models.ReportItem;

public abstract class BaseRateUsFragment extends BaseSurveyFragment {

    private ImageView thanksImageView;
    private TextView titleView;


    /**
     * Needs at least one question, since get(0) throws on an empty list, and that question must be
     * Serializable for the cast to succeed.
     */
    public static RateUsFragment newInstance(ReportItem reportItem, SurveyListener listener) {
        RateUsFragment instance = new RateUsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("question", (Serializable) reportItem.getQuestions().get(0));
        instance.setArguments(bundle);
        instance.setSurveyListener(listener);
        return instance;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.survey_rate_us_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        if (getArguments() != null) {
            question = (Question) getArguments().getSerializable("question");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With accessibility on, focus moves to the thanks container rather than staying on
        // another view.
        if (AccessibilityUtils.isAccessibilityEnabled()) {
            View containerLayout = findView(R.id.thanks_container_layout);
            if (containerLayout != null) {
                containerLayout.requestFocus();
            }
        }
    }

    /**
     * Each view is null-checked because the lookup in onInitViews may not find it in the layout.
     */
    private void runEntryAnimations(Animation thanksImgAnim, Animation titleAnim, Animation questionTxtAnim) {
        if (thanksImageView != null) {
            thanksImageView.startAnimation(thanksImgAnim);
        }
        if (titleView != null) {
            titleView.startAnimation(titleAnim);
        }
        if (questionTextView != null) {
            questionTextView.startAnimation(questionTxtAnim);
        }
    }

    private void startEntryAnimations() {
        if (getContext() == null) return;
        Animation thanksImgAnim = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fade_in_scale);
        Animation titleAnim = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fly_in);
        Animation questionTxtAnim = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fly_in);

        // Offsets stagger the start: thanks image at 0 ms, title at 300 ms and question text at
        // 400 ms.
        int TITLE_ANIM_DELAY = 300;
        titleAnim.setStartOffset(TITLE_ANIM_DELAY);

        int QUESTION_TXT_DELAY = 400;
        questionTxtAnim.setStartOffset(QUESTION_TXT_DELAY);

        // Animations wait for the title's first layout pass; if titleView is missing, none of the
        // three animations run.
        if (titleView != null) {
            final TextView title = titleView;
            title.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed on the first call so later layout passes do not restart the
                    // animations.
                    title.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    runEntryAnimations(thanksImgAnim, titleAnim, questionTxtAnim);
                }
            });
        }
    }


    /**
     * Overridable hook; by default the theme color tints both the image and the title.
     */
    protected int getThanksTint() {
        return SdkSettings.getThemeColor();
    }

    protected int getTitleTextColor() {
        return SdkSettings.getThemeColor();
    }

    protected Drawable applyThanksTint(Drawable drawable) {
        return DrawableUtils.tint(drawable);
    }

    @Override
    protected void onInitViews(View view, Bundle savedInstanceState) {
        super.onInitViews(view, savedInstanceState);
        titleView = view.findViewById(R.id.txt_rate_us_title);
        questionTextView = view.findViewById(R.id.txt_rate_us_question);
        thanksImageView = view.findViewById(R.id.instabug_img_thanks);

        if (thanksImageView != null) {
            // The color filter tints the image content, while the separately tinted drawable
            // becomes its background.
            thanksImageView.setColorFilter(getThanksTint());
            if (getContext() != null) {
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ibg_survey_ic_thanks_background);
                if (drawable != null) {
                    drawable = applyThanksTint(drawable);
                    thanksImageView.setBackgroundDrawable(drawable);
                }
            }
        }

        if (titleView != null) {
            titleView.setTextColor(getTitleTextColor());
        }

        startEntryAnimations();
    }


    public void updateTexts() {
        // Does nothing until reportItem, the question text view and question are all set, so a
        // call before onInitViews has no effect.
        if (reportItem == null || questionTextView == null || question == null) {
            return;
        }
        if (reportItem.getThanksTitle() != null) {
            if (titleView != null) {
                titleView.setText(reportItem.getThanksTitle());
            }
        } else {
            if (titleView != null) {
                titleView.setText(R.string.instabug_custom_survey_thanks_title);
            }
        }

        // The report item's text wins; otherwise the question's default text is used, and if both
        // are null the view keeps its current text.
        if (reportItem.getQuestionText() != null) {
            questionTextView.setText(reportItem.getQuestionText());
        } else if (question.getDefaultQuestionText() != null) {
            questionTextView.setText(question.getDefaultQuestionText());
        }
    }

    @Override
    public String getQuestionTitle() {
        // Null before onCreate has read the arguments or when none were given.
        return question == null ? null : question.getTitle();
    }


}
