/*
 * Binds one waypoint list item inside a ConstraintLayout root: a location pin image, name and
 * address texts, and a second image held as moreImage. inflate inflates the item layout detached,
 * optionally adds it to the parent, and passes the new root to bind. bind casts the root, finds
 * the four children, and returns them in a binding or throws naming the first one missing.
 * container and the private root are the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirodor.app.R;

public final class WaypointItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView locationPin;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final TextView wayPointAddress;

  @NonNull
  public final TextView wayPointName;

  private WaypointItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView locationPin,
      @NonNull ImageView moreImage, @NonNull TextView wayPointAddress,
      @NonNull TextView wayPointName) {
    this.rootView = rootView;
    this.container = container;
    this.locationPin = locationPin;
    this.moreImage = moreImage;
    this.wayPointAddress = wayPointAddress;
    this.wayPointName = wayPointName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaypointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent provide layout parameters while
    // inflate still returns the item root itself, which bind needs. The explicit addView then
    // attaches it, so parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_waypoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaypointItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when children are missing too.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.location_pin;
      ImageView locationPin = ViewBindings.findChildViewById(rootView, id);
      if (locationPin == null) {
        break missingId;
      }

      // moreImage is read from the id more_image_view; the field name and the id differ.
      id = R.id.more_image_view;
      ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.way_point_address;
      TextView wayPointAddress = ViewBindings.findChildViewById(rootView, id);
      if (wayPointAddress == null) {
        break missingId;
      }

      id = R.id.way_point_name;
      TextView wayPointName = ViewBindings.findChildViewById(rootView, id);
      if (wayPointName == null) {
        break missingId;
      }

      return new WaypointItemBinding((ConstraintLayout) rootView, container, locationPin, moreImage,
          wayPointAddress, wayPointName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
