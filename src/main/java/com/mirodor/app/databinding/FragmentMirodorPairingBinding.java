/*
 * Binds the fourteen child views of the fragment_mirodor_pairing layout, rooted at a
 * ConstraintLayout, to typed public fields. There are two MaterialButtons, seven ImageViews for
 * the hardware pictures, three TextViews and two circle ImageViews. Either inflate overload
 * inflates the layout and passes its root to bind, which checks each child in field order. The
 * first id that is absent ends the search with a NullPointerException carrying its resource name,
 * and no partial binding is returned. The fields are final and only ever refer to the views found
 * under that one root.
 */
package com.mirodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.mirodor.app.R;

/**
 * Typed references to the views of layout/fragment_mirodor_pairing.xml.
 */
public final class FragmentMirodorPairingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  /**
   * The two buttons are looked up first, so if a button and any image are both absent, the
   * button's id is the one reported.
   */
  @NonNull
  public final MaterialButton replayButton;
  @NonNull
  public final MaterialButton getHelpButton;
  /**
   * The seven ImageViews from here through cableImageView are bound one to one by their snake_case
   * ids, such as R.id.charger_front_image_view for this field.
   */
  @NonNull
  public final ImageView chargerFrontImageView;
  @NonNull
  public final ImageView chargerBackImageView;
  @NonNull
  public final ImageView batteryImageView;
  @NonNull
  public final ImageView connectorImageView;
  @NonNull
  public final ImageView powerImageView;
  @NonNull
  public final ImageView ledImageView;
  @NonNull
  public final ImageView cableImageView;
  /**
   * Three TextViews follow, bound to R.id.micro_usb_text_view, R.id.timer_text_view and
   * R.id.error_timer_text_view.
   */
  @NonNull
  public final TextView microUsbTextView;
  @NonNull
  public final TextView timerTextView;
  @NonNull
  public final TextView errorTimerTextView;
  /**
   * The last two ImageViews, bulletCircles and backgroundCircles, are checked last in bind, so
   * they are reported only when every earlier view was found.
   */
  @NonNull
  public final ImageView bulletCircles;
  @NonNull
  public final ImageView backgroundCircles;
  /**
   * The parameters follow the field order and the order of bind's lookups. The constructor only
   * stores them, and bind is the only caller.
   */
  private FragmentMirodorPairingBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton replayButton, @NonNull MaterialButton getHelpButton, @NonNull ImageView chargerFrontImageView, @NonNull ImageView chargerBackImageView, @NonNull ImageView batteryImageView, @NonNull ImageView connectorImageView, @NonNull ImageView powerImageView, @NonNull ImageView ledImageView, @NonNull ImageView cableImageView, @NonNull TextView microUsbTextView, @NonNull TextView timerTextView, @NonNull TextView errorTimerTextView, @NonNull ImageView bulletCircles, @NonNull ImageView backgroundCircles) {
    this.rootView = rootView;
    this.replayButton = replayButton;
    this.getHelpButton = getHelpButton;
    this.chargerFrontImageView = chargerFrontImageView;
    this.chargerBackImageView = chargerBackImageView;
    this.batteryImageView = batteryImageView;
    this.connectorImageView = connectorImageView;
    this.powerImageView = powerImageView;
    this.ledImageView = ledImageView;
    this.cableImageView = cableImageView;
    this.microUsbTextView = microUsbTextView;
    this.timerTextView = timerTextView;
    this.errorTimerTextView = errorTimerTextView;
    this.bulletCircles = bulletCircles;
    this.backgroundCircles = backgroundCircles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMirodorPairingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params are created for the root and nothing is
    // attached; the caller must add the returned root to the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMirodorPairingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than passed to the inflater, so the
    // returned root is always the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_mirodor_pairing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMirodorPairingBinding bind(@NonNull View rootView) {
    int id;
    // The fourteen lookups share one pattern: assign id, look the view up, break on null. Leaving
    // out an id assignment when adding a view would make the error name the wrong id.
    missingId: {
      id = R.id.replay_button;
      MaterialButton replayButton = ViewBindings.findChildViewById(rootView, id);
      if (replayButton == null) {
        break missingId;
      }
      id = R.id.get_help_button;
      MaterialButton getHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (getHelpButton == null) {
        break missingId;
      }
      id = R.id.charger_front_image_view;
      ImageView chargerFrontImageView = ViewBindings.findChildViewById(rootView, id);
      if (chargerFrontImageView == null) {
        break missingId;
      }
      id = R.id.charger_back_image_view;
      ImageView chargerBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (chargerBackImageView == null) {
        break missingId;
      }
      id = R.id.battery_image_view;
      ImageView batteryImageView = ViewBindings.findChildViewById(rootView, id);
      if (batteryImageView == null) {
        break missingId;
      }
      id = R.id.connector_image_view;
      ImageView connectorImageView = ViewBindings.findChildViewById(rootView, id);
      if (connectorImageView == null) {
        break missingId;
      }
      id = R.id.power_image_view;
      ImageView powerImageView = ViewBindings.findChildViewById(rootView, id);
      if (powerImageView == null) {
        break missingId;
      }
      id = R.id.led_image_view;
      ImageView ledImageView = ViewBindings.findChildViewById(rootView, id);
      if (ledImageView == null) {
        break missingId;
      }
      id = R.id.cable_image_view;
      ImageView cableImageView = ViewBindings.findChildViewById(rootView, id);
      if (cableImageView == null) {
        break missingId;
      }
      id = R.id.micro_usb_text_view;
      TextView microUsbTextView = ViewBindings.findChildViewById(rootView, id);
      if (microUsbTextView == null) {
        break missingId;
      }
      id = R.id.timer_text_view;
      TextView timerTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerTextView == null) {
        break missingId;
      }
      id = R.id.error_timer_text_view;
      TextView errorTimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTimerTextView == null) {
        break missingId;
      }
      id = R.id.bullet_circles;
      ImageView bulletCircles = ViewBindings.findChildViewById(rootView, id);
      if (bulletCircles == null) {
        break missingId;
      }
      id = R.id.background_circles;
      ImageView backgroundCircles = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCircles == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new FragmentMirodorPairingBinding((ConstraintLayout) rootView, replayButton, getHelpButton, chargerFrontImageView, chargerBackImageView, batteryImageView, connectorImageView, powerImageView, ledImageView, cableImageView, microUsbTextView, timerTextView, errorTimerTextView, bulletCircles, backgroundCircles);
    }
    // getResourceName gives the full package:id/name form, so the message points straight at the
    // layout id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
