/*
 * Binds layout fragment_additional_receivers to a FrameLayout root with a back button, an
 * empty-state text, a progress bar and a RecyclerView. inflate builds the tree and passes it to
 * bind. bind pulls each view through the shared required helper and throws on the first absent id.
 */
package com.mirodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mirodor.app.R;

/** View binding of layout/fragment_additional_receivers.xml (written for the views the code binds). */
public final class FragmentAdditionalReceiversBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView backButton;
    public final TextView emptyMessage;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    private FragmentAdditionalReceiversBinding(FrameLayout rootView, ImageView backButton, TextView emptyMessage,
            ProgressBar progressBar, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.emptyMessage = emptyMessage;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentAdditionalReceiversBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_additional_receivers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAdditionalReceiversBinding bind(View rootView) {
        // Arguments are evaluated left to right, so the FrameLayout cast comes first and a wrong
        // root type throws ClassCastException before any lookup. Among absent ids, the earliest in
        // this list is the one reported: back_button, then empty_message, and so on.
        return new FragmentAdditionalReceiversBinding((FrameLayout) rootView,
                required(rootView, R.id.back_button), required(rootView, R.id.empty_message),
                required(rootView, R.id.progress_bar), required(rootView, R.id.recycler_view));
    }

    /**
     * T is inferred from the constructor parameter at each call. A view of another class under the
     * id therefore fails with ClassCastException at the call site, not with this
     * NullPointerException.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
