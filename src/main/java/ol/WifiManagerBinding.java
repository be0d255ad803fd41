/*
 * Gives typed access to the wifi_manager layout, a root FrameLayout holding one progress bar. Both
 * inflate overloads end in bind, which finds the bar by id and either wraps it together with the
 * root or throws with the missing id's name. The result exposes the bar as a field and the root
 * through getRoot.
 */
package ol;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mirodor.app.R;

/**
 * Views of the Wi-Fi manager screen: a progress bar shown while the place is looked up.
 */
public final class WifiManagerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    private WifiManagerBinding(@NonNull FrameLayout rootView,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WifiManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the view is never attached, and the layout root's own layout attributes
        // get no parent to turn them into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WifiManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout's root, not the parent, which bind
        // then casts.
        View root = inflater.inflate(R.layout.wifi_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each bound view by its id; a missing view fails with that view's id name. */
    @NonNull
    public static WifiManagerBinding bind(@NonNull View rootView) {
        // The 0 is always overwritten before a break can read it.
        int id = 0;
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // A layout whose root is not a FrameLayout fails here with a ClassCastException.
            return new WifiManagerBinding((FrameLayout) rootView, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
