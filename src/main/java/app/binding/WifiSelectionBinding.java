/*
 * Binds the Wi-Fi selection layout: a CoordinatorLayout root with a RecyclerView list, a divider,
 * a title and a second text, a progress bar, an empty-list text and a no-network icon and text.
 * inflate creates the layout and passes its root to bind. bind checks all eight children in a
 * fixed order and throws for the first missing one. After construction the binding's fields never
 * change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirodor.app.R;

/**
 * Instances come only from bind, so each field is guaranteed non-null once a binding exists.
 */
public final class WifiSelectionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView emptyListTextView;

  @NonNull
  public final ImageView noNetworkIcon;

  @NonNull
  public final TextView noNetworkTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView title;

  @NonNull
  public final View wifiLineDivider;

  @NonNull
  public final RecyclerView wifiList;

  private WifiSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView emptyListTextView, @NonNull ImageView noNetworkIcon,
      @NonNull TextView noNetworkTextView, @NonNull ProgressBar progressBar,
      @NonNull TextView textView2, @NonNull TextView title, @NonNull View wifiLineDivider,
      @NonNull RecyclerView wifiList) {
    this.rootView = rootView;
    this.emptyListTextView = emptyListTextView;
    this.noNetworkIcon = noNetworkIcon;
    this.noNetworkTextView = noNetworkTextView;
    this.progressBar = progressBar;
    this.textView2 = textView2;
    this.title = title;
    this.wifiLineDivider = wifiLineDivider;
    this.wifiList = wifiList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout root. Attachment is
    // done by addView only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_wifi_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiSelectionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The empty-list text is checked first; if it is absent, none of the other seven ids are
      // searched.
      id = R.id.empty_list_text_view;
      TextView emptyListTextView = ViewBindings.findChildViewById(rootView, R.id.empty_list_text_view);
      if (emptyListTextView == null) {
        break missingId;
      }

      id = R.id.no_network_icon;
      ImageView noNetworkIcon = ViewBindings.findChildViewById(rootView, R.id.no_network_icon);
      if (noNetworkIcon == null) {
        break missingId;
      }

      id = R.id.no_network_text_view;
      TextView noNetworkTextView = ViewBindings.findChildViewById(rootView, R.id.no_network_text_view);
      if (noNetworkTextView == null) {
        break missingId;
      }

      // This progress bar id uses underscores, while the one in WebViewBinding2 is camel case,
      // even though both fields are named progressBar.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.textView2);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.wifi_line_divider;
      View wifiLineDivider = ViewBindings.findChildViewById(rootView, R.id.wifi_line_divider);
      if (wifiLineDivider == null) {
        break missingId;
      }

      // wifi_list is the last check, so it is reported only when the seven views before it were
      // all found.
      id = R.id.wifi_list;
      RecyclerView wifiList = ViewBindings.findChildViewById(rootView, R.id.wifi_list);
      if (wifiList == null) {
        break missingId;
      }

      // Reached only after eight successful lookups. The cast requires the layout's root to be a
      // CoordinatorLayout.
      return new WifiSelectionBinding((CoordinatorLayout) rootView, emptyListTextView, noNetworkIcon,
          noNetworkTextView, progressBar, textView2, title, wifiLineDivider, wifiList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws with the resource name of the first missing view, so no partially filled binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
