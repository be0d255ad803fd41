/*
 * Binds the views of one inflated item_notification_device_name layout to typed fields, so callers
 * can reach them without repeated lookups. inflate creates the layout and hands it to bind, or a
 * caller passes an already inflated view straight to bind. bind resolves every child once and
 * constructs the immutable holder, or throws if a child is absent. The container field and the
 * root are the same ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mirodor.app.R;

public final class DeviceNameItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deviceAvatarImageView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View line;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView rowTextView;

  private DeviceNameItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deviceAvatarImageView, @NonNull ImageView imageView, @NonNull View line,
      @NonNull ConstraintLayout container, @NonNull TextView rowTextView) {
    this.rootView = rootView;
    this.deviceAvatarImageView = deviceAvatarImageView;
    this.imageView = imageView;
    this.line = line;
    this.container = container;
    this.rowTextView = rowTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated row rather than parent, and parent
    // only supplies layout params. Attaching happens below, and only when asked, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_notification_device_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceNameItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its
    // resource name.
    int id;
    missingId: {
      id = R.id.device_avatar_image_view;
      ImageView deviceAvatarImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deviceAvatarImageView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // This cast runs before rowTextView is searched for, so a root of another type throws
      // ClassCastException even if rowTextView is also missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.rowTextView;
      TextView rowTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowTextView == null) {
        break missingId;
      }

      return new DeviceNameItemBinding((ConstraintLayout) rootView, deviceAvatarImageView,
          imageView, line, container, rowTextView);
    }
    // Reached only through break, and id still holds the last ID tried, which is the one that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
