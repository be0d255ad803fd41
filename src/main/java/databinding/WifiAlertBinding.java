/*
 * Binds the wifi_alert layout's back button image, description, connection mode switch, two
 * sensitivity layouts, sensitivity text and progress bar to typed fields. The one-argument inflate
 * delegates with no parent. The full form inflates unattached, adds the root to the parent on
 * request and passes it to bind. bind looks the seven ids up in a fixed order inside a labelled
 * block and throws for the first absent one.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mirodor.app.R;

/**
 * Views of the Wi-Fi alert settings: the connection-mode switch, the sensitivity row, a description and a progress bar.
 */
public final class WifiAlertBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * An ImageView, not a Button, bound from id back_button.
     */
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final SwitchCompat connectionModeSwitch;

    /**
     * Bound from sensitivity_group. sensitivityLayout below is a separate LinearLayout with its
     * own id, and both are required.
     */
    @NonNull
    public final LinearLayout sensitivityGroup;

    @NonNull
    public final LinearLayout sensitivityLayout;

    @NonNull
    public final TextView sensitivityText;

    @NonNull
    public final ProgressBar progressBar;

    private WifiAlertBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backButton,
            @NonNull TextView descriptionText,
            @NonNull SwitchCompat connectionModeSwitch,
            @NonNull LinearLayout sensitivityGroup,
            @NonNull LinearLayout sensitivityLayout,
            @NonNull TextView sensitivityText,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.descriptionText = descriptionText;
        this.connectionModeSwitch = connectionModeSwitch;
        this.sensitivityGroup = sensitivityGroup;
        this.sensitivityLayout = sensitivityLayout;
        this.sensitivityText = sensitivityText;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WifiAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WifiAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns this layout's root rather than the parent.
        // With attachToParent true, the parent must be non-null.
        View root = inflater.inflate(R.layout.wifi_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each bound view by its id; a missing view fails with that view's id name. */
    @NonNull
    public static WifiAlertBinding bind(@NonNull View rootView) {
        // Overwritten before every lookup, so its start value never reaches the message.
        int id = 0;
        missingId: {
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            // Uses id description_text, the same id NoWifiNetworkBinding looks up; each binding
            // searches only under its own root.
            id = R.id.description_text;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }
            // findChildViewById has a generic return type. A view with this id that is not a
            // SwitchCompat therefore fails with ClassCastException on this assignment, not with
            // the missing-view message.
            id = R.id.connection_mode_switch;
            SwitchCompat connectionModeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (connectionModeSwitch == null) {
                break missingId;
            }
            id = R.id.sensitivity_group;
            LinearLayout sensitivityGroup = ViewBindings.findChildViewById(rootView, id);
            if (sensitivityGroup == null) {
                break missingId;
            }
            id = R.id.sensitivity_layout;
            LinearLayout sensitivityLayout = ViewBindings.findChildViewById(rootView, id);
            if (sensitivityLayout == null) {
                break missingId;
            }
            id = R.id.sensitivity_text;
            TextView sensitivityText = ViewBindings.findChildViewById(rootView, id);
            if (sensitivityText == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // A root other than LinearLayout throws ClassCastException after all seven lookups.
            return new WifiAlertBinding((LinearLayout) rootView, backButton, descriptionText, connectionModeSwitch, sensitivityGroup, sensitivityLayout, sensitivityText, progressBar);
        }
        // Example: if sensitivity_text is absent, five views are found first and id holds
        // sensitivity_text. The message then ends with package:id/sensitivity_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
