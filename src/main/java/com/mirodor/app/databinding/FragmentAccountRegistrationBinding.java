/*
 * Wraps the inflated account-registration layout in an object that holds direct references to
 * three child views, so callers skip repeated findViewById calls. Either inflate builds the view
 * tree and hands it to bind, or a caller that already has a tree calls bind directly. bind checks
 * each required id in order and throws on the first one that is absent.
 */
package com.mirodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirodor.app.R;

/**
 * View binding of layout/fragment_account_registration: the header of the registration steps and
 * its progress bar. The steps themselves live in the nested host registration_container.
 */
public final class FragmentAccountRegistrationBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the passed view to FrameLayout only after all three
   * lookups succeed, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleTextView;

  private FragmentAccountRegistrationBinding(@NonNull FrameLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull ProgressBar progressBar,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.progressBar = progressBar;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the root takes layout params from parent without being added
    // yet. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_account_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup, so after a break it names the view that was not
    // found. For example, if only progress_bar is absent, the message ends with a name of the form
    // package:id/progress_bar.
    missingId: {
      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      return new FragmentAccountRegistrationBinding((FrameLayout) rootView, descriptionTextView,
          progressBar, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
