/*
 * Holds typed references to the root LinearLayout of the fragment_mirodor_paired layout, a
 * description TextView and a next MaterialButton. The inflate overloads inflate the layout and
 * pass its root to bind; bind can also be called on a root the caller already has. bind looks up
 * both children by id, stops at the first absent one and throws a NullPointerException naming it.
 */
package com.mirodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mirodor.app.R;

/**
 * Typed references to the views of layout/fragment_mirodor_paired.xml.
 */
public final class FragmentMirodorPairedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final MaterialButton nextButton;

  private FragmentMirodorPairedBinding(@NonNull LinearLayout rootView, @NonNull TextView descriptionTextView, @NonNull MaterialButton nextButton) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMirodorPairedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMirodorPairedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent provide layout params only. The view is added
    // below when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mirodor_paired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMirodorPairedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gathers both lookups. A break jumps to the error path with id still set to
    // the view that was not found, so the text view is reported first when both are absent.
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }
      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      // The root must actually be a LinearLayout, or this cast throws a ClassCastException before
      // the binding exists.
      return new FragmentMirodorPairedBinding((LinearLayout) rootView, descriptionTextView, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
