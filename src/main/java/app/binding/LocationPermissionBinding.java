/*
 * Binds the location and notification permission layout. Its ConstraintLayout root holds a header,
 * two texts, an image, a do-not-remind checkbox, four MaterialButtons and a LinearLayout button
 * container. inflate builds the layout and hands its root to bind, which finds each child in order
 * and throws on the first one missing. Only then does the private constructor store them.
 * contentLayout is the root itself, not a separate child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.mirodor.app.R;

public final class LocationPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton allowNotificationButton;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final MaterialButton checkPermissionButton;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by id lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialCheckBox doNotRemindCheckbox;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialButton locationSkipButton;

  @NonNull
  public final TextView locationSummary;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final TextView notificationPermissionHeader;

  /**
   * Bound from an id whose name differs from the field name. locationSkipButton is a different
   * button with its own id.
   */
  @NonNull
  public final MaterialButton skipButton;

  /**
   * Stores the eleven child references plus the root, with no checks of its own.
   */
  private LocationPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton allowNotificationButton, @NonNull LinearLayout buttonContainer,
      @NonNull MaterialButton checkPermissionButton, @NonNull ConstraintLayout contentLayout,
      @NonNull MaterialCheckBox doNotRemindCheckbox, @NonNull ImageView imageView,
      @NonNull MaterialButton locationSkipButton, @NonNull TextView locationSummary,
      @NonNull TextView locationTextView, @NonNull TextView notificationPermissionHeader,
      @NonNull MaterialButton skipButton) {
    this.rootView = rootView;
    this.allowNotificationButton = allowNotificationButton;
    this.buttonContainer = buttonContainer;
    this.checkPermissionButton = checkPermissionButton;
    this.contentLayout = contentLayout;
    this.doNotRemindCheckbox = doNotRemindCheckbox;
    this.imageView = imageView;
    this.locationSkipButton = locationSkipButton;
    this.locationSummary = locationSummary;
    this.locationTextView = locationTextView;
    this.notificationPermissionHeader = notificationPermissionHeader;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root for bind. When attachToParent is
    // true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_location_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationPermissionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups follow a fixed order, so when several views are missing the error always names the
      // earliest one in this sequence.
      id = R.id.allow_notification_button;
      MaterialButton allowNotificationButton = ViewBindings.findChildViewById(rootView, R.id.allow_notification_button);
      if (allowNotificationButton == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, R.id.button_container);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.check_permission_button;
      MaterialButton checkPermissionButton = ViewBindings.findChildViewById(rootView, R.id.check_permission_button);
      if (checkPermissionButton == null) {
        break missingId;
      }

      // contentLayout is the root by cast, so it needs no lookup or id. A root that is not a
      // ConstraintLayout fails here with ClassCastException before the remaining checks run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.do_not_remind_checkbox;
      MaterialCheckBox doNotRemindCheckbox = ViewBindings.findChildViewById(rootView, R.id.do_not_remind_checkbox);
      if (doNotRemindCheckbox == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.image_view);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.location_skip_button;
      MaterialButton locationSkipButton = ViewBindings.findChildViewById(rootView, R.id.location_skip_button);
      if (locationSkipButton == null) {
        break missingId;
      }

      id = R.id.location_summary;
      TextView locationSummary = ViewBindings.findChildViewById(rootView, R.id.location_summary);
      if (locationSummary == null) {
        break missingId;
      }

      id = R.id.location_text_view;
      TextView locationTextView = ViewBindings.findChildViewById(rootView, R.id.location_text_view);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.notification_permission_header;
      TextView notificationPermissionHeader = ViewBindings.findChildViewById(rootView, R.id.notification_permission_header);
      if (notificationPermissionHeader == null) {
        break missingId;
      }

      // This is the last check, so its id is reported only when every earlier view exists.
      id = R.id.skip_button_2;
      MaterialButton skipButton = ViewBindings.findChildViewById(rootView, R.id.skip_button_2);
      if (skipButton == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and contentLayout are the same
      // object.
      return new LocationPermissionBinding((ConstraintLayout) rootView, allowNotificationButton,
          buttonContainer, checkPermissionButton, contentLayout, doNotRemindCheckbox, imageView,
          locationSkipButton, locationSummary, locationTextView, notificationPermissionHeader,
          skipButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The full resource name of the missing id, not its number, is appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
