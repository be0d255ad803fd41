/*
 * Binds the views of a location history row that shows text and dividers but no map. It exposes
 * the time, type and trusted place labels and two dividers as fields. inflate creates the row from
 * its layout and hands it to bind. bind either returns an instance holding all six children or
 * throws, naming the first child it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirodor.app.R;
import com.mirodor.app.views.DividerView;

public final class LocationHistoryNoMapItemBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot. It comes from casting the bound view, so the layout
     * root has to be a ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final TextView timeSinceText;

    public final TextView timeToText;

    public final TextView trustedPlaceName;

    public final TextView typeText;

    public final DividerView verticalLine;

    /**
     * Looked up under its own id, separately from verticalLine. bind fails if either divider is
     * absent.
     */
    public final DividerView verticalLineLong;

    private LocationHistoryNoMapItemBinding(ConstraintLayout rootView, TextView timeSinceText,
                                            TextView timeToText, TextView trustedPlaceName, TextView typeText,
                                            DividerView verticalLine, DividerView verticalLineLong) {
        this.rootView = rootView;
        this.timeSinceText = timeSinceText;
        this.timeToText = timeToText;
        this.trustedPlaceName = trustedPlaceName;
        this.typeText = typeText;
        this.verticalLine = verticalLine;
        this.verticalLineLong = verticalLineLong;
    }

    /**
     * The order of the checks decides which id is reported. For example, if trusted_place_name and
     * vertical_line are both absent, the message names trusted_place_name, because it is checked
     * first and the break skips the rest. Field names differ from the ids, such as timeSinceText
     * for time_since_text_view, so renaming an id means editing the lookup here.
     */
    public static LocationHistoryNoMapItemBinding bind(View view) {
        int id;
        missingId: {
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

            id = R.id.trusted_place_name;
            TextView trustedPlaceName = (TextView) ViewBindings.findChildViewById(view, id);
            if (trustedPlaceName == null) {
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

            id = R.id.vertical_line_long;
            DividerView verticalLineLong = (DividerView) ViewBindings.findChildViewById(view, id);
            if (verticalLineLong == null) {
                break missingId;
            }

            // The root is cast only after all six children are found. A wrong root type therefore
            // shows up as a ClassCastException and not as the missing-view message.
            return new LocationHistoryNoMapItemBinding((ConstraintLayout) view, timeSinceText, timeToText, trustedPlaceName, typeText, verticalLine, verticalLineLong);
        }
        // id still holds the last id tried, which is the one that was null, so the message names
        // exactly that view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LocationHistoryNoMapItemBinding inflate(LayoutInflater inflater,
                                                          ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater apply the parent's layout
        // parameters without attaching the view. The addView call below does the attaching when it
        // is requested.
        View view = inflater.inflate(R.layout.item_location_history_no_map, parent, false);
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
