/*
 * Binds the fragment_search_address layout's FrameLayout root to a clear ImageView, an
 * AutoCompleteTextView for the address and a back ImageView. inflate creates the layout and passes
 * the root to bind. bind fetches each child through required, which throws a NullPointerException
 * naming any id that is absent.
 */
package com.mirodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mirodor.app.R;

/** View binding of layout/fragment_search_address.xml (written for the views the code binds). */
public final class FragmentSearchAddressBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView actionClear;
    public final AutoCompleteTextView addressView;
    /**
     * backButton is looked up under R.id.action_back, so the field name and the layout id differ.
     */
    public final ImageView backButton;

    private FragmentSearchAddressBinding(FrameLayout rootView, ImageView actionClear, AutoCompleteTextView addressView,
            ImageView backButton) {
        this.rootView = rootView;
        this.actionClear = actionClear;
        this.addressView = addressView;
        this.backButton = backButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false. A parent that is given supplies layout
     * params without attaching, and the view is added afterwards on request.
     */
    public static FragmentSearchAddressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_search_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSearchAddressBinding bind(View rootView) {
        // Arguments are evaluated left to right, so action_clear is checked first and is the id
        // named when several are absent.
        return new FragmentSearchAddressBinding((FrameLayout) rootView,
                required(rootView, R.id.action_clear), required(rootView, R.id.address_view),
                required(rootView, R.id.action_back));
    }

    /**
     * T comes from the constructor parameter being filled, so a view of the wrong class fails with
     * a ClassCastException at the call site, not here.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
