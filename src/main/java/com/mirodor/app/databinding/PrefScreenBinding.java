/*
 * Binds the pref_screen layout. inflate builds the view tree and passes its root to bind. bind
 * finds the toolbar child and wraps the root and the toolbar in one holder. If the toolbar id is
 * not found, bind throws, so a layout without it fails at binding time rather than on later use.
 */
package com.mirodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mirodor.app.R;

/** View binding of layout/pref_screen.xml (written for the views the code binds). */
public final class PrefScreenBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;

    private PrefScreenBinding(LinearLayout rootView, Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PrefScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PrefScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached, so bind receives the layout's own root. It is added
        // to parent only when asked, after inflation.
        View root = inflater.inflate(R.layout.pref_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PrefScreenBinding bind(View rootView) {
        int id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        return new PrefScreenBinding((LinearLayout) rootView, toolbar);
    }
}
