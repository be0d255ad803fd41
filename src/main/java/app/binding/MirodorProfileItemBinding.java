/*
 * Binds a row layout whose ConstraintLayout root holds two image views and a text view. inflate
 * creates the tree, and bind finds the children by id. The root is kept both as rootView and as
 * rowLayout, and bind throws if a child id is missing.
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

/**
 * Holds the views of the item_mirodor_profile layout. Every field is set once from bind and never
 * reassigned.
 */
public final class MirodorProfileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deviceAvatarImageView;

  @NonNull
  public final ImageView imageView;

  /**
   * Points at the root itself, so any change made through it also changes the view that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rowLayout;

  @NonNull
  public final TextView rowTextView;

  private MirodorProfileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deviceAvatarImageView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout rowLayout, @NonNull TextView rowTextView) {
    this.rootView = rootView;
    this.deviceAvatarImageView = deviceAvatarImageView;
    this.imageView = imageView;
    this.rowLayout = rowLayout;
    this.rowTextView = rowTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * If attachToParent is true, the row is added to parent at once. If it is false, the caller must
   * add it.
   */
  @NonNull
  public static MirodorProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mirodor_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MirodorProfileItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves the missing view's id for the message.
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

      // Taken from the root by cast. This step cannot break the block, but it throws
      // ClassCastException if the root is another type.
      ConstraintLayout rowLayout = (ConstraintLayout) rootView;

      // This id is camel-cased, unlike the others in this method, and the lookup must match the
      // layout exactly.
      id = R.id.rowTextView;
      TextView rowTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowTextView == null) {
        break missingId;
      }

      return new MirodorProfileItemBinding((ConstraintLayout) rootView, deviceAvatarImageView,
          imageView, rowLayout, rowTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
