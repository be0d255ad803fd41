/*
 * Presents, under the field names WayPointFragment reads, the views that WaypointMapBinding.bind
 * resolves from a root view. bind is the only factory. It builds the WaypointMapBinding and passes
 * it to the constructor, which copies each view reference into a renamed field. The nested
 * map-type sheet is rewrapped the same way by MapTypeViews. Both bindings therefore refer to the
 * same view objects, so a change made through one is visible through the other.
 */
package com.mirodor.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import app.binding.MapTypeBinding;
import app.binding.WaypointMapBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of layout/fragment_way_point.xml under the names WayPointFragment uses; the views
 * are those WaypointMapBinding finds.
 */
public final class FragmentWayPointBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    /**
     * Despite its name, bottomSheetSatellite wraps the whole map-type sheet, including its normal,
     * satellite and hybrid options.
     */
    public final MapTypeViews bottomSheetSatellite;
    public final FloatingActionButton closeButton;
    public final MaterialCardView confirmPanel;
    public final View fakeCircle;
    public final FloatingActionButton myLocationButton;
    public final MaterialButton saveButton;
    public final MaterialButton searchAddressButton;
    public final TextInputEditText wayPointNameTextInputEditText;

    /**
     * Every field is copied from views, so the references are fixed when this is built. Two fields
     * take new names: bottomSheet becomes bottomSheetSatellite, and waypointNameEditText becomes
     * wayPointNameTextInputEditText.
     */
    private FragmentWayPointBinding(WaypointMapBinding views) {
        this.rootView = views.getRoot();
        this.bottomSheetSatellite = new MapTypeViews(views.bottomSheet);
        this.closeButton = views.closeButton;
        this.confirmPanel = views.confirmPanel;
        this.fakeCircle = views.fakeCircle;
        this.myLocationButton = views.myLocationButton;
        this.saveButton = views.saveButton;
        this.searchAddressButton = views.searchAddressButton;
        this.wayPointNameTextInputEditText = views.waypointNameEditText;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Any failure while resolving the views comes from WaypointMapBinding.bind, before this
     * constructor runs.
     */
    public static FragmentWayPointBinding bind(View rootView) {
        return new FragmentWayPointBinding(WaypointMapBinding.bind(rootView));
    }

    /** The map-type sheet (layout/map_type.xml) under the names WayPointFragment uses. */
    public static final class MapTypeViews {
        public final MaterialCardView card;
        public final FrameLayout normalMapBorderContainer;
        public final TextView normalMapTextview;
        public final LinearLayout normalMapButtons;
        public final FrameLayout satelliteMapBorderContainer;
        public final TextView satelliteMapTextview;
        public final LinearLayout satelliteMapButtons;
        public final FrameLayout hybridMapBorderContainer;
        public final TextView hybridMapTextview;
        public final LinearLayout hybridMapButtons;

        /**
         * Each of the three map options maps three views the same way: its border to a
         * BorderContainer field, its text to a Textview field and its button row to a Buttons
         * field. The card is passed through unchanged.
         */
        MapTypeViews(MapTypeBinding sheet) {
            this.card = sheet.card;
            this.normalMapBorderContainer = sheet.normalMapBorder;
            this.normalMapTextview = sheet.normalMapText;
            this.normalMapButtons = sheet.normalMapButtons;
            this.satelliteMapBorderContainer = sheet.satelliteMapBorder;
            this.satelliteMapTextview = sheet.satelliteMapText;
            this.satelliteMapButtons = sheet.satelliteMapButtons;
            this.hybridMapBorderContainer = sheet.hybridMapBorder;
            this.hybridMapTextview = sheet.hybridMapText;
            this.hybridMapButtons = sheet.hybridMapButtons;
        }
    }
}
