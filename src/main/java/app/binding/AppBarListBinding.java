/*
 * Holds references to the app bar, a back image, an empty-list message, a progress bar, a recycler
 * view, a title text and a toolbar found under a CoordinatorLayout root. There is no inflate
 * helper, so callers inflate the layout themselves and pass its root to bind. bind performs all
 * seven lookups once and hands the results to a private constructor that only stores them. The
 * first child it cannot find stops binding with an exception that names that child's ID.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.mirodor.app.R;

public final class AppBarListBinding implements ViewBinding {
    public final AppBarLayout appBarLayout;
    public final ImageView backButton;
    public final TextView emptyListMessage;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    private final CoordinatorLayout rootView;
    public final TextView titleText;
    public final Toolbar toolbar;

    /**
     * The two TextView parameters are told apart only by position: textView becomes the empty-list
     * message and textView2 the title. Swapping them at the call site would still compile but
     * would bind the wrong views.
     */
    private AppBarListBinding(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, ImageView imageView, TextView textView, ProgressBar progressBar, RecyclerView recyclerView, TextView textView2, Toolbar toolbar) {
        this.rootView = coordinatorLayout;
        this.appBarLayout = appBarLayout;
        this.backButton = imageView;
        this.emptyListMessage = textView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.titleText = textView2;
        this.toolbar = toolbar;
    }

    /**
     * The seven lookups run in the same order the views are passed to the constructor, and id is
     * updated before each one. For example, if recycler_view is absent after the first four
     * lookups succeed, id still holds R.id.recycler_view when the throw is reached. The root is
     * cast to CoordinatorLayout only after all seven are non-null.
     */
    public static AppBarListBinding bind(View view) {
        int id = R.id.appBarLayout;
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(view, R.id.appBarLayout);
        if (appBarLayout != null) {
            id = R.id.back_button;
            ImageView imageView = ViewBindings.findChildViewById(view, R.id.back_button);
            if (imageView != null) {
                id = R.id.empty_list_message;
                TextView textView = ViewBindings.findChildViewById(view, R.id.empty_list_message);
                if (textView != null) {
                    id = R.id.progress_bar;
                    ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progress_bar);
                    if (progressBar != null) {
                        id = R.id.recycler_view;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view);
                        if (recyclerView != null) {
                            id = R.id.title_text;
                            TextView textView2 = ViewBindings.findChildViewById(view, R.id.title_text);
                            if (textView2 != null) {
                                id = R.id.toolbar;
                                Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                                if (toolbar != null) {
                                    return new AppBarListBinding((CoordinatorLayout) view, appBarLayout, imageView, textView, progressBar, recyclerView, textView2, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through every nested if to this line. The message uses the
        // resource entry name rather than the raw integer, so the absent view can be read straight
        // from a crash log.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the same CoordinatorLayout that was passed to bind, typed narrowly so callers need
     * no cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
