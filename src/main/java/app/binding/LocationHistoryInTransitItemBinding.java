/*
 * Holds direct references to the views of one in-transit location history row, so callers read
 * them as fields instead of searching the view tree. inflate builds the row from its layout and
 * passes the result to bind. bind looks up each of the six required children by id, stops at the
 * first one it cannot find and reports it by name. Otherwise it wraps the root and the children in
 * a new instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.card.MaterialCardView;
import com.mirodor.app.R;
import com.mirodor.app.views.DividerView;

public final class LocationHistoryInTransitItemBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. bind casts the whole view to ConstraintLayout, so a layout
     * with any other root type fails with a ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final MapView mapView;

    public final MaterialCardView mapViewContainer;

    public final TextView timeSinceText;

    public final TextView timeToText;

    public final TextView typeText;

    public final DividerView verticalLine;

    private LocationHistoryInTransitItemBinding(ConstraintLayout rootView, MapView mapView,
            MaterialCardView mapViewContainer, TextView timeSinceText, TextView timeToText,
            TextView typeText, DividerView verticalLine) {
        this.rootView = rootView;
        this.mapView = mapView;
        this.mapViewContainer = mapViewContainer;
        this.timeSinceText = timeSinceText;
        this.timeToText = timeToText;
        this.typeText = typeText;
        this.verticalLine = verticalLine;
    }

    /**
     * The lookups run in a fixed order, and each result is checked before the next one. A failed
     * check breaks out of the labelled block past the return, and id still holds the id that
     * failed. Each cast also requires the view found under that id to have the named type.
     */
    public static LocationHistoryInTransitItemBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.map_view;
            MapView mapView = (MapView) ViewBindings.findChildViewById(view, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.map_view_container;
            MaterialCardView mapViewContainer = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (mapViewContainer == null) {
                break missingId;
            }

            id = R.id.time_since_text_view;
            TextView timeSinceText = (TextView) ViewBindings.findChildViewById(view, id);
            if (timeSinceText == null) {
                break missingId;
            }

            id = R.id.time_to_text_view;
            TextView timeToText = (TextView) ViewBindings.findChildViewById(view, id);
            if (timeToText == null) {
                break missingId;
            }

            id = R.id.type_text_view;
            TextView typeText = (TextView) ViewBindings.findChildViewById(view, id);
            if (typeText == null) {
                break missingId;
            }

            id = R.id.vertical_line;
            DividerView verticalLine = (DividerView) ViewBindings.findChildViewById(view, id);
            if (verticalLine == null) {
                break missingId;
            }

            return new LocationHistoryInTransitItemBinding((ConstraintLayout) view, mapView, mapViewContainer, timeSinceText, timeToText, typeText, verticalLine);
        }
        // getResourceName turns the numeric id back into its package:type/entry name. A missing
        // map view, for example, gives a message ending in id/map_view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with attachToRoot false, so parent only supplies layout parameters. The view is
     * then added by hand when attachToParent is true, which means parent must be non-null in that
     * case.
     */
    public static LocationHistoryInTransitItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_location_history_in_transit, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
