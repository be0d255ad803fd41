/*
 * Binds layout fragment_careteam_manage to a FrameLayout root with an extended floating add
 * button, a card for the empty state, a progress bar, a RecyclerView and a toolbar. inflate
 * creates the view tree and bind finds each child through required. The private constructor is
 * reached only when all five were found, so each field is non-null.
 */
package com.mirodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.mirodor.app.R;

/** View binding of layout/fragment_careteam_manage.xml (written for the views the code binds). */
public final class FragmentCareteamManageBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ExtendedFloatingActionButton addButton;
    /**
     * Bound from R.id.empty_message_material_card_view. The view under that id must be a
     * MaterialCardView, or bind fails with ClassCastException.
     */
    public final MaterialCardView emptyMessageMaterialCardView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    /**
     * Held as a MaterialToolbar, so a plain Toolbar under R.id.toolbar would not satisfy the cast
     * in bind.
     */
    public final MaterialToolbar toolbar;

    private FragmentCareteamManageBinding(FrameLayout rootView, ExtendedFloatingActionButton addButton,
            MaterialCardView emptyMessageMaterialCardView, ProgressBar progressBar, RecyclerView recyclerView,
            MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.emptyMessageMaterialCardView = emptyMessageMaterialCardView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentCareteamManageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, the inflated root is added to parent after inflation, so parent
     * must be non-null. With false, parent only supplies layout params.
     */
    public static FragmentCareteamManageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_careteam_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCareteamManageBinding bind(View rootView) {
        return new FragmentCareteamManageBinding((FrameLayout) rootView,
                required(rootView, R.id.add_button), required(rootView, R.id.empty_message_material_card_view),
                required(rootView, R.id.progress_bar), required(rootView, R.id.recycler_view),
                required(rootView, R.id.toolbar));
    }

    /**
     * Shared lookup for every field. It throws as soon as an id is not found, so bind never
     * reaches the constructor with a null argument.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
