/*
 * Binds tracking_device_place_holder's placeholder image and message text to typed fields. inflate
 * creates the root unattached and attaches it only on request. bind checks the image id, then the
 * message id, and throws at the first one absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mirodor.app.R;

/** View binding of layout/tracking_device_place_holder.xml (the views the code binds). */
public final class TrackingDevicePlaceHolderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView avatarMapPlaceholder;
    public final TextView placeholderMessage;

    /**
     * Private; bind passes it views already checked for null.
     */
    private TrackingDevicePlaceHolderBinding(LinearLayout rootView, ImageView avatarMapPlaceholder, TextView placeholderMessage) {
        this.rootView = rootView;
        this.avatarMapPlaceholder = avatarMapPlaceholder;
        this.placeholderMessage = placeholderMessage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TrackingDevicePlaceHolderBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    public static TrackingDevicePlaceHolderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is this layout's root, as bind needs.
        // Attaching with a null parent throws NullPointerException below.
        View root = inflater.inflate(R.layout.tracking_device_place_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TrackingDevicePlaceHolderBinding bind(View rootView) {
        int id;
        // If the image is absent, the message lookup never runs.
        id = R.id.avatar_map_placeholder;
        ImageView avatarMapPlaceholder = ViewBindings.findChildViewById(rootView, id);
        if (avatarMapPlaceholder == null) {
            // The message gives the full resource name of the missing id, here
            // package:id/avatar_map_placeholder.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.placeholder_message;
        TextView placeholderMessage = ViewBindings.findChildViewById(rootView, id);
        if (placeholderMessage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root must be a LinearLayout or the cast throws ClassCastException.
        return new TrackingDevicePlaceHolderBinding((LinearLayout) rootView, avatarMapPlaceholder, placeholderMessage);
    }
}
