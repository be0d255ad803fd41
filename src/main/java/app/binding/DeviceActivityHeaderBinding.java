/*
 * Binds a list-item header layout whose ConstraintLayout root contains a single header text view.
 * inflate creates the layout unattached, optionally adds it to the parent, and passes it to bind.
 * bind casts the root first, then performs its one lookup, and stores the root as both rootView
 * and contentLayout.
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

public final class DeviceActivityHeaderBinding implements ViewBinding {
    public final ConstraintLayout contentLayout;
    public final TextView headerTextView;
    private final ConstraintLayout rootView;

    private DeviceActivityHeaderBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TextView textView) {
        this.rootView = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.headerTextView = textView;
    }

    /**
     * The cast comes before the lookup, so a root of the wrong type throws ClassCastException even
     * when header_textview exists.
     */
    public static DeviceActivityHeaderBinding bind(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int id = R.id.header_textview;
        TextView textView = ViewBindings.findChildViewById(view, R.id.header_textview);
        if (textView != null) {
            return new DeviceActivityHeaderBinding(constraintLayout, constraintLayout, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * When attachToParent is true, viewGroup must be non-null. Even when it is false, a non-null
     * viewGroup is still used to generate the root's layout params.
     */
    public static DeviceActivityHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.list_item_device_activity_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
