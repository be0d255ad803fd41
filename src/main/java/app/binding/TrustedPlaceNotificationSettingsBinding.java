/*
 * Binds the trusted-place notification settings layout, rooted at a CoordinatorLayout, to its app
 * bar, toolbar, nested scroll view, sound row, divider, empty-list message, progress bar and
 * settings RecyclerView. inflate builds the tree from
 * fragment_trusted_place_notification_settings, optionally attaches it to a parent, and then calls
 * bind. bind searches the nine child ids in order and throws a NullPointerException naming the
 * first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.mirodor.app.R;

public final class TrustedPlaceNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView emptyListMessage;

  @NonNull
  public final LinearLayout notificationSoundFrameLayout;

  @NonNull
  public final RecyclerView notificationsSettingsRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A child found by lookup rather than the root, unlike scrollRoot in DetailScrollBinding; it
   * must be a NestedScrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Declared as plain View, so any view class with the sound_divider id is accepted.
   */
  @NonNull
  public final View soundDivider;

  @NonNull
  public final TextView soundNameTextView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private constructor that stores references only; bind has already rejected any missing view.
   */
  private TrustedPlaceNotificationSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView emptyListMessage,
      @NonNull LinearLayout notificationSoundFrameLayout,
      @NonNull RecyclerView notificationsSettingsRecyclerView, @NonNull ProgressBar progressBar,
      @NonNull NestedScrollView scrollView, @NonNull View soundDivider,
      @NonNull TextView soundNameTextView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.emptyListMessage = emptyListMessage;
    this.notificationSoundFrameLayout = notificationSoundFrameLayout;
    this.notificationsSettingsRecyclerView = notificationsSettingsRecyclerView;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.soundDivider = soundDivider;
    this.soundNameTextView = soundNameTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrustedPlaceNotificationSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Uses empty_list_message, a different id from the empty_list_text_view read by the other
      // list screens.
      id = R.id.empty_list_message;
      TextView emptyListMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListMessage == null) {
        break missingId;
      }

      // The sound row must be a LinearLayout, or this assignment's cast throws ClassCastException.
      id = R.id.notification_sound_frame_layout;
      LinearLayout notificationSoundFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationSoundFrameLayout == null) {
        break missingId;
      }

      id = R.id.notifications_settings_recycler_view;
      RecyclerView notificationsSettingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSettingsRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // scroll_view is searched inside the root's children, so the root itself cannot carry this
      // id and still be found.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sound_divider;
      View soundDivider = ViewBindings.findChildViewById(rootView, id);
      if (soundDivider == null) {
        break missingId;
      }

      id = R.id.sound_name_text_view;
      TextView soundNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (soundNameTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when all nine lookups succeeded; the root must be a CoordinatorLayout for the
      // cast.
      return new TrustedPlaceNotificationSettingsBinding((CoordinatorLayout) rootView, appBarLayout,
          emptyListMessage, notificationSoundFrameLayout, notificationsSettingsRecyclerView,
          progressBar, scrollView, soundDivider, soundNameTextView, toolbar);
    }
    // The id holds the first lookup that returned null, and its resource name becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * A true attachToParent needs a non-null parent, since the new root is added to it with addView.
   */
  @NonNull
  public static TrustedPlaceNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than the parent, so bind receives the
    // right view; a given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_trusted_place_notification_settings, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, so if a child is missing the root is already in the parent
      // when the exception is thrown.
      parent.addView(root);
    }
    // Returns the binding for the freshly inflated root, or propagates bind's
    // NullPointerException.
    return bind(root);
  }
}
