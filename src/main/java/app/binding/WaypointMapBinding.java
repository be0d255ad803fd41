/*
 * Binds an already inflated waypoint map layout, rooted in a CoordinatorLayout, to typed fields.
 * These cover a map view and its container frame, buttons, an input field with its layout, a
 * confirm panel, and a nested binding for a bottom sheet. There is no inflate method, so callers
 * inflate the layout and pass its root to bind. bind looks up each child by id in a fixed order,
 * passes the bottom-sheet view to MapTypeBinding.bind, and constructs the binding only after every
 * lookup succeeds; the first missing id is reported in a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mirodor.app.R;

public final class WaypointMapBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Same object as coordinatorLayout; both come from casting the view passed to bind.
   */
  private final CoordinatorLayout rootView;

  /**
   * A nested binding built by MapTypeBinding.bind from the child with the bottom_sheet_satellite
   * id; that sheet's views are reached through it.
   */
  public final MapTypeBinding bottomSheet;

  public final FloatingActionButton closeButton;

  public final MaterialCardView confirmPanel;

  public final ConstraintLayout container;

  public final View fakeCircle;

  /**
   * The binding only stores this Google Maps view and forwards no lifecycle calls, which MapView
   * needs from its owner.
   */
  public final MapView map;

  public final FrameLayout mapContainer;

  public final FloatingActionButton mapSettingsButton;

  public final FloatingActionButton myLocationButton;

  public final CoordinatorLayout coordinatorLayout;

  public final MaterialButton saveButton;

  public final MaterialButton searchAddressButton;

  public final TextInputEditText waypointNameEditText;

  public final TextInputLayout waypointNameLayout;

  private WaypointMapBinding(CoordinatorLayout rootView,
      MapTypeBinding bottomSheet, FloatingActionButton closeButton,
      MaterialCardView confirmPanel, ConstraintLayout container,
      View fakeCircle, MapView map, FrameLayout mapContainer,
      FloatingActionButton mapSettingsButton,
      FloatingActionButton myLocationButton,
      CoordinatorLayout coordinatorLayout, MaterialButton saveButton,
      MaterialButton searchAddressButton,
      TextInputEditText waypointNameEditText,
      TextInputLayout waypointNameLayout) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.closeButton = closeButton;
    this.confirmPanel = confirmPanel;
    this.container = container;
    this.fakeCircle = fakeCircle;
    this.map = map;
    this.mapContainer = mapContainer;
    this.mapSettingsButton = mapSettingsButton;
    this.myLocationButton = myLocationButton;
    this.coordinatorLayout = coordinatorLayout;
    this.saveButton = saveButton;
    this.searchAddressButton = searchAddressButton;
    this.waypointNameEditText = waypointNameEditText;
    this.waypointNameLayout = waypointNameLayout;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the inflated layout root, since the lookups search the views beneath it.
   */
  public static WaypointMapBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_sheet_satellite;
      // Looked up as a plain View because it is handed to MapTypeBinding.bind rather than stored
      // directly.
      View bottomSheet = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // MapTypeBinding.bind runs before the remaining lookups, so any failure it raises comes
      // ahead of the checks on the views below.
      MapTypeBinding bottomSheetBinding = MapTypeBinding.bind(bottomSheet);

      id = R.id.close_button;
      FloatingActionButton closeButton = (FloatingActionButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirm_panel;
      MaterialCardView confirmPanel = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirmPanel == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fake_circle;
      View fakeCircle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fakeCircle == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = (MapView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_container;
      FrameLayout mapContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.map_settings_button;
      FloatingActionButton mapSettingsButton = (FloatingActionButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mapSettingsButton == null) {
        break missingId;
      }

      id = R.id.my_location_button;
      FloatingActionButton myLocationButton = (FloatingActionButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (myLocationButton == null) {
        break missingId;
      }

      // The root is cast after nine lookups, so a root of another type throws ClassCastException
      // here only when those nine children were all found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.save;
      MaterialButton saveButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.search_address_button;
      MaterialButton searchAddressButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (searchAddressButton == null) {
        break missingId;
      }

      // The last two lookups fetch the input field and then its surrounding layout; if both are
      // missing, only the edit text id is reported, since it is tried first.
      id = R.id.wayPointNameTextInputEditText;
      TextInputEditText waypointNameEditText = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (waypointNameEditText == null) {
        break missingId;
      }

      id = R.id.waypointNameTextInputLayout;
      TextInputLayout waypointNameLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (waypointNameLayout == null) {
        break missingId;
      }

      // Construction happens only here, so every view field passed in comes from a lookup that
      // returned non-null.
      return new WaypointMapBinding((CoordinatorLayout) rootView, bottomSheetBinding, closeButton,
          confirmPanel, container, fakeCircle, map, mapContainer, mapSettingsButton,
          myLocationButton, coordinatorLayout, saveButton, searchAddressButton,
          waypointNameEditText, waypointNameLayout);
    }
    // Example: if map is present but map_container is absent, the break leaves id set to the
    // map_container id and the message ends with id/map_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
