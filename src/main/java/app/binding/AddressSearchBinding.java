/*
 * Wraps an inflated address search layout and exposes its back button, clear button, autocomplete
 * text field and root frame as typed final fields. The constructor is private, so the static bind
 * method is the only way to build an instance. bind looks up each child under the given root and
 * either returns a fully populated binding or throws naming the first child it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirodor.app.R;

public final class AddressSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final AutoCompleteTextView addressView;

  @NonNull
  public final FrameLayout container;

  private AddressSearchBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView clearButton, @NonNull AutoCompleteTextView addressView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.addressView = addressView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The labeled block lets any failed lookup jump past the return with id still holding the
    // resource that was not found, for example R.id.action_clear when only the clear button is
    // absent.
    missingId: {
      id = R.id.action_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.action_clear;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.address_view;
      AutoCompleteTextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a missing child is reported
      // before a root that is not a FrameLayout would raise ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      return new AddressSearchBinding((FrameLayout) rootView, backButton, clearButton, addressView,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
