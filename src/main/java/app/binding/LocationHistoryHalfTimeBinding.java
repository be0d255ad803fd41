/*
 * Wraps the item_location_history_half_time layout. inflate builds it, and bind finds a text view,
 * a Placeholder and a divider by id beneath the ConstraintLayout root. Each found view is stored
 * in a final field. If any is missing, bind throws and no binding is created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirodor.app.R;
import com.mirodor.app.views.DividerView;

public final class LocationHistoryHalfTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView timeSinceTextView;

  /**
   * Filled from the id trusted_place_name. The field name and the id differ, so search by id when
   * editing the layout.
   */
  @NonNull
  public final Placeholder trustedPlaceNamePlaceholder;

  @NonNull
  public final DividerView verticalLine;

  private LocationHistoryHalfTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView timeSinceTextView, @NonNull Placeholder trustedPlaceNamePlaceholder,
      @NonNull DividerView verticalLine) {
    this.rootView = rootView;
    this.timeSinceTextView = timeSinceTextView;
    this.trustedPlaceNamePlaceholder = trustedPlaceNamePlaceholder;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationHistoryHalfTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets parent supply layout parameters,
    // while the add is done separately below.
    View root = inflater.inflate(R.layout.item_location_history_half_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationHistoryHalfTimeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order time_since_text_view, trusted_place_name, vertical_line. The first
    // null ends the block with id still set to that lookup's id.
    missingId: {
      id = R.id.time_since_text_view;
      TextView timeSinceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeSinceTextView == null) {
        break missingId;
      }

      id = R.id.trusted_place_name;
      Placeholder trustedPlaceNamePlaceholder = (Placeholder) ViewBindings.findChildViewById(rootView, id);
      if (trustedPlaceNamePlaceholder == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      DividerView verticalLine = (DividerView) ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new LocationHistoryHalfTimeBinding((ConstraintLayout) rootView, timeSinceTextView,
          trustedPlaceNamePlaceholder, verticalLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
