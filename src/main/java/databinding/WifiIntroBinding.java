/*
 * Binds the wifi_intro layout's image, heading, description, progress bar and three numbered
 * buttons to typed fields. inflate makes the root unattached, attaches it on request and passes it
 * to bind. bind finds the seven ids in order and throws for the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.mirodor.app.R;

/**
 * Views of the Wi-Fi intro step: an image, a heading and a description, three buttons and a progress bar.
 */
public final class WifiIntroBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView heading;

    @NonNull
    public final TextView description;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Bound from id button1; button2 and button3 map the same way, and nothing in this class gives
     * them different roles.
     */
    @NonNull
    public final MaterialButton button1;

    @NonNull
    public final MaterialButton button2;

    @NonNull
    public final MaterialButton button3;

    private WifiIntroBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView image,
            @NonNull TextView heading,
            @NonNull TextView description,
            @NonNull ProgressBar progressBar,
            @NonNull MaterialButton button1,
            @NonNull MaterialButton button2,
            @NonNull MaterialButton button3) {
        this.rootView = rootView;
        this.image = image;
        this.heading = heading;
        this.description = description;
        this.progressBar = progressBar;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WifiIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is neither attached nor given layout parameters from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WifiIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns this root, not the parent. A true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.wifi_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each bound view by its id; a missing view fails with that view's id name. */
    @NonNull
    public static WifiIntroBinding bind(@NonNull View rootView) {
        // Set before each lookup, so the throw names the view that was missing.
        int id = 0;
        // Labelled block: a null lookup breaks to the throw, and the only other exit is the
        // return.
        missingId: {
            id = R.id.image;
            // findChildViewById has a generic return type, so a view under id image that is not an
            // ImageView fails with ClassCastException here rather than with the missing-view
            // message.
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.heading;
            TextView heading = ViewBindings.findChildViewById(rootView, id);
            if (heading == null) {
                break missingId;
            }
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            // The progress bar is looked up before the buttons, so a layout missing both reports
            // progress_bar.
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.button1;
            MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }
            id = R.id.button2;
            MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }
            id = R.id.button3;
            MaterialButton button3 = ViewBindings.findChildViewById(rootView, id);
            if (button3 == null) {
                break missingId;
            }
            // Casting the root to LinearLayout throws ClassCastException for any other root type.
            return new WifiIntroBinding((LinearLayout) rootView, image, heading, description, progressBar, button1, button2, button3);
        }
        // Example: with button1 present and button2 absent, id holds R.id.button2 and the message
        // ends with package:id/button2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
