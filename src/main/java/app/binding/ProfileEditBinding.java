/*
 * Gives typed access to the fourteen child views of a profile editing screen whose root is a
 * ConstraintLayout: three TextInputLayout and TextInputEditText pairs, toolbar controls, a
 * progress bar, and an account image with its container. There is no inflate method, so callers
 * supply an already inflated view to bind. bind resolves the children in field order and either
 * constructs the holder with all of them or throws naming the first ID it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mirodor.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * The editable field and its TextInputLayout are bound separately. bind only checks that each ID
   * exists under the root, not how the two views nest.
   */
  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailTextInput;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameTextInput;

  @NonNull
  public final ImageView overflowButton;

  @NonNull
  public final TextInputEditText phoneNumberEditText;

  @NonNull
  public final TextInputLayout phoneNumberTextInput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView saveButton;

  @NonNull
  public final TextView titleText;

  /**
   * This is the AndroidX appcompat Toolbar, so the layout must declare that class or a subclass at
   * the toolbar ID for the cast in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView userAccountImageView;

  @NonNull
  public final FrameLayout userAccountImageViewContainer;

  /**
   * Private, so bind is the only entry point and any instance has all fourteen views resolved.
   */
  private ProfileEditBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailTextInput,
      @NonNull TextInputEditText nameEditText, @NonNull TextInputLayout nameTextInput,
      @NonNull ImageView overflowButton, @NonNull TextInputEditText phoneNumberEditText,
      @NonNull TextInputLayout phoneNumberTextInput, @NonNull ProgressBar progressBar,
      @NonNull ImageView saveButton, @NonNull TextView titleText, @NonNull Toolbar toolbar,
      @NonNull ImageView userAccountImageView,
      @NonNull FrameLayout userAccountImageViewContainer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.emailEditText = emailEditText;
    this.emailTextInput = emailTextInput;
    this.nameEditText = nameEditText;
    this.nameTextInput = nameTextInput;
    this.overflowButton = overflowButton;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phoneNumberTextInput = phoneNumberTextInput;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.userAccountImageView = userAccountImageView;
    this.userAccountImageViewContainer = userAccountImageViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its
    // resource name.
    int id;
    // Every lookup below follows the same pattern: set id, search, break on null. Setting id
    // before each search is what lets the throw after this block report the right name.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      TextInputEditText emailEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.email_text_input;
      TextInputLayout emailTextInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailTextInput == null) {
        break missingId;
      }

      id = R.id.name_edit_text;
      TextInputEditText nameEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.name_text_input;
      TextInputLayout nameTextInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (nameTextInput == null) {
        break missingId;
      }

      id = R.id.overflow_button;
      ImageView overflowButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (overflowButton == null) {
        break missingId;
      }

      id = R.id.phone_number_edit_text;
      TextInputEditText phoneNumberEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.phone_number_text_input;
      TextInputLayout phoneNumberTextInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextInput == null) {
        break missingId;
      }

      // If progress_bar is absent, bind throws here without looking up the five views after it, so
      // the message names only this one.
      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.save_button;
      ImageView saveButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_account_image_view;
      ImageView userAccountImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (userAccountImageView == null) {
        break missingId;
      }

      id = R.id.user_account_image_view_container;
      FrameLayout userAccountImageViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (userAccountImageViewContainer == null) {
        break missingId;
      }

      // Reached only after all fourteen children were found. The root cast is the last check, so a
      // root that is not a ConstraintLayout throws ClassCastException rather than the missing-view
      // exception.
      return new ProfileEditBinding((ConstraintLayout) rootView, closeButton, emailEditText,
          emailTextInput, nameEditText, nameTextInput, overflowButton, phoneNumberEditText,
          phoneNumberTextInput, progressBar, saveButton, titleText, toolbar, userAccountImageView,
          userAccountImageViewContainer);
    }
    // For example, if email_text_input is missing, close_button and email_edit_text were already
    // found, id holds the email_text_input ID, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
