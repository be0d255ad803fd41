/*
 * Gives typed access to the eight child views of a notification settings row whose root is a
 * RelativeLayout: a device name container and label, plus two parallel groups of container, label
 * and MaterialCheckBox. inflate creates the item_notification_settings layout without attaching
 * it, adds it to parent if asked, then passes it to bind. bind looks up each child by ID and
 * builds the immutable holder, or throws naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.mirodor.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotificationSettingsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCheckBox arrivingCheckbox;

  /**
   * Found by its own ID, separately from arrivingCheckbox; bind never checks that one sits inside
   * the other.
   */
  @NonNull
  public final RelativeLayout arrivingContainer;

  @NonNull
  public final TextView arrivingTextView;

  @NonNull
  public final FrameLayout deviceNameContainer;

  @NonNull
  public final TextView deviceNameTextView;

  @NonNull
  public final MaterialCheckBox leavingCheckbox;

  @NonNull
  public final RelativeLayout leavingContainer;

  @NonNull
  public final TextView leavingTextView;

  /**
   * Private, so every instance comes through bind with all eight references non-null.
   */
  private NotificationSettingsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCheckBox arrivingCheckbox, @NonNull RelativeLayout arrivingContainer,
      @NonNull TextView arrivingTextView, @NonNull FrameLayout deviceNameContainer,
      @NonNull TextView deviceNameTextView, @NonNull MaterialCheckBox leavingCheckbox,
      @NonNull RelativeLayout leavingContainer, @NonNull TextView leavingTextView) {
    this.rootView = rootView;
    this.arrivingCheckbox = arrivingCheckbox;
    this.arrivingContainer = arrivingContainer;
    this.arrivingTextView = arrivingTextView;
    this.deviceNameContainer = deviceNameContainer;
    this.deviceNameTextView = deviceNameTextView;
    this.leavingCheckbox = leavingCheckbox;
    this.leavingContainer = leavingContainer;
    this.leavingTextView = leavingTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row itself, which bind needs as its root.
    // Parent, if given, only supplies layout params at this point.
    View root = inflater.inflate(R.layout.item_notification_settings, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSettingsItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its
    // resource name.
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it identifies the
    // lookup that failed. For example, if only leaving_checkbox is absent, the first five lookups
    // succeed and the message names leaving_checkbox.
    missingId: {
      id = R.id.arriving_checkbox;
      MaterialCheckBox arrivingCheckbox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (arrivingCheckbox == null) {
        break missingId;
      }

      id = R.id.arriving_container;
      RelativeLayout arrivingContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (arrivingContainer == null) {
        break missingId;
      }

      id = R.id.arriving_textview;
      TextView arrivingTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (arrivingTextView == null) {
        break missingId;
      }

      id = R.id.device_name_container;
      FrameLayout deviceNameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (deviceNameContainer == null) {
        break missingId;
      }

      id = R.id.device_name_textview;
      TextView deviceNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTextView == null) {
        break missingId;
      }

      id = R.id.leaving_checkbox;
      MaterialCheckBox leavingCheckbox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (leavingCheckbox == null) {
        break missingId;
      }

      id = R.id.leaving_container;
      RelativeLayout leavingContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (leavingContainer == null) {
        break missingId;
      }

      id = R.id.leaving_textview;
      TextView leavingTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leavingTextView == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root runs last, after every child is confirmed present.
      return new NotificationSettingsItemBinding((RelativeLayout) rootView, arrivingCheckbox,
          arrivingContainer, arrivingTextView, deviceNameContainer, deviceNameTextView,
          leavingCheckbox, leavingContainer, leavingTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
