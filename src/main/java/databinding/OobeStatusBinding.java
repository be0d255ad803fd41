/*
 * Binds the oobe_status layout's three step check boxes, the first step's details text and the
 * continue set-up button to typed fields. inflate creates the root unattached, adds it on request
 * and passes it to bind. bind looks up each id in turn and throws as soon as one is absent, so
 * later ids are not searched. Unlike the labelled-block bindings here, it throws inside each
 * check, with the same message format.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mirodor.app.R;

/** View binding of layout/oobe_status.xml (the views the code binds). */
public final class OobeStatusBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given view to LinearLayout.
     */
    private final LinearLayout rootView;
    public final CheckBox firstStepCheck;
    public final TextView firstStepDetails;
    public final CheckBox secondStepCheck;
    public final CheckBox thirdStepCheck;
    public final Button continueSetUpButton;

    /**
     * Private; bind is the only caller and passes views it has checked for null.
     */
    private OobeStatusBinding(LinearLayout rootView, CheckBox firstStepCheck, TextView firstStepDetails, CheckBox secondStepCheck, CheckBox thirdStepCheck, Button continueSetUpButton) {
        this.rootView = rootView;
        this.firstStepCheck = firstStepCheck;
        this.firstStepDetails = firstStepDetails;
        this.secondStepCheck = secondStepCheck;
        this.thirdStepCheck = thirdStepCheck;
        this.continueSetUpButton = continueSetUpButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OobeStatusBinding inflate(LayoutInflater inflater) {
        // Same as inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static OobeStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the new root, not the parent. Attaching
        // happens below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.oobe_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OobeStatusBinding bind(View rootView) {
        // Set just before each lookup so the error message can name that id.
        int id;
        id = R.id.first_step_check;
        CheckBox firstStepCheck = ViewBindings.findChildViewById(rootView, id);
        if (firstStepCheck == null) {
            // getResourceName turns the id into its full package:id/first_step_check form for the
            // message; it runs only on this failure path.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.first_step_details;
        TextView firstStepDetails = ViewBindings.findChildViewById(rootView, id);
        if (firstStepDetails == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.second_step_check;
        CheckBox secondStepCheck = ViewBindings.findChildViewById(rootView, id);
        if (secondStepCheck == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.third_step_check;
        CheckBox thirdStepCheck = ViewBindings.findChildViewById(rootView, id);
        if (thirdStepCheck == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.continue_set_up_button;
        Button continueSetUpButton = ViewBindings.findChildViewById(rootView, id);
        if (continueSetUpButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Reached only when all five lookups succeeded; a root that is not a LinearLayout throws
        // ClassCastException here.
        return new OobeStatusBinding((LinearLayout) rootView, firstStepCheck, firstStepDetails, secondStepCheck, thirdStepCheck, continueSetUpButton);
    }
}
