/*
 * Binds a SwipeRefreshLayout screen holding a contact MaterialButton, two images and an info text.
 * inflate inflates the layout detached, optionally attaches it to the parent, and passes the root
 * to bind. bind looks up the four children in a fixed order and either constructs a binding whose
 * final fields all hold found views or throws a NullPointerException naming the first missing one.
 * container and the private root refer to the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mirodor.app.R;

public final class GiftedBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final MaterialButton contactUsButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final SwipeRefreshLayout container;

  private GiftedBinding(@NonNull SwipeRefreshLayout rootView, @NonNull MaterialButton contactUsButton,
      @NonNull ImageView imageView, @NonNull ImageView secondImageView, @NonNull TextView infoText,
      @NonNull SwipeRefreshLayout container) {
    this.rootView = rootView;
    this.contactUsButton = contactUsButton;
    this.imageView = imageView;
    this.secondImageView = secondImageView;
    this.infoText = infoText;
    this.container = container;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters from the parent
    // while still returning the root itself for bind. If attachToParent is true, parent must not
    // be null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_gifted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.contact_us_button;
      MaterialButton contactUsButton = ViewBindings.findChildViewById(rootView, id);
      if (contactUsButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // secondImageView is read from the id imageView3 and infoText from info, so field names do
      // not match ids one to one.
      id = R.id.imageView3;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.info;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root that is not a
      // SwipeRefreshLayout fails with ClassCastException rather than with the missing-view error.
      SwipeRefreshLayout container = (SwipeRefreshLayout) rootView;

      return new GiftedBinding((SwipeRefreshLayout) rootView, contactUsButton, imageView,
          secondImageView, infoText, container);
    }
    // getResourceName turns the integer id left from the failed step into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
