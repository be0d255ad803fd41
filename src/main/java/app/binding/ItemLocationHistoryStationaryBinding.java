/*
 * Binds a ConstraintLayout-rooted item layout containing a MapView, its MaterialCardView
 * container, four TextViews and a DividerView. inflate builds the tree from
 * R.layout.item_location_history_stationary and hands it to bind. bind looks up each child by id
 * and returns the binding, or throws naming the first missing id. Callers that already hold an
 * inflated root can call bind directly.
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

import com.google.android.gms.maps.MapView;
import com.google.android.material.card.MaterialCardView;
import com.mirodor.app.R;
import com.mirodor.app.views.DividerView;

public final class ItemLocationHistoryStationaryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only a reference is kept. No lifecycle calls are forwarded here, so whatever onCreate or
     * onResume calls the map view needs are up to the code holding the binding.
     */
    @NonNull
    public final MapView mapView;

    @NonNull
    public final MaterialCardView mapViewContainer;

    @NonNull
    public final TextView timeSinceTextView;

    @NonNull
    public final TextView timeToTextView;

    @NonNull
    public final TextView trustedPlaceName;

    @NonNull
    public final TextView typeTextView;

    /**
     * DividerView is a custom class, and the view under vertical_line must be one or bind throws
     * ClassCastException.
     */
    @NonNull
    public final DividerView verticalLine;

    private ItemLocationHistoryStationaryBinding(@NonNull ConstraintLayout rootView, @NonNull MapView mapView,
            @NonNull MaterialCardView mapViewContainer, @NonNull TextView timeSinceTextView,
            @NonNull TextView timeToTextView, @NonNull TextView trustedPlaceName, @NonNull TextView typeTextView,
            @NonNull DividerView verticalLine) {
        this.rootView = rootView;
        this.mapView = mapView;
        this.mapViewContainer = mapViewContainer;
        this.timeSinceTextView = timeSinceTextView;
        this.timeToTextView = timeToTextView;
        this.trustedPlaceName = trustedPlaceName;
        this.typeTextView = typeTextView;
        this.verticalLine = verticalLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false. When it is true, parent is
     * dereferenced by addView.
     */
    @NonNull
    public static ItemLocationHistoryStationaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, LayoutInflater returns the item's own root rather than parent,
        // which bind needs. A non-null parent still supplies matching layout params.
        View root = inflater.inflate(R.layout.item_location_history_stationary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if it throws a missing-view exception, root is already
        // attached to parent.
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds these ids, but the final cast requires the root itself
     * to be a ConstraintLayout.
     */
    @NonNull
    public static ItemLocationHistoryStationaryBinding bind(@NonNull View rootView) {
        // Looks up every required child view; on the first one missing, breaks out with its id.
        int id;
        missingId: {
            id = R.id.map_view;
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.map_view_container;
            MaterialCardView mapViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (mapViewContainer == null) {
                break missingId;
            }

            // Lookup order decides which id is reported. If both time_since_text_view and
            // vertical_line are absent, the message names time_since_text_view.
            id = R.id.time_since_text_view;
            TextView timeSinceTextView = ViewBindings.findChildViewById(rootView, id);
            if (timeSinceTextView == null) {
                break missingId;
            }

            id = R.id.time_to_text_view;
            TextView timeToTextView = ViewBindings.findChildViewById(rootView, id);
            if (timeToTextView == null) {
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

            id = R.id.vertical_line;
            DividerView verticalLine = ViewBindings.findChildViewById(rootView, id);
            if (verticalLine == null) {
                break missingId;
            }

            return new ItemLocationHistoryStationaryBinding((ConstraintLayout) rootView, mapView, mapViewContainer,
                    timeSinceTextView, timeToTextView, trustedPlaceName, typeTextView, verticalLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
