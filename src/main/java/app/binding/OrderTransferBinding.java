/*
 * Binds the views of the layout that inflate loads, with a ConstraintLayout root, to typed fields:
 * a button, description and title texts, an image and a progress bar. inflate creates the tree and
 * passes its root to bind, which looks each child up by id and constructs the binding only when
 * all five are present. A missing view ends the lookups and raises a NullPointerException carrying
 * that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.mirodor.app.R;

public final class OrderTransferBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton button;

  public final ConstraintLayout container;

  public final TextView descriptionView;

  public final ImageView imageView;

  public final ProgressBar progressBar;

  public final TextView titleView;

  private OrderTransferBinding(ConstraintLayout rootView, MaterialButton button,
      ConstraintLayout container, TextView descriptionView,
      ImageView imageView, ProgressBar progressBar,
      TextView titleView) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.descriptionView = descriptionView;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.titleView = titleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static OrderTransferBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the call returns the new root, which bind needs; attaching
    // happens on the next line instead and requires a non-null parent.
    View root = inflater.inflate(R.layout.order_transfer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrderTransferBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.button1;
      MaterialButton button = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast runs after only the button lookup: a root of another type throws
      // ClassCastException here unless the button was already missing, in which case the
      // NullPointerException path is taken first.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new OrderTransferBinding((ConstraintLayout) rootView, button, container,
          descriptionView, imageView, progressBar, titleView);
    }
    // Example: with the button present but the progress_bar view absent, id holds the progress_bar
    // id and the message ends with id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
