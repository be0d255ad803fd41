/*
 * Binds the location history fragment layout, rooted at a CoordinatorLayout, to its app bar,
 * toolbar, back button, activity image, empty-list text, swipe-refresh container and RecyclerView.
 * inflate builds the view tree from the location_history_fragment layout, optionally adds it to a
 * parent, and passes the new root to bind. bind looks up each child id in order and throws a
 * NullPointerException naming the first missing one. Callers either use inflate or call bind on a
 * view already inflated from this layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.mirodor.app.R;

public final class LocationHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backButton;

  /**
   * The same object as the private root that getRoot returns, exposed under its own field.
   */
  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final ImageView deviceActivityImageView;

  @NonNull
  public final TextView emptyListTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Private, so instances come only from bind, with every argument already checked for null.
   */
  private LocationHistoryFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView backButton,
      @NonNull CoordinatorLayout coordinatorRoot, @NonNull ImageView deviceActivityImageView,
      @NonNull TextView emptyListTextView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView titleText,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.coordinatorRoot = coordinatorRoot;
    this.deviceActivityImageView = deviceActivityImageView;
    this.emptyListTextView = emptyListTextView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationHistoryFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Taken from the root by cast with no lookup, because findChildViewById searches only
      // children; a root of another class throws ClassCastException at this point.
      CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;

      id = R.id.device_activity_image_view;
      ImageView deviceActivityImageView = ViewBindings.findChildViewById(rootView, id);
      if (deviceActivityImageView == null) {
        break missingId;
      }

      id = R.id.empty_list_text_view;
      TextView emptyListTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyListTextView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Uses the id title_text, unlike the title id read by ChargeGuideBinding and
      // DeviceIntroBinding.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Here the toolbar id must resolve to a ConstraintLayout, whereas the notification bindings
      // cast the same id to MaterialToolbar; each layout must match the type its own binding
      // expects.
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new LocationHistoryFragmentBinding((CoordinatorLayout) rootView, appBarLayout,
          backButton, coordinatorRoot, deviceActivityImageView, emptyListTextView, recyclerView,
          swipeRefresh, titleText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * A true attachToParent requires a non-null parent, because the new root is added to it with
   * addView.
   */
  @NonNull
  public static LocationHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, so bind receives it rather
    // than the parent; a non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.location_history_fragment, parent, false);
    if (attachToParent) {
      // Adding only after inflation means the root joins the parent before bind runs, so a missing
      // child throws with the root already attached.
      parent.addView(root);
    }
    // Any failure to find a child surfaces here as the NullPointerException thrown by bind.
    return bind(root);
  }
}
