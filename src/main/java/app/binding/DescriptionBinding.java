/*
 * Binds the description screen: a ConstraintLayout root with a title, an image, a description text
 * inside a NestedScrollView and one MaterialButton. Only bind is offered, so the caller inflates
 * the layout and passes its root. bind looks up each child in order and throws on the first that
 * is missing. The container field is the root itself.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mirodor.app.R;

/**
 * Only the private constructor builds instances, and only bind calls it, after every lookup has
 * passed.
 */
public final class DescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final TextView description;

  @NonNull
  public final NestedScrollView descriptionContainer;

  @NonNull
  public final ImageView imageView;

  /**
   * Refers to the same ConstraintLayout as rootView, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView title;

  private DescriptionBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button2,
      @NonNull TextView description, @NonNull NestedScrollView descriptionContainer,
      @NonNull ImageView imageView, @NonNull ConstraintLayout container, @NonNull TextView title) {
    this.rootView = rootView;
    this.button2 = button2;
    this.description = description;
    this.descriptionContainer = descriptionContainer;
    this.imageView = imageView;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The search covers descendants below rootView, not rootView itself, which is why the root-typed
   * container field is taken by cast rather than looked up.
   */
  @NonNull
  public static DescriptionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, R.id.button2);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        break missingId;
      }

      // description and its scrolling container are separate lookups. The text view can sit inside
      // the NestedScrollView and still be found, because the search reaches nested descendants.
      id = R.id.description_container;
      NestedScrollView descriptionContainer = ViewBindings.findChildViewById(rootView, R.id.description_container);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.image_view);
      if (imageView == null) {
        break missingId;
      }

      // The container is the root by cast and takes no id, so id still holds image_view here. No
      // break follows before title's id is set, so a missing title is still reported correctly.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // rootView and container receive the same cast object.
      return new DescriptionBinding((ConstraintLayout) rootView, button2, description,
          descriptionContainer, imageView, container, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
