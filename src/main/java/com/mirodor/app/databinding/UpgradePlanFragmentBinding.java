/*
 * Binds the upgrade_plan_fragment layout. inflate builds the view tree and hands its root to bind,
 * which looks up five required children through find and wraps them together with the root. find
 * throws NullPointerException naming the missing resource id, so a layout lacking any of the five
 * fails during binding.
 */
package com.mirodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.mirodor.app.R;

/** View binding of layout/upgrade_plan_fragment.xml (written for the views the code binds). */
public final class UpgradePlanFragmentBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    /**
     * This is the same object as rootView, since the constructor assigns both from one argument.
     * It is public so callers can reach the root without getRoot().
     */
    public final CoordinatorLayout rootLayout;
    public final AppBarLayout appBarLayout;
    public final ImageView actionButton;
    public final TextView toolbarTitle;
    public final ProgressBar progressBar;
    public final WebView webView;

    private UpgradePlanFragmentBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout, ImageView actionButton,
            TextView toolbarTitle, ProgressBar progressBar, WebView webView) {
        this.rootView = rootView;
        this.rootLayout = rootView;
        this.appBarLayout = appBarLayout;
        this.actionButton = actionButton;
        this.toolbarTitle = toolbarTitle;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static UpgradePlanFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so bind gets the layout root itself; addView follows
        // only on request. Passing attachToParent true with a null parent fails at parent.addView.
        View root = inflater.inflate(R.layout.upgrade_plan_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UpgradePlanFragmentBinding bind(View rootView) {
        AppBarLayout appBarLayout = find(rootView, R.id.appBarLayout);
        // Field names differ from the ids: back_button fills actionButton and headerTextView fills
        // toolbarTitle. Renaming an id in the layout therefore means changing this lookup, not the
        // field.
        ImageView actionButton = find(rootView, R.id.back_button);
        TextView toolbarTitle = find(rootView, R.id.headerTextView);
        ProgressBar progressBar = find(rootView, R.id.progressBar);
        WebView webView = find(rootView, R.id.webview);
        // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
        return new UpgradePlanFragmentBinding((CoordinatorLayout) rootView, appBarLayout, actionButton, toolbarTitle,
                progressBar, webView);
    }

    /**
     * The result is an unchecked T, so a view of another class under this id fails with
     * ClassCastException at the typed assignment in bind, not inside this method.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
