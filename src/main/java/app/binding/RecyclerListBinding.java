/*
 * Binds a list screen made of an app bar with a toolbar, back button and title, a recycler view,
 * an empty-state message, a progress bar and a floating add button. The caller passes the inflated
 * root to bind. bind looks up seven children by id and takes the coordinator from the root itself.
 * It returns one instance holding all of them, or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mirodor.app.R;

public final class RecyclerListBinding implements ViewBinding {
    /**
     * The same object as coordinator. bind passes the cast root for both parameters.
     */
    private final CoordinatorLayout rootView;

    public final FloatingActionButton addButton;

    public final AppBarLayout appBarLayout;

    public final ImageView backButton;

    public final TextView emptyMessage;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    /**
     * Not looked up by id. It is the root view cast to CoordinatorLayout, so it can never be
     * reported missing, and it is identical to what getRoot returns.
     */
    public final CoordinatorLayout coordinator;

    public final TextView titleText;

    public final RelativeLayout toolbar;

    private RecyclerListBinding(CoordinatorLayout rootView, FloatingActionButton addButton,
            AppBarLayout appBarLayout, ImageView backButton, TextView emptyMessage,
            ProgressBar progressBar, RecyclerView recyclerView, CoordinatorLayout coordinator,
            TextView titleText, RelativeLayout toolbar) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.emptyMessage = emptyMessage;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.coordinator = coordinator;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    /**
     * Lookups follow a fixed order with a null check after each. The first failure breaks out with
     * id still holding its value. If both empty_message and toolbar are missing, only
     * empty_message is reported.
     */
    public static RecyclerListBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.add_button;
            FloatingActionButton addButton = (FloatingActionButton) ViewBindings.findChildViewById(view, id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.back_button;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.empty_message;
            TextView emptyMessage = (TextView) ViewBindings.findChildViewById(view, id);
            if (emptyMessage == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }

            // This cast sits in the middle of the sequence. If the root is not a
            // CoordinatorLayout, a ClassCastException is thrown here before title_text and toolbar
            // are checked, so a missing toolbar would not be reported in that case.
            CoordinatorLayout coordinator = (CoordinatorLayout) view;

            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast requires the view with this id to be a RelativeLayout. Changing its class
            // in the layout means changing this cast and the field type together.
            id = R.id.toolbar;
            RelativeLayout toolbar = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }

            // coordinator fills both the rootView and the coordinator parameters, which is why the
            // two fields always refer to one view.
            return new RecyclerListBinding(coordinator, addButton, appBarLayout, backButton, emptyMessage, progressBar, recyclerView, coordinator, titleText, toolbar);
        }
        // At this point id is the id whose lookup came back null, for example one ending in
        // id/toolbar when only the toolbar is absent.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
