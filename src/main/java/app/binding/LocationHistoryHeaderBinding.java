/*
 * Wraps the item_location_history_header layout. inflate builds it, and bind finds a header text
 * view and a divider under the ConstraintLayout root, which it also keeps as contentLayout. bind
 * throws if either child is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirodor.app.R;
import com.mirodor.app.views.DividerView;

public final class LocationHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final DividerView verticalLine;

  private LocationHistoryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView headerTextView,
      @NonNull DividerView verticalLine) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.headerTextView = headerTextView;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must not be null, because the view is added with
   * parent.addView.
   */
  @NonNull
  public static LocationHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_location_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationHistoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Runs before any id is set, so a root that is not a ConstraintLayout fails here with
      // ClassCastException, not with the missing-view message.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The id is header_textview, not the field name headerTextView.
      id = R.id.header_textview;
      TextView headerTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      DividerView verticalLine = (DividerView) ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      return new LocationHistoryHeaderBinding((ConstraintLayout) rootView, contentLayout,
          headerTextView, verticalLine);
    }
    // id here is header_textview or vertical_line, whichever lookup came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
