/*
 * Binds the views of one inflated map screen layout to typed fields so callers reach each widget
 * without repeated lookups. inflate builds the view tree from its layout and hands the root to
 * bind. bind looks up each required child by id in a fixed order, wraps the bottom-sheet child in
 * its own MapTypeBinding, and calls the private constructor only after every lookup succeeds. The
 * first id that cannot be found stops the sequence and is reported by resource name in a
 * NullPointerException, so a returned binding holds every looked-up view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mirodor.app.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class GalriVikMapBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot; bind stores this same object in
   * coordinatorLayout as well.
   */
  private final CoordinatorLayout rootView;

  /**
   * Not a raw view: bind finds the child with the bottom_sheet_satellite id and passes it to
   * MapTypeBinding.bind, so that sheet's widgets are reached through this nested binding.
   */
  public final MapTypeBinding bottomSheet;

  public final MaterialCardView cardView;

  public final MaterialCardView confirmPanel;

  public final RelativeLayout container;

  public final View fakeCircle;

  public final FloatingActionButton mapSettingsButton;

  public final FloatingActionButton myLocationButton;

  public final FrameLayout opaqueBackground;

  public final DiscreteSeekBar radiusSelectBar;

  public final TextView radiusTextView;

  /**
   * Holds the root itself, cast in bind, rather than a child found by id.
   */
  public final CoordinatorLayout coordinatorLayout;

  public final MaterialButton saveButton;

  public final MaterialButton searchAddressButton;

  public final ProgressBar galriVikProgressBar;

  public final TextView wifiAlertEnabledTextView;

  /**
   * Private so that instances come only from bind, after each child lookup has returned a view.
   */
  private GalriVikMapBinding(CoordinatorLayout rootView,
      MapTypeBinding bottomSheet, MaterialCardView cardView,
      MaterialCardView confirmPanel, RelativeLayout container,
      View fakeCircle, FloatingActionButton mapSettingsButton,
      FloatingActionButton myLocationButton, FrameLayout opaqueBackground,
      DiscreteSeekBar radiusSelectBar, TextView radiusTextView,
      CoordinatorLayout coordinatorLayout, MaterialButton saveButton,
      MaterialButton searchAddressButton,
      ProgressBar galriVikProgressBar, TextView wifiAlertEnabledTextView) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.cardView = cardView;
    this.confirmPanel = confirmPanel;
    this.container = container;
    this.fakeCircle = fakeCircle;
    this.mapSettingsButton = mapSettingsButton;
    this.myLocationButton = myLocationButton;
    this.opaqueBackground = opaqueBackground;
    this.radiusSelectBar = radiusSelectBar;
    this.radiusTextView = radiusTextView;
    this.coordinatorLayout = coordinatorLayout;
    this.saveButton = saveButton;
    this.searchAddressButton = searchAddressButton;
    this.galriVikProgressBar = galriVikProgressBar;
    this.wifiAlertEnabledTextView = wifiAlertEnabledTextView;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static GalriVikMapBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach because, with attaching on, it would return the parent
    // instead of the new layout root, and bind must search the layout root.
    View root = inflater.inflate(R.layout.fragment_trusted_places_map, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GalriVikMapBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; id always holds
    // the last id tried, so the error names the first missing view in lookup order.
    missingId: {
      id = R.id.bottom_sheet_satellite;
      View bottomSheet = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      MapTypeBinding bottomSheetBinding = MapTypeBinding.bind(bottomSheet);

      id = R.id.card_view;
      MaterialCardView cardView = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.confirm_panel;
      MaterialCardView confirmPanel = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirmPanel == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fake_circle;
      View fakeCircle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fakeCircle == null) {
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

      id = R.id.opaque_background;
      FrameLayout opaqueBackground = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (opaqueBackground == null) {
        break missingId;
      }

      id = R.id.radius_select_bar;
      DiscreteSeekBar radiusSelectBar = (DiscreteSeekBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radiusSelectBar == null) {
        break missingId;
      }

      id = R.id.radius_text_view;
      TextView radiusTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radiusTextView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it needs no id check; if the root is not a
      // CoordinatorLayout, this cast throws ClassCastException, and that happens only when the ten
      // lookups above all succeeded.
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

      id = R.id.trusted_places_progress_bar;
      ProgressBar galriVikProgressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (galriVikProgressBar == null) {
        break missingId;
      }

      id = R.id.wifi_alert_enabled_textview;
      TextView wifiAlertEnabledTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (wifiAlertEnabledTextView == null) {
        break missingId;
      }

      return new GalriVikMapBinding((CoordinatorLayout) rootView, bottomSheetBinding, cardView,
          confirmPanel, container, fakeCircle, mapSettingsButton, myLocationButton,
          opaqueBackground, radiusSelectBar, radiusTextView, coordinatorLayout, saveButton,
          searchAddressButton, galriVikProgressBar, wifiAlertEnabledTextView);
    }
    // Example: if card_view is absent but bottom_sheet_satellite was found, id still equals the
    // card_view id here, and getResourceName returns its full name in package:type/entry form,
    // ending in id/card_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
