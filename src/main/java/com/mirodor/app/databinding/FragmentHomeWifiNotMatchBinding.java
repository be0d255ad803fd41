/*
 * Holds typed references to the root LinearLayout and the two MaterialButtons of the
 * fragment_home_wifi_not_match layout. A caller either inflates the layout through an inflate
 * overload, which passes the new root to bind, or calls bind on a root it already has. bind looks
 * up each button by id and throws a NullPointerException naming the first one it cannot find.
 * After construction the fields never change.
 */
package com.mirodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mirodor.app.R;

/**
 * Typed references to the views of layout/fragment_home_wifi_not_match.xml.
 */
public final class FragmentHomeWifiNotMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton setUpLaterButton;

  private FragmentHomeWifiNotMatchBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton confirmButton, @NonNull MaterialButton setUpLaterButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.setUpLaterButton = setUpLaterButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWifiNotMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWifiNotMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so a given parent only supplies layout params; the
    // view is added on the next line only when requested, and a true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_home_wifi_not_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWifiNotMatchBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id last looked up, so breaking out of this block leaves it naming the
    // view that was absent; the lookup order decides which one is reported when several are
    // absent.
    missingId: {
      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.setUpLaterButton;
      MaterialButton setUpLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (setUpLaterButton == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentHomeWifiNotMatchBinding((LinearLayout) rootView, confirmButton, setUpLaterButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
