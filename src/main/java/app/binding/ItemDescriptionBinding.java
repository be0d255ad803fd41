/*
 * Binds an already inflated item layout, whose root is a ConstraintLayout, to typed fields for its
 * description, image and title views. There is no inflate here, so callers inflate the layout
 * themselves and pass its root to bind. bind looks up the three children by id and builds the
 * binding only if each one is found; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mirodor.app.R;

public final class ItemDescriptionBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView descriptionView;

  public final ImageView imageView;

  /**
   * The root view itself, not a child; bind casts rootView into it, so it is the same object
   * getRoot returns.
   */
  public final ConstraintLayout container;

  public final TextView titleView;

  private ItemDescriptionBinding(ConstraintLayout rootView,
      TextView descriptionView, ImageView imageView,
      ConstraintLayout container, TextView titleView) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.imageView = imageView;
    this.container = container;
    this.titleView = titleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemDescriptionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextView descriptionView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ItemDescriptionBinding((ConstraintLayout) rootView, descriptionView, imageView,
          container, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
