/*
 * Binds the fragment_set_range layout's ConstraintLayout root to a close ImageView and a range
 * SeekBar. The inflate overloads inflate the layout and pass its root to bind. bind looks up the
 * two children in order and throws a NullPointerException for the first absent id, so the seek bar
 * is not searched for when the close button is absent.
 */
package com.mirodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mirodor.app.R;

/** View binding of layout/fragment_set_range.xml (written for the views the code binds). */
public final class FragmentSetRangeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView closeButton;
    public final SeekBar rangeSeekBar;

    private FragmentSetRangeBinding(ConstraintLayout rootView, ImageView closeButton, SeekBar rangeSeekBar) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.rangeSeekBar = rangeSeekBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, inflation creates no layout params for the root and attaches nothing;
     * the caller must place the returned root itself.
     */
    public static FragmentSetRangeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSetRangeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled manually after inflation, so this method always returns the
        // layout's own root and never the parent.
        View root = inflater.inflate(R.layout.fragment_set_range, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSetRangeBinding bind(View rootView) {
        // Each lookup throws right away instead of breaking out of a labeled block, so the message
        // always names the id checked just before it.
        int id;
        id = R.id.close_button;
        ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.range_seek_bar;
        SeekBar rangeSeekBar = ViewBindings.findChildViewById(rootView, id);
        if (rangeSeekBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root must be a ConstraintLayout, or the cast throws a ClassCastException.
        return new FragmentSetRangeBinding((ConstraintLayout) rootView, closeButton, rangeSeekBar);
    }
}
