/*
 * Binds a list item layout made of an avatar image and an enable switch under a LinearLayout root.
 * It can be created by inflating through inflate or by wrapping an existing view through bind.
 * Both routes end in bind, which checks that both children exist before building the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mirodor.app.R;

public final class AdditionalReceiverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final SwitchMaterial enableSwitch;

  private AdditionalReceiverBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarImageView, @NonNull SwitchMaterial enableSwitch) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.enableSwitch = enableSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionalReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent still supplies layout parameters but the view
    // is not added yet, and the returned view is the layout's own root. Adding happens below only
    // when asked, and then parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.item_additional_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionalReceiverBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.avatar_image_view;
      // The avatar is checked first, so when both views are missing the error names only the
      // avatar id.
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, R.id.avatar_image_view);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.enableSwitch;
      SwitchMaterial enableSwitch = ViewBindings.findChildViewById(rootView, R.id.enableSwitch);
      if (enableSwitch == null) {
        break missingId;
      }

      // Reached only when both children were found. The cast requires a LinearLayout root.
      return new AdditionalReceiverBinding((LinearLayout) rootView, avatarImageView, enableSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
