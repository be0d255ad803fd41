/*
 * Binds the no-Wi-Fi-network layout's title, description, continue button and remind-me-later
 * button to typed fields. The one-argument inflate delegates with no parent and no attaching. The
 * three-argument form inflates unattached, adds the root to the parent on request and passes it to
 * bind, which fails on the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.mirodor.app.R;

/**
 * Views of the no-Wi-Fi-network step: a title, a description and two buttons.
 */
public final class NoWifiNetworkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final MaterialButton continueButton;

    @NonNull
    public final MaterialButton remindMeLaterButton;

    /**
     * Private: instances come only from bind, after every lookup has returned a non-null view.
     */
    private NoWifiNetworkBinding(@NonNull LinearLayout rootView,
            @NonNull TextView titleText,
            @NonNull TextView descriptionText,
            @NonNull MaterialButton continueButton,
            @NonNull MaterialButton remindMeLaterButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.continueButton = continueButton;
        this.remindMeLaterButton = remindMeLaterButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoWifiNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes in the XML are not turned into layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoWifiNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so inflate returns the new root instead of the parent.
        // Attaching is done below, and a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.no_wifi_network, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each bound view by its id; a missing view fails with that view's id name. */
    @NonNull
    public static NoWifiNetworkBinding bind(@NonNull View rootView) {
        // Overwritten before each lookup, so the throw names the id of the view that was absent.
        int id = 0;
        missingId: {
            // Checked in the order title, description, continue, remind me later; the first absent
            // one is reported.
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.description_text;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }
            id = R.id.continue_button;
            MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }
            id = R.id.remind_me_later_button;
            MaterialButton remindMeLaterButton = ViewBindings.findChildViewById(rootView, id);
            if (remindMeLaterButton == null) {
                break missingId;
            }
            // Casts the root to LinearLayout, which throws ClassCastException for any other root
            // type.
            return new NoWifiNetworkBinding((LinearLayout) rootView, titleText, descriptionText, continueButton, remindMeLaterButton);
        }
        // Example: if remind_me_later_button is absent, the three earlier lookups succeed and id
        // keeps that id. The message then carries its full package:id/remind_me_later_button name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
