/*
 * Binds a CoordinatorLayout screen holding a MapView, a MaterialCardView, several TextViews, a
 * plain View named line, close and map-settings buttons, and a nested MapTypeBinding. bind
 * resolves eleven child IDs in field order and casts the root into rootLayout partway through. It
 * throws a NullPointerException naming the first ID it cannot find. All fields are final, so the
 * binding is fixed once bind returns.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mirodor.app.R;

public final class TrustedPlaceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A binding, not a view: the result of MapTypeBinding.bind on the view found under
   * bottom_sheet_satellite.
   */
  @NonNull
  public final MapTypeBinding bottomSheetSatellite;

  @NonNull
  public final FloatingActionButton closeButton;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView endAddressTextView;

  /**
   * Typed as plain View, so any view class under the line ID is accepted without a cast failure.
   */
  @NonNull
  public final View line;

  /**
   * MapView expects its host to forward lifecycle calls such as onCreate and onResume; this class
   * only stores the reference and forwards none.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final FloatingActionButton mapSettingsButton;

  @NonNull
  public final MaterialCardView materialCardView;

  /**
   * The same object as rootView, obtained by a cast rather than a lookup.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final TextView startAddressTextView;

  @NonNull
  public final TextView trustedPlaceName;

  @NonNull
  public final TextView typeTextView;

  private TrustedPlaceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MapTypeBinding bottomSheetSatellite, @NonNull FloatingActionButton closeButton,
      @NonNull TextView dateTextView, @NonNull TextView endAddressTextView, @NonNull View line,
      @NonNull MapView map, @NonNull FloatingActionButton mapSettingsButton,
      @NonNull MaterialCardView materialCardView, @NonNull CoordinatorLayout rootLayout,
      @NonNull TextView startAddressTextView, @NonNull TextView trustedPlaceName,
      @NonNull TextView typeTextView) {
    this.rootView = rootView;
    this.bottomSheetSatellite = bottomSheetSatellite;
    this.closeButton = closeButton;
    this.dateTextView = dateTextView;
    this.endAddressTextView = endAddressTextView;
    this.line = line;
    this.map = map;
    this.mapSettingsButton = mapSettingsButton;
    this.materialCardView = materialCardView;
    this.rootLayout = rootLayout;
    this.startAddressTextView = startAddressTextView;
    this.trustedPlaceName = trustedPlaceName;
    this.typeTextView = typeTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrustedPlaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_sheet_satellite;
      View bottomSheetSatellite = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSatellite == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so an exception from MapTypeBinding.bind surfaces
      // ahead of any later missing ID.
      MapTypeBinding bindingBottomSheetSatellite = MapTypeBinding.bind(bottomSheetSatellite);

      id = R.id.close_button;
      FloatingActionButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.end_address_text_view;
      TextView endAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (endAddressTextView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_settings_button;
      FloatingActionButton mapSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (mapSettingsButton == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      // This cast sits between lookups and sets no id. If the root is not a CoordinatorLayout, it
      // throws ClassCastException before start_address_text_view or any later ID is checked.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.start_address_text_view;
      TextView startAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (startAddressTextView == null) {
        break missingId;
      }

      id = R.id.trusted_place_name;
      TextView trustedPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (trustedPlaceName == null) {
        break missingId;
      }

      id = R.id.type_text_view;
      TextView typeTextView = ViewBindings.findChildViewById(rootView, id);
      if (typeTextView == null) {
        break missingId;
      }

      return new TrustedPlaceBinding((CoordinatorLayout) rootView, bindingBottomSheetSatellite,
          closeButton, dateTextView, endAddressTextView, line, map, mapSettingsButton,
          materialCardView, rootLayout, startAddressTextView, trustedPlaceName, typeTextView);
    }
    // id still holds the ID whose lookup returned null. For example, if only type_text_view is
    // absent, every earlier lookup succeeds and the message names type_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
