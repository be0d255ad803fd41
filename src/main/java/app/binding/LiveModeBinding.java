/*
 * Binds the views of the fragment_live_mode layout, whose root is a CoordinatorLayout, into one
 * object of final fields. inflate creates the view tree and hands its root to bind. bind walks
 * fifteen required child IDs in a fixed order, stopping at the first one that is absent, and then
 * reuses the root itself as rootLayout. The bottom sheet entry is not a plain view but a
 * MapTypeBinding built from the view found under that ID. The shared local id holds the last ID
 * tried, which is how the failure path names the missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.mirodor.app.R;

public final class LiveModeBinding implements ViewBinding {
  /**
   * Returned by getRoot; rootLayout refers to the same CoordinatorLayout object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView batteryTextView;

  /**
   * Holds a binding, not a view: bind passes the view found under bottom_sheet_satellite to
   * MapTypeBinding.bind and stores the result.
   */
  @NonNull
  public final MapTypeBinding bottomSheetSatellite;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FloatingActionButton closeButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LottieAnimationView emergencyModeAnimation;

  @NonNull
  public final MaterialButton emergencyModeButton;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final Guideline liveChipGuide;

  @NonNull
  public final Chip liveModeMessageChip;

  @NonNull
  public final FloatingActionButton mapSettingsButton;

  @NonNull
  public final FloatingActionButton myLocationButton;

  @NonNull
  public final TextView nameTextview;

  @NonNull
  public final CircularProgressIndicator progressBar;

  /**
   * No lookup backs this field; bind casts the root view itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  private LiveModeBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView avatarView,
      @NonNull TextView batteryTextView, @NonNull MapTypeBinding bottomSheetSatellite,
      @NonNull CardView cardView, @NonNull FloatingActionButton closeButton,
      @NonNull FrameLayout container, @NonNull LottieAnimationView emergencyModeAnimation,
      @NonNull MaterialButton emergencyModeButton, @NonNull ConstraintLayout infoContainer,
      @NonNull Guideline liveChipGuide, @NonNull Chip liveModeMessageChip,
      @NonNull FloatingActionButton mapSettingsButton,
      @NonNull FloatingActionButton myLocationButton, @NonNull TextView nameTextview,
      @NonNull CircularProgressIndicator progressBar, @NonNull CoordinatorLayout rootLayout) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.batteryTextView = batteryTextView;
    this.bottomSheetSatellite = bottomSheetSatellite;
    this.cardView = cardView;
    this.closeButton = closeButton;
    this.container = container;
    this.emergencyModeAnimation = emergencyModeAnimation;
    this.emergencyModeButton = emergencyModeButton;
    this.infoContainer = infoContainer;
    this.liveChipGuide = liveChipGuide;
    this.liveModeMessageChip = liveModeMessageChip;
    this.mapSettingsButton = mapSettingsButton;
    this.myLocationButton = myLocationButton;
    this.nameTextview = nameTextview;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater gets parent with attach set to false, so the root still takes layout parameters
   * from parent. Attaching happens only on request through addView. When attachToParent is true,
   * parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static LiveModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_mode, parent, false);
    if (attachToParent) {
      // Attaching here rather than inside inflate keeps the returned view as the layout's own
      // root, which bind then casts to CoordinatorLayout.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveModeBinding bind(@NonNull View rootView) {
    // Each lookup assigns id first, and a break leaves it unchanged, so after the block it names
    // the view that was missing.
    int id;
    // In this labeled block, any break jumps past the return to the throw below; the block ends in
    // return, so the throw runs only after a break.
    missingId: {
      id = R.id.avatar_view;
      // ViewBindings.findChildViewById searches below the root's children, not the root itself. It
      // returns null when nothing matches or the root is not a ViewGroup. Its generic result is
      // cast on assignment, so a view of another class throws ClassCastException.
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.battery_text_view;
      TextView batteryTextView = ViewBindings.findChildViewById(rootView, id);
      if (batteryTextView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_satellite;
      View bottomSheetSatellite = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSatellite == null) {
        break missingId;
      }
      // Built right after the null check, so an exception from MapTypeBinding.bind propagates
      // before any later ID is checked.
      MapTypeBinding bindingBottomSheetSatellite = MapTypeBinding.bind(bottomSheetSatellite);

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.close_button;
      FloatingActionButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.emergency_mode_animation;
      LottieAnimationView emergencyModeAnimation = ViewBindings.findChildViewById(rootView, id);
      if (emergencyModeAnimation == null) {
        break missingId;
      }

      id = R.id.emergency_mode_button;
      MaterialButton emergencyModeButton = ViewBindings.findChildViewById(rootView, id);
      if (emergencyModeButton == null) {
        break missingId;
      }

      id = R.id.info_container;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.live_chip_guide;
      Guideline liveChipGuide = ViewBindings.findChildViewById(rootView, id);
      if (liveChipGuide == null) {
        break missingId;
      }

      id = R.id.live_mode_message_chip;
      Chip liveModeMessageChip = ViewBindings.findChildViewById(rootView, id);
      if (liveModeMessageChip == null) {
        break missingId;
      }

      id = R.id.map_settings_button;
      FloatingActionButton mapSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (mapSettingsButton == null) {
        break missingId;
      }

      id = R.id.my_location_button;
      FloatingActionButton myLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (myLocationButton == null) {
        break missingId;
      }

      id = R.id.name_textview;
      TextView nameTextview = ViewBindings.findChildViewById(rootView, id);
      if (nameTextview == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This step sets no id and cannot break out of the block. The cast throws ClassCastException
      // if the root is not a CoordinatorLayout.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      return new LiveModeBinding((CoordinatorLayout) rootView, avatarView, batteryTextView,
          bindingBottomSheetSatellite, cardView, closeButton, container, emergencyModeAnimation,
          emergencyModeButton, infoContainer, liveChipGuide, liveModeMessageChip, mapSettingsButton,
          myLocationButton, nameTextview, progressBar, rootLayout);
    }
    // getResourceName turns the numeric ID into a package:type/entry name; for example, a missing
    // progress_bar yields a message ending in id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
