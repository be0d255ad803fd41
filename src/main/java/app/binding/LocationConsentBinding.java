/*
 * Binds a ConstraintLayout screen with a confirm button, a description, two tip headings each
 * paired with a message, a set-up-later button, a tip container and a title. No inflate helper
 * exists, so callers pass an already inflated root to bind. bind performs nine lookups in order
 * and casts the root after the first one succeeds. The root is kept as both rootView and
 * contentLayout. Several field names differ from the IDs they are read from; for example,
 * confirmButton comes from confirm_my_location_button and descriptionText from description.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mirodor.app.R;

public final class LocationConsentBinding implements ViewBinding {
    public final MaterialButton confirmButton;
    public final ConstraintLayout contentLayout;
    public final TextView descriptionText;
    /**
     * The four description_tip fields keep the same spelling as their resource IDs, unlike the
     * other fields.
     */
    public final TextView description_tip_one;
    public final TextView description_tip_one_message;
    public final TextView description_tip_two;
    public final TextView description_tip_two_message;
    public final MaterialButton setUpLaterButton;
    public final RelativeLayout tipContainer;
    public final TextView title;
    private final ConstraintLayout rootView;

    /**
     * The six TextView arguments arrive by position. textView through textView5 map to the
     * description and the four tip texts in declaration order, and textView6 maps to the title; a
     * swap at the call site would compile silently.
     */
    private LocationConsentBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, ConstraintLayout constraintLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, MaterialButton materialButton2, RelativeLayout relativeLayout, TextView textView6) {
        this.rootView = constraintLayout;
        this.confirmButton = materialButton;
        this.contentLayout = constraintLayout2;
        this.descriptionText = textView;
        this.description_tip_one = textView2;
        this.description_tip_one_message = textView3;
        this.description_tip_two = textView4;
        this.description_tip_two_message = textView5;
        this.setUpLaterButton = materialButton2;
        this.tipContainer = relativeLayout;
        this.title = textView6;
    }

    /**
     * The same pattern as the other bindings: set id, look up, and descend only when the result is
     * non-null. The error message can therefore always name the first child that was not found.
     */
    public static LocationConsentBinding bind(View view) {
        int id = R.id.confirm_my_location_button;
        MaterialButton materialButton = ViewBindings.findChildViewById(view, R.id.confirm_my_location_button);
        if (materialButton != null) {
            // Casting here, after only the confirm button lookup, means a root of another type
            // throws ClassCastException before any of the remaining eight lookups run.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            id = R.id.description;
            TextView textView = ViewBindings.findChildViewById(view, R.id.description);
            if (textView != null) {
                id = R.id.description_tip_one;
                TextView textView2 = ViewBindings.findChildViewById(view, R.id.description_tip_one);
                if (textView2 != null) {
                    id = R.id.description_tip_one_message;
                    TextView textView3 = ViewBindings.findChildViewById(view, R.id.description_tip_one_message);
                    if (textView3 != null) {
                        id = R.id.description_tip_two;
                        TextView textView4 = ViewBindings.findChildViewById(view, R.id.description_tip_two);
                        if (textView4 != null) {
                            id = R.id.description_tip_two_message;
                            TextView textView5 = ViewBindings.findChildViewById(view, R.id.description_tip_two_message);
                            if (textView5 != null) {
                                id = R.id.set_up_later_button;
                                MaterialButton materialButton2 = ViewBindings.findChildViewById(view, R.id.set_up_later_button);
                                if (materialButton2 != null) {
                                    id = R.id.tip_container;
                                    RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, R.id.tip_container);
                                    if (relativeLayout != null) {
                                        id = R.id.title;
                                        TextView textView6 = ViewBindings.findChildViewById(view, R.id.title);
                                        if (textView6 != null) {
                                            // constraintLayout fills both rootView and
                                            // contentLayout; no separate content layout is looked
                                            // up.
                                            return new LocationConsentBinding(constraintLayout, materialButton, constraintLayout, textView, textView2, textView3, textView4, textView5, materialButton2, relativeLayout, textView6);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if both tip_two views are absent, the chain stops at description_tip_two,
        // the first of them, so only that ID appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
