/*
 * Binds a ConstraintLayout screen that holds a text input layout, its edit text and a next button.
 * The caller inflates the layout and passes the view to bind, which throws if any of the three ids
 * is missing.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mirodor.app.R;

public final class NameInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id first_name_text_input.
   */
  @NonNull
  public final TextInputLayout firstNameInputLayout;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final MaterialButton nextButton;

  private NameInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout firstNameInputLayout, @NonNull TextInputEditText nameEditText,
      @NonNull MaterialButton nextButton) {
    this.rootView = rootView;
    this.firstNameInputLayout = firstNameInputLayout;
    this.nameEditText = nameEditText;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order first_name_text_input, name_edit_text, next_button. The first one not
      // found is named in the exception.
      id = R.id.first_name_text_input;
      TextInputLayout firstNameInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstNameInputLayout == null) {
        break missingId;
      }

      id = R.id.name_edit_text;
      TextInputEditText nameEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new NameInputBinding((ConstraintLayout) rootView, firstNameInputLayout, nameEditText,
          nextButton);
    }
    // getResourceName turns the stored int id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
