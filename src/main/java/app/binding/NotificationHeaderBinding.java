/*
 * Gives typed access to the four child views of a notification header whose root is a
 * LinearLayout. inflate builds the item_notification_header layout and delegates to bind. bind
 * resolves the two FrameLayout containers and the two TextViews by ID and constructs the holder
 * only if all four are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirodor.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotificationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout chargeAlertContainer;

  @NonNull
  public final FrameLayout deliveryMethodContainer;

  @NonNull
  public final TextView ownerNameTextView;

  @NonNull
  public final TextView supplementalNotificationsTextView;

  private NotificationHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chargeAlertContainer, @NonNull FrameLayout deliveryMethodContainer,
      @NonNull TextView ownerNameTextView,
      @NonNull TextView supplementalNotificationsTextView) {
    this.rootView = rootView;
    this.chargeAlertContainer = chargeAlertContainer;
    this.deliveryMethodContainer = deliveryMethodContainer;
    this.ownerNameTextView = ownerNameTextView;
    this.supplementalNotificationsTextView = supplementalNotificationsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the header itself; passing true would return parent
    // and make bind search the wrong tree. Parent is still used for layout params.
    View root = inflater.inflate(R.layout.item_notification_header, parent, false);
    // Attaching is done by hand here, so attachToParent true with a null parent throws
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its
    // resource name.
    int id;
    // The return inside this block is the only normal exit. Each null lookup breaks to the throw
    // below, with id naming the missing view.
    missingId: {
      id = R.id.charge_alert_container;
      FrameLayout chargeAlertContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (chargeAlertContainer == null) {
        break missingId;
      }

      id = R.id.delivery_method_container;
      FrameLayout deliveryMethodContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (deliveryMethodContainer == null) {
        break missingId;
      }

      id = R.id.owner_name_textview;
      TextView ownerNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ownerNameTextView == null) {
        break missingId;
      }

      id = R.id.supplemental_notifications_text_view;
      TextView supplementalNotificationsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (supplementalNotificationsTextView == null) {
        break missingId;
      }

      // The root cast comes after the four lookups, so a wrong root type is reported only when
      // every child exists.
      return new NotificationHeaderBinding((LinearLayout) rootView, chargeAlertContainer,
          deliveryMethodContainer, ownerNameTextView, supplementalNotificationsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
