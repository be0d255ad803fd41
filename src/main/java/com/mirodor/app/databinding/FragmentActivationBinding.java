/*
 * Binds layout fragment_activation to a LinearLayout root and one required ImageView,
 * avatarActivationPlaceholder. inflate creates the tree and delegates to bind, which gives callers
 * the typed reference or throws.
 */
package com.mirodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mirodor.app.R;

/**
 * Typed references to the views of layout/fragment_activation.xml.
 */
public final class FragmentActivationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the private constructor. Because bind throws whenever the lookup returns null, a
   * constructed binding never holds null here.
   */
  @NonNull
  public final ImageView avatarActivationPlaceholder;

  private FragmentActivationBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarActivationPlaceholder) {
    this.rootView = rootView;
    this.avatarActivationPlaceholder = avatarActivationPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with attach false lets the root take layout params from
    // parent. addView then attaches it only on request, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatarActivationPlaceholder;
      // The lookup is typed by this assignment. A view under this id that is not an ImageView
      // throws ClassCastException here and never reaches the missing-view message.
      ImageView avatarActivationPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (avatarActivationPlaceholder == null) {
        break missingId;
      }
      return new FragmentActivationBinding((LinearLayout) rootView, avatarActivationPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
