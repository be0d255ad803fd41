/*
 * Holds direct references to the views of a dialog layout whose root is a ScrollView: two action
 * buttons, a cancel button, title and description texts, two images and a top bar. The static bind
 * method resolves each child by resource id in a fixed order and passes them all to the private
 * constructor, so an instance exists only when every one was found.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.mirodor.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose return type narrows the ViewBinding contract
     * to ScrollView so callers need no cast.
     */
    private final ScrollView rootView;
    
    /**
     * Each view field is final and set once; bind constructs an instance only after every lookup
     * returned non-null, so none of these is null.
     */
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton cancelButton;
    public final TextView descriptionText;
    public final ImageView iconImage;
    public final ImageView secondImage;
    public final TextView titleText;
    public final FrameLayout topBar;
    
    private DialogBinding(final ScrollView rootView,
                          final MaterialButton firstButton,
                          final MaterialButton secondButton,
                          final MaterialButton cancelButton,
                          final TextView descriptionText,
                          final ImageView iconImage,
                          final ImageView secondImage,
                          final TextView titleText,
                          final FrameLayout topBar) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.cancelButton = cancelButton;
        this.descriptionText = descriptionText;
        this.iconImage = iconImage;
        this.secondImage = secondImage;
        this.titleText = titleText;
        this.topBar = topBar;
    }
    
    @Override
    public ScrollView getRoot() {
        return rootView;
    }
    
    /**
     * Each lookup is nested inside the previous non-null check, so the first missing view stops
     * the search. The cast of rootView to ScrollView happens only after all eight children are
     * found, and a root of another type then fails with ClassCastException.
     */
    public static DialogBinding bind(final View rootView) {
        // Holds the id of the lookup in progress; when a lookup returns null, control leaves the
        // nested ifs with id still naming that view.
        int id;
        missingId: {
            id = R.id.button1;
            final MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (firstButton != null) {
                id = R.id.button2;
                final MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (secondButton != null) {
                    id = R.id.cancel_button;
                    final MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                    if (cancelButton != null) {
                        id = R.id.description;
                        final TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (descriptionText != null) {
                            id = R.id.imageView;
                            final ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (iconImage != null) {
                                id = R.id.image_view_2;
                                final ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (secondImage != null) {
                                    id = R.id.title;
                                    final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (titleText != null) {
                                        id = R.id.top_bar_navigation;
                                        final FrameLayout topBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (topBar != null) {
                                            return new DialogBinding((ScrollView)rootView, firstButton, secondButton, cancelButton, descriptionText, iconImage, secondImage, titleText, topBar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if button1 and button2 are found but cancel_button is not, id holds
        // R.id.cancel_button here, and getResourceName turns it into the full resource name used
        // in the message.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
