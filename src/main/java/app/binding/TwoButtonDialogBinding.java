package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import b5.a_2;
import b5.b_2;

import com.google.android.material.button.MaterialButton;
import com.mirodor.app.R;

/**
 * Dialog body with two buttons, an image and text. It is bind-only, so the caller inflates the
 * layout.
 */
public final class TwoButtonDialogBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  private TwoButtonDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView descriptionTextView,
      @NonNull ImageView imageView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.contentLayout = contentLayout;
    this.descriptionTextView = descriptionTextView;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoButtonDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids button1 and button2 map to firstButton and secondButton, and the layout must give
      // those roles these ids.
      id = R.ResourceIds.button1;
      MaterialButton firstButton = (MaterialButton) b_2.a(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.ResourceIds.button2;
      MaterialButton secondButton = (MaterialButton) b_2.a(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // contentLayout is the root itself. If the root is not a ConstraintLayout, this throws
      // ClassCastException after both buttons are found but before the text and image lookups.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.ResourceIds.description;
      TextView descriptionTextView = (TextView) b_2.a(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.ResourceIds.image_view;
      ImageView imageView = (ImageView) b_2.a(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The title id comes from the com.braze R class, not the app's own R, so the layout's title
      // view must carry that id.
      id = com.braze.R.id.title;
      TextView titleText = (TextView) b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new TwoButtonDialogBinding((ConstraintLayout) rootView, firstButton, secondButton,
          contentLayout, descriptionTextView, imageView, titleText);
    }
    // Reached only through a break, and id names the first view missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
