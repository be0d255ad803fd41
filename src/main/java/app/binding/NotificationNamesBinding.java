/*
 * Binds a list screen with a CoordinatorLayout root to its app bar, toolbar, empty-list text,
 * progress bar and RecyclerView. bind looks up those five children in order. It returns a binding
 * only if all are found, and otherwise throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.mirodor.app.R;

public final class NotificationNamesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView emptyListTextView;

  /**
   * The list view is read from notifications_names_recycler_view, not from the recycler_view id
   * that LocationHistoryFragmentBinding uses.
   */
  @NonNull
  public final RecyclerView notificationsNamesRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private constructor that only stores the references bind has already checked.
   */
  private NotificationNamesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView emptyListTextView,
      @NonNull RecyclerView notificationsNamesRecyclerView, @NonNull ProgressBar progressBar,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.emptyListTextView = emptyListTextView;
    this.notificationsNamesRecyclerView = notificationsNamesRecyclerView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationNamesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // appBarLayout is the same id read by LocationHistoryFragmentBinding and
      // TrustedPlaceNotificationSettingsBinding.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.empty_list_text_view;
      TextView emptyListTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyListTextView == null) {
        break missingId;
      }

      id = R.id.notifications_names_recycler_view;
      RecyclerView notificationsNamesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsNamesRecyclerView == null) {
        break missingId;
      }

      // Uses the camel-case id progressBar, a different id from progress_bar read by the detail
      // and settings bindings.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The toolbar id must resolve to a MaterialToolbar here, or the assignment's cast throws
      // ClassCastException.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached after all five lookups succeed; the root must be a CoordinatorLayout for this
      // cast to pass.
      return new NotificationNamesBinding((CoordinatorLayout) rootView, appBarLayout,
          emptyListTextView, notificationsNamesRecyclerView, progressBar, toolbar);
    }
    // The id left by the failed lookup is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
