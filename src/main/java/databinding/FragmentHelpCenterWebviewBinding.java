/*
 * Binds the fragment_help_center_webview layout, rooted in a ConstraintLayout, to a back button, a
 * progress bar and a WebView. Both inflate methods end in bind. bind finds the three ids in turn
 * and throws a NullPointerException naming the first absent one, so any binding it returns has all
 * fields non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mirodor.app.R;

/** View binding of layout/fragment_help_center_webview.xml (written for the views the code binds). */
public final class FragmentHelpCenterWebviewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView backButton;
    public final ProgressBar progressBar;
    public final WebView webView;

    private FragmentHelpCenterWebviewBinding(ConstraintLayout rootView, ImageView backButton, ProgressBar progressBar, WebView webView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentHelpCenterWebviewBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not tied to a container, and the tree
        // stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    public static FragmentHelpCenterWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the layout root. Attaching is done only on
        // request below and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_help_center_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHelpCenterWebviewBinding bind(View rootView) {
        int id;
        id = R.id.back_button;
        ImageView backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
            // The resource name in the message identifies which entry of the layout is absent.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.progress_bar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.web_view;
        // As the last lookup, web_view is reported only if back_button and progress_bar were both
        // found.
        WebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root view passed in must be a ConstraintLayout, or the cast throws.
        return new FragmentHelpCenterWebviewBinding((ConstraintLayout) rootView, backButton, progressBar, webView);
    }
}
