/*
 * Holds typed references to the twelve child views of the trusted place map layout, plus a nested
 * binding for its included map type sheet. inflate creates the layout unattached, adds it to the
 * parent on request, then hands the root to bind. bind looks up each id in a fixed order and fails
 * on the first one absent. The nested sheet binding is built from the view found under
 * bottom_sheet_satellite, so its own lookups run inside that subtree. All fields are final and set
 * once in the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mirodor.app.R;
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Views of the trusted place map screen: search, radius bar and text, the accuracy circle drawn
 * over the map, map type and location buttons, save button, Wi-Fi fence note and the map type sheet.
 */
public final class FragmentTrustedPlacesMapBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it is given to CoordinatorLayout, so the layout's
     * top element must be one or the cast throws ClassCastException.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Bound from id search_address_button. Several field names in this class differ from their
     * layout ids, so match them to the XML by the ids in bind.
     */
    @NonNull
    public final MaterialButton searchButton;

    @NonNull
    public final DiscreteSeekBar radiusSeekBar;

    /**
     * A plain View bound from id fake_circle, so only View methods are available on it without a
     * cast.
     */
    @NonNull
    public final View accuracyCircle;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final FloatingActionButton mapSettingsButton;

    @NonNull
    public final TextView radiusText;

    @NonNull
    public final TextView wifiFenceText;

    @NonNull
    public final FloatingActionButton myLocationButton;

    @NonNull
    public final RelativeLayout searchContainer;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final FrameLayout opaqueBackground;

    /**
     * Bound from id trusted_places_progress_bar.
     */
    @NonNull
    public final ProgressBar galriVikProgressBar;

    /**
     * Not a view but a whole binding, built by MapTypeBottomSheetBinding.bind on the view with id
     * bottom_sheet_satellite.
     */
    @NonNull
    public final MapTypeBottomSheetBinding bottomSheetSatellite;

    /**
     * Private: only bind calls it, and only after every lookup has returned a non-null view.
     */
    private FragmentTrustedPlacesMapBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton searchButton, @NonNull DiscreteSeekBar radiusSeekBar, @NonNull View accuracyCircle, @NonNull MaterialButton saveButton, @NonNull FloatingActionButton mapSettingsButton, @NonNull TextView radiusText, @NonNull TextView wifiFenceText, @NonNull FloatingActionButton myLocationButton, @NonNull RelativeLayout searchContainer, @NonNull MaterialCardView cardView, @NonNull FrameLayout opaqueBackground, @NonNull ProgressBar galriVikProgressBar, @NonNull MapTypeBottomSheetBinding bottomSheetSatellite) {
        this.rootView = rootView;
        this.searchButton = searchButton;
        this.radiusSeekBar = radiusSeekBar;
        this.accuracyCircle = accuracyCircle;
        this.saveButton = saveButton;
        this.mapSettingsButton = mapSettingsButton;
        this.radiusText = radiusText;
        this.wifiFenceText = wifiFenceText;
        this.myLocationButton = myLocationButton;
        this.searchContainer = searchContainer;
        this.cardView = cardView;
        this.opaqueBackground = opaqueBackground;
        this.galriVikProgressBar = galriVikProgressBar;
        this.bottomSheetSatellite = bottomSheetSatellite;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTrustedPlacesMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false because inflate with true returns the parent, not the new
        // root, and bind needs the root. Attaching is done below instead.
        View root = inflater.inflate(R.layout.fragment_trusted_places_map, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each bound view by its id; a missing view fails with that view's id name. */
    @NonNull
    public static FragmentTrustedPlacesMapBinding bind(@NonNull View rootView) {
        // The start value never reaches the message, since every break follows an assignment of
        // the id being looked up.
        int id = 0;
        // Labelled block: each failed lookup breaks out to the throw below, and the only other way
        // out is the return. So control reaches the throw only after a missing view.
        missingId: {
            // Lookups run in this fixed order, so when several views are missing only the first in
            // this order is reported. ViewBindings.findChildViewById searches below rootView, not
            // rootView itself.
            id = R.id.search_address_button;
            MaterialButton searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }
            id = R.id.radius_select_bar;
            DiscreteSeekBar radiusSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (radiusSeekBar == null) {
                break missingId;
            }
            id = R.id.fake_circle;
            View accuracyCircle = ViewBindings.findChildViewById(rootView, id);
            if (accuracyCircle == null) {
                break missingId;
            }
            id = R.id.save;
            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.map_settings_button;
            FloatingActionButton mapSettingsButton = ViewBindings.findChildViewById(rootView, id);
            if (mapSettingsButton == null) {
                break missingId;
            }
            id = R.id.radius_text_view;
            TextView radiusText = ViewBindings.findChildViewById(rootView, id);
            if (radiusText == null) {
                break missingId;
            }
            id = R.id.wifi_alert_enabled_textview;
            TextView wifiFenceText = ViewBindings.findChildViewById(rootView, id);
            if (wifiFenceText == null) {
                break missingId;
            }
            id = R.id.my_location_button;
            FloatingActionButton myLocationButton = ViewBindings.findChildViewById(rootView, id);
            if (myLocationButton == null) {
                break missingId;
            }
            id = R.id.container;
            RelativeLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchContainer == null) {
                break missingId;
            }
            id = R.id.card_view;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.opaque_background;
            FrameLayout opaqueBackground = ViewBindings.findChildViewById(rootView, id);
            if (opaqueBackground == null) {
                break missingId;
            }
            id = R.id.trusted_places_progress_bar;
            ProgressBar galriVikProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (galriVikProgressBar == null) {
                break missingId;
            }
            // Only the sheet's own view is checked here. A view missing inside the sheet is
            // reported by the nested bind with its own message, not through this block.
            id = R.id.bottom_sheet_satellite;
            View bottomSheetSatelliteView = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetSatelliteView == null) {
                break missingId;
            }
            MapTypeBottomSheetBinding bottomSheetSatellite = MapTypeBottomSheetBinding.bind(bottomSheetSatelliteView);
            // Runs only after all thirteen lookups succeeded; a root that is not a
            // CoordinatorLayout still throws ClassCastException here.
            return new FragmentTrustedPlacesMapBinding((CoordinatorLayout) rootView, searchButton, radiusSeekBar, accuracyCircle, saveButton, mapSettingsButton, radiusText, wifiFenceText, myLocationButton, searchContainer, cardView, opaqueBackground, galriVikProgressBar, bottomSheetSatellite);
        }
        // Example: with the search button and radius bar present but fake_circle absent, id holds
        // R.id.fake_circle. getResourceName then gives its full package:id/fake_circle name, which
        // becomes the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
