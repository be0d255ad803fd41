/*
 * Holds typed references to the root LinearLayout and the single ListView of the
 * fragment_other_profile_select_use_case layout. inflate builds the layout and passes the root to
 * bind, which also accepts a root the caller already holds. If the ListView id is not found below
 * the root, bind throws a NullPointerException naming that id instead of returning a binding.
 */
package com.mirodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mirodor.app.R;

/**
 * Typed references to the views of layout/fragment_other_profile_select_use_case.xml.
 */
public final class FragmentOtherProfileSelectUseCaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  private FragmentOtherProfileSelectUseCaseBinding(@NonNull LinearLayout rootView, @NonNull ListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherProfileSelectUseCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherProfileSelectUseCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached during inflation; a parent only supplies layout params, and adding the
    // view below requires the parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_other_profile_select_use_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherProfileSelectUseCaseBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, id can only ever be R.id.listView when the error path runs, but the labeled
    // block keeps the same shape used by the other bindings.
    missingId: {
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout; any other root type throws a
      // ClassCastException.
      return new FragmentOtherProfileSelectUseCaseBinding((LinearLayout) rootView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
