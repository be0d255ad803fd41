/*
 * Concrete thanks screen that adds close and dismiss behavior: the close button is shown only when
 * accessibility is on, and a touch on the container reaches the base dismiss handling only when
 * the survey is skippable and SurveySettings.canShow() holds.
 */
package app.survey.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.instabug.survey.ui.SurveyActivity;

import app.support.AccessibilityUtils;
import app.survey.host.SurveyHost;
import app.survey2.SurveySettings;

public class RateUsFragment extends BaseRateUsFragment {
  @Override
  protected void onInitViews(View view, Bundle savedInstanceState) {
    super.onInitViews(view, savedInstanceState);
    // Without a close button, the container's touch listener is not installed either.
    if (closeButton == null) {
      return;
    }
    setupCloseButton(closeButton);
    if (containerView != null &&
            reportItem != null &&
            !reportItem.isTouchDisabled()) {
      containerView.setOnTouchListener(this);
      // Clears any click listener so the container reacts only through the touch listener.
      containerView.setOnClickListener(null);
    }
  }

  private void setupCloseButton(ImageView closeButton) {
    if (!AccessibilityUtils.isAccessibilityEnabled()) {
      closeButton.setOnClickListener(null);
      closeButton.setVisibility(View.GONE);
    } else {
      closeButton.setOnClickListener(this::onCloseClicked);
      closeButton.setVisibility(View.VISIBLE);
    }
  }

  private void onCloseClicked(View v) {
    SurveyHost surveyHost = (SurveyActivity) getActivity();
    if (surveyHost != null) {
      surveyHost.closeSurvey(true);
    }
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (reportItem == null) {
      return true;
    }
    // Otherwise returning true consumes the touch without running the base handling.
    boolean hasToDismiss = SurveySettings.canShow() && reportItem.isSkippable();
    if (hasToDismiss) {
      return super.onTouch(v, event);
    } else {
      return true;
    }
  }
}
