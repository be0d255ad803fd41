/*
 * Binds the device intro screen's ConstraintLayout root to its description, device image, LED
 * image, next button and title. bind checks those five ids in that order and returns a binding
 * only if every one is found. Otherwise it throws a NullPointerException carrying the first
 * missing id's resource name.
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

public final class DeviceIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final ImageView ledImage;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextView titleText;

  /**
   * Private constructor reached only from bind after every reference has been checked for null.
   */
  private DeviceIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull ImageView deviceImage,
      @NonNull ImageView ledImage, @NonNull MaterialButton nextButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.deviceImage = deviceImage;
    this.ledImage = ledImage;
    this.nextButton = nextButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceIntroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // description_text_view is the same id that DetailScrollBinding reads into its own
      // descriptionTextView.
      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // The field is deviceImage but the lookup id is mirodor_image_view, so renaming one does not
      // rename the other.
      id = R.id.mirodor_image_view;
      ImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      // led_image_view is also read by ChargeGuideBinding, there into ledImageView.
      id = R.id.led_image_view;
      ImageView ledImage = ViewBindings.findChildViewById(rootView, id);
      if (ledImage == null) {
        break missingId;
      }

      id = R.id.next_button;
      // The next button must be a MaterialButton or a subclass, or the cast in this assignment
      // throws ClassCastException.
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Runs only after all five lookups succeeded; the root cast requires the layout's top view
      // to be a ConstraintLayout.
      return new DeviceIntroBinding((ConstraintLayout) rootView, descriptionTextView, deviceImage,
          ledImage, nextButton, titleText);
    }
    // The id holds whichever of the five lookups failed first, and its resource name becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
