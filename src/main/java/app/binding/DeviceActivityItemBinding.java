/*
 * Binds a list-item layout made of a ConstraintLayout root with an image, a message text and a
 * time text. inflate creates the row and hands it to bind. bind casts the root up front, looks up
 * the three children in order, and stores the root as both rootView and contentLayout, so those
 * two fields are the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirodor.app.R;

public final class DeviceActivityItemBinding implements ViewBinding {
    public final ConstraintLayout contentLayout;
    public final ImageView imageView;
    public final TextView message;
    private final ConstraintLayout rootView;
    public final TextView timeText;

    /**
     * Both text parameters are TextViews, so only their position keeps them apart: textView
     * becomes message and textView2 becomes timeText.
     */
    private DeviceActivityItemBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.imageView = imageView;
        this.message = textView;
        this.timeText = textView2;
    }

    /**
     * The root cast happens before any lookup. If image_view is found but message is absent, id
     * holds R.id.message when the throw is reached, so the error names the message view and not
     * the time text.
     */
    public static DeviceActivityItemBinding bind(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int id = R.id.image_view;
        ImageView imageView = ViewBindings.findChildViewById(view, R.id.image_view);
        if (imageView != null) {
            id = R.id.message;
            TextView textView = ViewBindings.findChildViewById(view, R.id.message);
            if (textView != null) {
                id = R.id.time_text;
                TextView textView2 = ViewBindings.findChildViewById(view, R.id.time_text);
                if (textView2 != null) {
                    return new DeviceActivityItemBinding(constraintLayout, constraintLayout, imageView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates the row without attaching it, so viewGroup only supplies layout params, then adds
     * it when attachToParent is true. viewGroup must be non-null in that case.
     */
    public static DeviceActivityItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.list_item_device_activity, viewGroup, false);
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
