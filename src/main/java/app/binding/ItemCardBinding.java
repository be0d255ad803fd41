/*
 * Binds a card-like ConstraintLayout holding an image, a title, a description and one
 * MaterialButton. The private constructor is reached only through bind, which finds each child
 * under the given root, casts the root, and fills every final field. If a child is absent, bind
 * throws instead, so a returned binding never has null views. container and the private root are
 * one object.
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

public final class ItemCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView title;

  private ItemCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull TextView description,
      @NonNull ImageView image, @NonNull ConstraintLayout container, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.description = description;
    this.image = image;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // actionButton is bound to the view with id button2; renaming the field does not change
      // which id it reads.
      id = R.id.button2;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast sits between lookups. A missing button, description or image is reported even if
      // the root is the wrong type, but a missing title is only checked after the root has been
      // cast to ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemCardBinding((ConstraintLayout) rootView, actionButton, description, image,
          container, title);
    }
    // The message names whichever id was tried last, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
