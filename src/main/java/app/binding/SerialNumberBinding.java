/*
 * Gives typed access to the nine child views of a serial number entry screen whose root is a
 * ScrollView. Unlike the bindings that reuse the root as a content field, here contentRoot is a
 * separate ConstraintLayout found under the scroll view by the root ID. bind resolves all nine in
 * order and constructs the holder, or throws naming the first missing ID. There is no inflate
 * method.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mirodor.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SerialNumberBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView digits2TextView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A child of rootView, not rootView itself: getRoot returns the ScrollView, while this field is
   * the ConstraintLayout found by R.id.root.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final TextInputEditText serialNumberEditText;

  /**
   * Bound from the serialNumberImageView2 ID, so the field name does not match the resource name.
   */
  @NonNull
  public final ImageView serialNumberImageView;

  @NonNull
  public final TextInputLayout serialNumberTextInput;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind with all nine views resolved and non-null.
   */
  private SerialNumberBinding(@NonNull ScrollView rootView, @NonNull MaterialButton confirmButton,
      @NonNull TextView description, @NonNull TextView digits2TextView,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout contentRoot,
      @NonNull TextInputEditText serialNumberEditText,
      @NonNull ImageView serialNumberImageView,
      @NonNull TextInputLayout serialNumberTextInput, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.description = description;
    this.digits2TextView = digits2TextView;
    this.progressBar = progressBar;
    this.contentRoot = contentRoot;
    this.serialNumberEditText = serialNumberEditText;
    this.serialNumberImageView = serialNumberImageView;
    this.serialNumberTextInput = serialNumberTextInput;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SerialNumberBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its
    // resource name.
    int id;
    missingId: {
      id = R.id.confirmButton;
      MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.digits_2_textview;
      TextView digits2TextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (digits2TextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Although this ID is named root, it refers to a descendant. findChildViewById searches the
      // children of rootView, so it finds the ConstraintLayout rather than the ScrollView.
      id = R.id.root;
      ConstraintLayout contentRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.serialNumberEditText;
      TextInputEditText serialNumberEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (serialNumberEditText == null) {
        break missingId;
      }

      id = R.id.serialNumberImageView2;
      ImageView serialNumberImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (serialNumberImageView == null) {
        break missingId;
      }

      id = R.id.serialNumberTextInput;
      TextInputLayout serialNumberTextInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (serialNumberTextInput == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ScrollView cast comes last and runs only after all nine children exist.
      return new SerialNumberBinding((ScrollView) rootView, confirmButton, description,
          digits2TextView, progressBar, contentRoot, serialNumberEditText, serialNumberImageView,
          serialNumberTextInput, title);
    }
    // For example, if only title is missing, eight lookups succeed, id is left at the title ID,
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
