/*
 * Binds a notification settings screen with a FrameLayout root to twelve views: three option rows
 * with their text views, two switches, a not-connected message, an options container, a progress
 * bar and a toolbar. bind looks up each id in order and returns a binding only when all twelve are
 * present. Otherwise it throws a NullPointerException carrying the first missing id's resource
 * name. This class has no inflate method, so callers inflate the layout themselves and pass its
 * root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirodor.app.R;

public final class NotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared LinearLayout, so the view with this id must be a LinearLayout or a subclass, whatever
   * the field name says.
   */
  @NonNull
  public final LinearLayout additionalReceiverFrameLayout;

  @NonNull
  public final TextView additionalReceiversTextView;

  @NonNull
  public final LinearLayout customMessageFrameLayout;

  @NonNull
  public final TextView customMessageTextView;

  /**
   * Both switches are SwitchMaterial, so a plain Switch in the layout would fail the cast in bind.
   */
  @NonNull
  public final SwitchMaterial enableMessageMeSwitch;

  @NonNull
  public final TextView notConnectedTextView;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwitchMaterial soundFeedbackSwitch;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearLayout triggerGestureFrameLayout;

  @NonNull
  public final TextView triggerGestureTextView;

  /**
   * Private, so the only way to obtain an instance is bind, which guarantees every argument is
   * non-null.
   */
  private NotificationSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout additionalReceiverFrameLayout,
      @NonNull TextView additionalReceiversTextView,
      @NonNull LinearLayout customMessageFrameLayout, @NonNull TextView customMessageTextView,
      @NonNull SwitchMaterial enableMessageMeSwitch, @NonNull TextView notConnectedTextView,
      @NonNull LinearLayout optionsContainer, @NonNull ProgressBar progressBar,
      @NonNull SwitchMaterial soundFeedbackSwitch, @NonNull MaterialToolbar toolbar,
      @NonNull LinearLayout triggerGestureFrameLayout,
      @NonNull TextView triggerGestureTextView) {
    this.rootView = rootView;
    this.additionalReceiverFrameLayout = additionalReceiverFrameLayout;
    this.additionalReceiversTextView = additionalReceiversTextView;
    this.customMessageFrameLayout = customMessageFrameLayout;
    this.customMessageTextView = customMessageTextView;
    this.enableMessageMeSwitch = enableMessageMeSwitch;
    this.notConnectedTextView = notConnectedTextView;
    this.optionsContainer = optionsContainer;
    this.progressBar = progressBar;
    this.soundFeedbackSwitch = soundFeedbackSwitch;
    this.toolbar = toolbar;
    this.triggerGestureFrameLayout = triggerGestureFrameLayout;
    this.triggerGestureTextView = triggerGestureTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The generic lookup result is cast to LinearLayout on assignment, so a view of another
      // class with this id throws ClassCastException rather than the missing-id error.
      id = R.id.additionalReceiverFrameLayout;
      LinearLayout additionalReceiverFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalReceiverFrameLayout == null) {
        break missingId;
      }

      id = R.id.additionalReceiversTextView;
      TextView additionalReceiversTextView = ViewBindings.findChildViewById(rootView, id);
      if (additionalReceiversTextView == null) {
        break missingId;
      }

      id = R.id.customMessageFrameLayout;
      LinearLayout customMessageFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (customMessageFrameLayout == null) {
        break missingId;
      }

      id = R.id.customMessageTextView;
      TextView customMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (customMessageTextView == null) {
        break missingId;
      }

      // enableMessageMeSwitch is checked before soundFeedbackSwitch; if both are missing, only
      // this id appears in the error.
      id = R.id.enableMessageMeSwitch;
      SwitchMaterial enableMessageMeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableMessageMeSwitch == null) {
        break missingId;
      }

      // This id is snake case, unlike the camel-case ids around it, so renaming layout ids needs
      // care here.
      id = R.id.not_connected_text_view;
      TextView notConnectedTextView = ViewBindings.findChildViewById(rootView, id);
      if (notConnectedTextView == null) {
        break missingId;
      }

      // optionsContainer is a LinearLayout holding a separate id from the three row layouts; each
      // is looked up on its own.
      id = R.id.optionsContainer;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      // progress_bar is the same id DetailScrollBinding and
      // TrustedPlaceNotificationSettingsBinding read.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.soundFeedbackSwitch;
      SwitchMaterial soundFeedbackSwitch = ViewBindings.findChildViewById(rootView, id);
      if (soundFeedbackSwitch == null) {
        break missingId;
      }

      // The toolbar id must resolve to a MaterialToolbar here, or the assignment's cast throws
      // ClassCastException.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.triggerGestureFrameLayout;
      LinearLayout triggerGestureFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (triggerGestureFrameLayout == null) {
        break missingId;
      }

      id = R.id.triggerGestureTextView;
      TextView triggerGestureTextView = ViewBindings.findChildViewById(rootView, id);
      if (triggerGestureTextView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the root cast then requires a
      // FrameLayout.
      return new NotificationSettingsBinding((FrameLayout) rootView, additionalReceiverFrameLayout,
          additionalReceiversTextView, customMessageFrameLayout, customMessageTextView,
          enableMessageMeSwitch, notConnectedTextView, optionsContainer, progressBar,
          soundFeedbackSwitch, toolbar, triggerGestureFrameLayout, triggerGestureTextView);
    }
    // Resolves the id of the first failed lookup, in the order above, to the resource name used in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
