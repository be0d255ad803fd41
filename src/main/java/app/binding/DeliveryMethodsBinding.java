/*
 * Binds the delivery methods view: a FrameLayout root with an email section and an SMS section,
 * each made of a container, a label, a summary and a switch, plus a progress bar. Callers create
 * it through either inflate overload or wrap an existing view with bind. Every path ends in bind,
 * which casts the root, checks the nine children in order and throws on the first missing one. The
 * frameLayout field and getRoot return the same root view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mirodor.app.R;

public final class DeliveryMethodsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; it is set from the root by cast, not found by id.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView email;

  @NonNull
  public final ConstraintLayout emailContainer;

  @NonNull
  public final SwitchMaterial emailEnabledSwitch;

  @NonNull
  public final TextView emailSummary;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView sms;

  @NonNull
  public final ConstraintLayout smsContainer;

  @NonNull
  public final SwitchMaterial smsEnabledSwitch;

  @NonNull
  public final TextView smsSummary;

  private DeliveryMethodsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull TextView email,
      @NonNull ConstraintLayout emailContainer, @NonNull SwitchMaterial emailEnabledSwitch,
      @NonNull TextView emailSummary, @NonNull ProgressBar progressBar, @NonNull TextView sms,
      @NonNull ConstraintLayout smsContainer, @NonNull SwitchMaterial smsEnabledSwitch,
      @NonNull TextView smsSummary) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.email = email;
    this.emailContainer = emailContainer;
    this.emailEnabledSwitch = emailEnabledSwitch;
    this.emailSummary = emailSummary;
    this.progressBar = progressBar;
    this.sms = sms;
    this.smsContainer = smsContainer;
    this.smsEnabledSwitch = smsEnabledSwitch;
    this.smsSummary = smsSummary;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience for standalone use. No parent is given, so the inflated root gets no layout
   * parameters from a parent and is not attached.
   */
  @NonNull
  public static DeliveryMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root, which bind
    // expects. A true attachToParent then adds it with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_delivery_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryMethodsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The root is cast first, before any lookup. A root that is not a FrameLayout therefore
      // fails with ClassCastException instead of the missing-view error. No id is set for this
      // step because nothing is searched.
      FrameLayout frameLayout = (FrameLayout) rootView;

      // Email views are checked before SMS views. If both sections lacked views, only the first
      // missing email id would be reported.
      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, R.id.email);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_container;
      ConstraintLayout emailContainer = ViewBindings.findChildViewById(rootView, R.id.email_container);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.email_enabled_switch;
      SwitchMaterial emailEnabledSwitch = ViewBindings.findChildViewById(rootView, R.id.email_enabled_switch);
      if (emailEnabledSwitch == null) {
        break missingId;
      }

      id = R.id.email_summary;
      TextView emailSummary = ViewBindings.findChildViewById(rootView, R.id.email_summary);
      if (emailSummary == null) {
        break missingId;
      }

      // The progress bar is checked between the two sections, so its absence is reported only when
      // all four email views exist.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sms;
      TextView sms = ViewBindings.findChildViewById(rootView, R.id.sms);
      if (sms == null) {
        break missingId;
      }

      id = R.id.sms_container;
      ConstraintLayout smsContainer = ViewBindings.findChildViewById(rootView, R.id.sms_container);
      if (smsContainer == null) {
        break missingId;
      }

      id = R.id.sms_enabled_switch;
      SwitchMaterial smsEnabledSwitch = ViewBindings.findChildViewById(rootView, R.id.sms_enabled_switch);
      if (smsEnabledSwitch == null) {
        break missingId;
      }

      id = R.id.sms_summary;
      TextView smsSummary = ViewBindings.findChildViewById(rootView, R.id.sms_summary);
      if (smsSummary == null) {
        break missingId;
      }

      // The root is cast a second time here; rootView and frameLayout end up as the same object.
      return new DeliveryMethodsBinding((FrameLayout) rootView, frameLayout, email, emailContainer,
          emailEnabledSwitch, emailSummary, progressBar, sms, smsContainer, smsEnabledSwitch,
          smsSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of the first missing view, for example the
    // sms_summary entry when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
