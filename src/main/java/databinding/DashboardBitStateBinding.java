/*
 * Wraps an inflated dashboard_bit_state layout so callers reach six of its child views through
 * typed final fields instead of repeated lookups. Both inflate overloads end in bind. bind looks
 * up each required view by id in a fixed order and stops with a NullPointerException that names
 * the first id it cannot find. A binding is built only after every lookup has succeeded, so no
 * public field of a constructed instance is null. The root must be a LinearLayout, because bind
 * casts it.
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

/** View binding of layout/dashboard_bit_state.xml (the views the code binds). */
public final class DashboardBitStateBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which returns it with the LinearLayout type
     * instead of the plain View of the interface.
     */
    private final LinearLayout rootView;
    public final TextView statusTextView;
    public final TextView labelTextView;
    public final ImageView thumbImageView;
    public final LinearLayout button1;
    public final ImageView button1ImageView;
    public final TextView refreshTimeoutTextView;

    private DashboardBitStateBinding(LinearLayout rootView, TextView statusTextView, TextView labelTextView, ImageView thumbImageView, LinearLayout button1, ImageView button1ImageView, TextView refreshTimeoutTextView) {
        this.rootView = rootView;
        this.statusTextView = statusTextView;
        this.labelTextView = labelTextView;
        this.thumbImageView = thumbImageView;
        this.button1 = button1;
        this.button1ImageView = button1ImageView;
        this.refreshTimeoutTextView = refreshTimeoutTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DashboardBitStateBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's own layout attributes from the XML are not resolved
        // against any container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static DashboardBitStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root rather than the parent.
        // The parent still supplies layout parameters, and attaching is done separately below.
        View root = inflater.inflate(R.layout.dashboard_bit_state, parent, false);
        // When attachToParent is true, parent must be non-null, or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DashboardBitStateBinding bind(View rootView) {
        int id;
        id = R.id.status_text_view;
        // Searches the views under rootView, not rootView itself, and returns null when none of
        // them has this id.
        TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
        if (statusTextView == null) {
            // getResourceName turns the numeric id into its resource name, so the message points
            // at the layout entry that is absent.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.label_text_view;
        TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
        if (labelTextView == null) {
            // For example, if status_text_view is present but label_text_view is absent, this
            // check throws naming label_text_view, and the remaining four lookups never run.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.thumb_image_view;
        ImageView thumbImageView = ViewBindings.findChildViewById(rootView, id);
        if (thumbImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.button1;
        LinearLayout button1 = ViewBindings.findChildViewById(rootView, id);
        if (button1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.button1_image_view;
        ImageView button1ImageView = ViewBindings.findChildViewById(rootView, id);
        if (button1ImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.refresh_timeout_text_view;
        TextView refreshTimeoutTextView = ViewBindings.findChildViewById(rootView, id);
        if (refreshTimeoutTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast throws ClassCastException if bind is handed a view that is not a LinearLayout,
        // so callers must pass the layout's root.
        return new DashboardBitStateBinding((LinearLayout) rootView, statusTextView, labelTextView, thumbImageView, button1, button1ImageView, refreshTimeoutTextView);
    }
}
