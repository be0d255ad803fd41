/*
 * Wraps the fragment_charge_alert layout. inflate builds the view tree and passes it to bind,
 * which looks up ten required child views by id and stores them, with the root, in final fields.
 * Callers then read the public fields to reach the slider, switch, images, progress bar, texts and
 * toolbar. bind either returns a fully filled object or throws, so no field is null after
 * construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mirodor.app.R;

public final class ChargeAlertBinding implements ViewBinding {
  /**
   * The same view that was passed to bind. It is private and reached only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Slider chargeAlertSlider;

  @NonNull
  public final SwitchMaterial chargeCompleteAlertSwitch;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView infoImageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView primaryTextView;

  @NonNull
  public final TextView secondaryTextView;

  @NonNull
  public final TextView tertiaryTextView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ChargeAlertBinding(@NonNull FrameLayout rootView, @NonNull Slider chargeAlertSlider,
      @NonNull SwitchMaterial chargeCompleteAlertSwitch, @NonNull ImageView closeButton,
      @NonNull ImageView infoImageView, @NonNull ProgressBar progressBar,
      @NonNull TextView primaryTextView, @NonNull TextView secondaryTextView,
      @NonNull TextView tertiaryTextView, @NonNull TextView titleText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.chargeAlertSlider = chargeAlertSlider;
    this.chargeCompleteAlertSwitch = chargeCompleteAlertSwitch;
    this.closeButton = closeButton;
    this.infoImageView = infoImageView;
    this.progressBar = progressBar;
    this.primaryTextView = primaryTextView;
    this.secondaryTextView = secondaryTextView;
    this.tertiaryTextView = tertiaryTextView;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach set to false and then adds the view itself, so parent still supplies
   * layout parameters when the view is not attached. When attachToParent is true, parent must not
   * be null, or addView throws.
   */
  @NonNull
  public static ChargeAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_charge_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeAlertBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it holds the id of the view that was not
    // found.
    int id;
    // Any lookup that returns null breaks to the exception below, and reaching the return means
    // all ten views were found. Checks run in field order, so only the first missing id is
    // reported.
    missingId: {
      id = R.id.charge_alert_slider;
      // The cast throws ClassCastException if the layout gives this id to a view of another type.
      Slider chargeAlertSlider = (Slider) ViewBindings.findChildViewById(rootView, id);
      if (chargeAlertSlider == null) {
        break missingId;
      }

      id = R.id.charge_complete_alert_switch;
      SwitchMaterial chargeCompleteAlertSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (chargeCompleteAlertSwitch == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.info_image_view;
      ImageView infoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Field names differ from ids here: textView24, textView25 and textView26 fill
      // primaryTextView, secondaryTextView and tertiaryTextView.
      id = R.id.textView24;
      TextView primaryTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryTextView == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView secondaryTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryTextView == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView tertiaryTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tertiaryTextView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a FrameLayout.
      return new ChargeAlertBinding((FrameLayout) rootView, chargeAlertSlider,
          chargeCompleteAlertSwitch, closeButton, infoImageView, progressBar, primaryTextView,
          secondaryTextView, tertiaryTextView, titleText, toolbar);
    }
    // Turns the numeric id into its resource name for the message. getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
