/*
 * Holds typed references to the charging guide screen: a ConstraintLayout root and nineteen views
 * found beneath it. The static bind method is the only way to build an instance. It searches for
 * each child id in a fixed order and stops at the first id it cannot find. Only when every search
 * succeeds does it pass all references to the private constructor. A missing view becomes a
 * NullPointerException carrying that id's resource name, so a caller gets either a fully populated
 * binding or none.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mirodor.app.R;

public final class ChargeGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout animationContainer;

  @NonNull
  public final ImageView chargerBackImageView;

  @NonNull
  public final ImageView chargerFrontImageView;

  @NonNull
  public final View circle;

  @NonNull
  public final MaterialButton getHelpButton;

  @NonNull
  public final ImageView deviceImageView;

  @NonNull
  public final ImageView ledImageView;

  @NonNull
  public final Space marginSpacer;

  @NonNull
  public final TextView microUsbTextView;

  @NonNull
  public final ImageView pairingCircleZoom;

  @NonNull
  public final ImageView powerImageView;

  @NonNull
  public final MaterialButton replayButton;

  @NonNull
  public final LinearLayout step1TextView;

  @NonNull
  public final LinearLayout step2TextView;

  @NonNull
  public final LinearLayout step3TextView;

  @NonNull
  public final LinearLayout stepsContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView usbCableImageView;

  @NonNull
  public final ImageView usbCableToPlugImageView;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor just stores references and performs no lookups.
   */
  private ChargeGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout animationContainer, @NonNull ImageView chargerBackImageView,
      @NonNull ImageView chargerFrontImageView, @NonNull View circle,
      @NonNull MaterialButton getHelpButton, @NonNull ImageView deviceImageView,
      @NonNull ImageView ledImageView, @NonNull Space marginSpacer,
      @NonNull TextView microUsbTextView, @NonNull ImageView pairingCircleZoom,
      @NonNull ImageView powerImageView, @NonNull MaterialButton replayButton,
      @NonNull LinearLayout step1TextView, @NonNull LinearLayout step2TextView,
      @NonNull LinearLayout step3TextView, @NonNull LinearLayout stepsContainer,
      @NonNull TextView titleText, @NonNull ImageView usbCableImageView,
      @NonNull ImageView usbCableToPlugImageView) {
    this.rootView = rootView;
    this.animationContainer = animationContainer;
    this.chargerBackImageView = chargerBackImageView;
    this.chargerFrontImageView = chargerFrontImageView;
    this.circle = circle;
    this.getHelpButton = getHelpButton;
    this.deviceImageView = deviceImageView;
    this.ledImageView = ledImageView;
    this.marginSpacer = marginSpacer;
    this.microUsbTextView = microUsbTextView;
    this.pairingCircleZoom = pairingCircleZoom;
    this.powerImageView = powerImageView;
    this.replayButton = replayButton;
    this.step1TextView = step1TextView;
    this.step2TextView = step2TextView;
    this.step3TextView = step3TextView;
    this.stepsContainer = stepsContainer;
    this.titleText = titleText;
    this.usbCableImageView = usbCableImageView;
    this.usbCableToPlugImageView = usbCableToPlugImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed from View to ConstraintLayout, so callers can use
    // layout-specific methods without casting.
    return rootView;
  }

  @NonNull
  public static ChargeGuideBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found; the error at the end reads it.
    int id;
    // Any break skips the constructor call and lands after this block, where the missing-view
    // error is built; the block can only end by returning or breaking.
    missingId: {
      id = R.id.animation_container;
      // findChildViewById searches the root's children, not the root itself, and returns null on
      // no match; its generic result is cast to the declared local type, so a view of the wrong
      // class throws ClassCastException instead of the missing-id error.
      ConstraintLayout animationContainer = ViewBindings.findChildViewById(rootView, id);
      if (animationContainer == null) {
        break missingId;
      }

      id = R.id.charger_back_image_view;
      ImageView chargerBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (chargerBackImageView == null) {
        break missingId;
      }

      id = R.id.charger_front_image_view;
      ImageView chargerFrontImageView = ViewBindings.findChildViewById(rootView, id);
      if (chargerFrontImageView == null) {
        break missingId;
      }

      // Declared as plain View, so any view class carrying this id is accepted.
      id = R.id.circle;
      View circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.get_help_button;
      MaterialButton getHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (getHelpButton == null) {
        break missingId;
      }

      // deviceImageView is read from mirodor_image_view, the same id DeviceIntroBinding reads into
      // deviceImage.
      id = R.id.mirodor_image_view;
      ImageView deviceImageView = ViewBindings.findChildViewById(rootView, id);
      if (deviceImageView == null) {
        break missingId;
      }

      id = R.id.led_image_view;
      ImageView ledImageView = ViewBindings.findChildViewById(rootView, id);
      if (ledImageView == null) {
        break missingId;
      }

      // Typed as the androidx.legacy Space, so the layout's view with this id must be that class,
      // not android.widget.Space.
      id = R.id.marginSpacer;
      Space marginSpacer = ViewBindings.findChildViewById(rootView, id);
      if (marginSpacer == null) {
        break missingId;
      }

      id = R.id.micro_usb_text_view;
      TextView microUsbTextView = ViewBindings.findChildViewById(rootView, id);
      if (microUsbTextView == null) {
        break missingId;
      }

      id = R.id.pairing_circle_zoom;
      ImageView pairingCircleZoom = ViewBindings.findChildViewById(rootView, id);
      if (pairingCircleZoom == null) {
        break missingId;
      }

      id = R.id.power_image_view;
      ImageView powerImageView = ViewBindings.findChildViewById(rootView, id);
      if (powerImageView == null) {
        break missingId;
      }

      id = R.id.replay_button;
      MaterialButton replayButton = ViewBindings.findChildViewById(rootView, id);
      if (replayButton == null) {
        break missingId;
      }

      // Each step_N id must resolve to a LinearLayout, because that declared type is what the cast
      // checks, whatever the field name says.
      id = R.id.step_1_text_view;
      LinearLayout step1TextView = ViewBindings.findChildViewById(rootView, id);
      if (step1TextView == null) {
        break missingId;
      }

      id = R.id.step_2_text_view;
      LinearLayout step2TextView = ViewBindings.findChildViewById(rootView, id);
      if (step2TextView == null) {
        break missingId;
      }

      id = R.id.step_3_text_view;
      LinearLayout step3TextView = ViewBindings.findChildViewById(rootView, id);
      if (step3TextView == null) {
        break missingId;
      }

      id = R.id.steps_container;
      LinearLayout stepsContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepsContainer == null) {
        break missingId;
      }

      // Reads the id title into titleText, the same id and field name DeviceIntroBinding uses.
      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.usb_cable_image_view;
      ImageView usbCableImageView = ViewBindings.findChildViewById(rootView, id);
      if (usbCableImageView == null) {
        break missingId;
      }

      id = R.id.usb_cable_to_plug_image_view;
      ImageView usbCableToPlugImageView = ViewBindings.findChildViewById(rootView, id);
      if (usbCableToPlugImageView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view; the cast here means a root of another
      // class still fails with ClassCastException after every child was found.
      return new ChargeGuideBinding((ConstraintLayout) rootView, animationContainer,
          chargerBackImageView, chargerFrontImageView, circle, getHelpButton, deviceImageView,
          ledImageView, marginSpacer, microUsbTextView, pairingCircleZoom, powerImageView,
          replayButton, step1TextView, step2TextView, step3TextView, stepsContainer, titleText,
          usbCableImageView, usbCableToPlugImageView);
    }
    // Converts the numeric id left by the failed lookup into its full resource name; for example,
    // a missing replay_button gives a name of the form package:id/replay_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even if later ids are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
