/*
 * Binds the upgrade_plan_success_fragment layout. inflate builds the views and passes the root to
 * bind, which finds the image, description and button children and wraps them with the root. Each
 * lookup throws NullPointerException naming the missing resource id, so an incomplete layout fails
 * during binding rather than on first use of a field.
 */
package com.mirodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mirodor.app.R;

/** View binding of layout/upgrade_plan_success_fragment.xml (written for the views the code binds). */
public final class UpgradePlanSuccessFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imageView;
    public final TextView description;
    public final Button button2;

    private UpgradePlanSuccessFragmentBinding(LinearLayout rootView, ImageView imageView, TextView description, Button button2) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.description = description;
        this.button2 = button2;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static UpgradePlanSuccessFragmentBinding inflate(LayoutInflater inflater) {
        // The one-argument form inflates with no parent and never attaches, so the root gets no
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    public static UpgradePlanSuccessFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached, and addView runs only when attachToParent is true; a
        // true flag with a null parent fails at parent.addView.
        View root = inflater.inflate(R.layout.upgrade_plan_success_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UpgradePlanSuccessFragmentBinding bind(View rootView) {
        // One id variable is reused for every lookup so each exception message names the view that
        // was missing. Lookups run in the order imageView, description, button2 and stop at the
        // first gap.
        int id = R.id.imageView;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.description;
        TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.button2;
        Button button2 = ViewBindings.findChildViewById(rootView, id);
        if (button2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The layout root must be a LinearLayout, or this cast throws ClassCastException.
        return new UpgradePlanSuccessFragmentBinding((LinearLayout) rootView, imageView, description, button2);
    }
}
