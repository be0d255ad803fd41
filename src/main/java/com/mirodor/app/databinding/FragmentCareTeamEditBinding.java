/*
 * Binds layout fragment_care_team_edit to a FrameLayout root holding a back button, progress bar,
 * RecyclerView, remove button and title text. Both inflate overloads end in bind, which resolves
 * the five views through required in constructor order. It throws on the first absent one, so
 * every public field of a built binding is non-null.
 */
package com.mirodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mirodor.app.R;

/** View binding of layout/fragment_care_team_edit.xml (written for the views the code binds). */
public final class FragmentCareTeamEditBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView backButton;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final Button removeButton;
    public final TextView titleText;

    private FragmentCareTeamEditBinding(FrameLayout rootView, ImageView backButton, ProgressBar progressBar,
            RecyclerView recyclerView, Button removeButton, TextView titleText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.removeButton = removeButton;
        this.titleText = titleText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root has no parent-derived layout params and is not
     * attached.
     */
    public static FragmentCareTeamEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCareTeamEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_care_team_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCareTeamEditBinding bind(View rootView) {
        // If both recycler_view and title_text are absent, the exception names recycler_view,
        // because lookups stop at the first failure in this argument order.
        return new FragmentCareTeamEditBinding((FrameLayout) rootView,
                required(rootView, R.id.back_button), required(rootView, R.id.progress_bar),
                required(rootView, R.id.recycler_view), required(rootView, R.id.remove_button),
                required(rootView, R.id.title_text));
    }

    /**
     * findChildViewById returns null when the id is not found below rootView. That null is turned
     * into an exception carrying the id's resource name from getResourceName.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
