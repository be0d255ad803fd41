/*
 * Binds a ConstraintLayout page that holds an image, next and skip buttons, a summary and a title.
 * The caller passes an inflated view to bind, since there is no inflate method here. The root is
 * stored twice, as rootView and contentLayout, and bind throws on the first missing child.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mirodor.app.R;

public final class OnboardingPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, set by cast instead of by lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView titleText;

  private OnboardingPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageView,
      @NonNull MaterialButton nextButton, @NonNull MaterialButton skipButton,
      @NonNull TextView summaryText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.nextButton = nextButton;
    this.skipButton = skipButton;
    this.summaryText = summaryText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ViewGroup. For any other view, ViewBindings.findChildViewById returns null,
   * so the first lookup breaks.
   */
  @NonNull
  public static OnboardingPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type fails with ClassCastException before
      // id is ever set.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.image_view;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      MaterialButton skipButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView summaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // The title id fills the field titleText.
      id = R.id.title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all five lookups have returned views.
      return new OnboardingPageBinding((ConstraintLayout) rootView, contentLayout, imageView,
          nextButton, skipButton, summaryText, titleText);
    }
    // id holds whichever of image_view, next_button, skip_button, summary_text or title was
    // checked last, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
