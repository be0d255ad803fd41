/*
 * Binds the device_activity_fragment layout, whose root is a CoordinatorLayout, to a back button,
 * an empty-list message, a progress bar and a RecyclerView. inflate creates the view tree and
 * passes it to bind. bind checks the four ids one after another and throws a NullPointerException
 * with the resource name of the first missing one, so a returned binding has every field set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mirodor.app.R;

/** View binding of layout/device_activity_fragment.xml (written for the views the code binds). */
public final class DeviceActivityFragmentBinding implements ViewBinding {
    /**
     * Typed as CoordinatorLayout, matching both the cast in bind and the return type of getRoot.
     */
    private final CoordinatorLayout rootView;
    public final ImageView backButton;
    public final TextView emptyListMessage;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    private DeviceActivityFragmentBinding(CoordinatorLayout rootView, ImageView backButton, TextView emptyListMessage, ProgressBar progressBar, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.emptyListMessage = emptyListMessage;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static DeviceActivityFragmentBinding inflate(LayoutInflater inflater) {
        // With no parent, the tree stays detached and its root layout attributes are not applied
        // to any container.
        return inflate(inflater, null, false);
    }

    public static DeviceActivityFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Any attaching happens in the next step,
        // so the returned view is the layout root itself.
        View root = inflater.inflate(R.layout.device_activity_fragment, parent, false);
        // attachToParent true requires a non-null parent for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DeviceActivityFragmentBinding bind(View rootView) {
        int id;
        id = R.id.back_button;
        ImageView backButton = ViewBindings.findChildViewById(rootView, id);
        // Null means no view under rootView has back_button. Because each check runs before the
        // next lookup, only the first missing id is ever reported.
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.empty_list_message;
        TextView emptyListMessage = ViewBindings.findChildViewById(rootView, id);
        if (emptyListMessage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.progress_bar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Throws ClassCastException if rootView is not a CoordinatorLayout.
        return new DeviceActivityFragmentBinding((CoordinatorLayout) rootView, backButton, emptyListMessage, progressBar, recyclerView);
    }
}
