/*
 * Holds typed references to the views of the about screen, so callers reach each one as a field
 * instead of searching by id. The only entry point is bind, which takes an already inflated root
 * and looks up every required child by id in a fixed order. It passes them all to the private
 * constructor. There is no inflate method here, so the caller must inflate the layout itself. Once
 * built, every field is final and set, and getRoot returns the same LinearLayout that was passed
 * in.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.mirodor.app.R;

/**
 * The constructor is private, so an instance exists only through bind, and a binding never holds a
 * partly found set of views.
 */
public final class AboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button deviceLabel;

  @NonNull
  public final LinearLayout deviceLabelContainer;

  @NonNull
  public final TextView fccIdLabel;

  @NonNull
  public final ImageView brandIcon;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final TextView madeInLabel;

  @NonNull
  public final TextView modelLabel;

  @NonNull
  public final Button noticeOfCollection;

  @NonNull
  public final Button openSourceLicenses;

  @NonNull
  public final Button privacyPolicy;

  @NonNull
  public final TextView rightsTextView;

  @NonNull
  public final Button termsOfService;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView version;

  @NonNull
  public final Button warrantyReturns;

  /**
   * Only stores references. It does no lookup or check of its own and relies on bind having found
   * every view.
   */
  private AboutBinding(@NonNull LinearLayout rootView, @NonNull Button deviceLabel,
      @NonNull LinearLayout deviceLabelContainer, @NonNull TextView fccIdLabel,
      @NonNull ImageView brandIcon, @NonNull TextView brandName, @NonNull TextView madeInLabel,
      @NonNull TextView modelLabel, @NonNull Button noticeOfCollection,
      @NonNull Button openSourceLicenses, @NonNull Button privacyPolicy,
      @NonNull TextView rightsTextView, @NonNull Button termsOfService,
      @NonNull MaterialToolbar toolbar, @NonNull TextView version, @NonNull Button warrantyReturns) {
    this.rootView = rootView;
    this.deviceLabel = deviceLabel;
    this.deviceLabelContainer = deviceLabelContainer;
    this.fccIdLabel = fccIdLabel;
    this.brandIcon = brandIcon;
    this.brandName = brandName;
    this.madeInLabel = madeInLabel;
    this.modelLabel = modelLabel;
    this.noticeOfCollection = noticeOfCollection;
    this.openSourceLicenses = openSourceLicenses;
    this.privacyPolicy = privacyPolicy;
    this.rightsTextView = rightsTextView;
    this.termsOfService = termsOfService;
    this.toolbar = toolbar;
    this.version = version;
    this.warrantyReturns = warrantyReturns;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, if the lookup returns null, the break carries
      // exactly this id to the error. For example, with device_label present but
      // device_label_container absent, id holds device_label_container when the block is left.
      id = R.id.device_label;
      Button deviceLabel = ViewBindings.findChildViewById(rootView, R.id.device_label);
      if (deviceLabel == null) {
        break missingId;
      }

      id = R.id.device_label_container;
      LinearLayout deviceLabelContainer = ViewBindings.findChildViewById(rootView, R.id.device_label_container);
      if (deviceLabelContainer == null) {
        break missingId;
      }

      id = R.id.fcc_id_label;
      TextView fccIdLabel = ViewBindings.findChildViewById(rootView, R.id.fcc_id_label);
      if (fccIdLabel == null) {
        break missingId;
      }

      // The brandIcon and brandName fields are filled from ids whose names differ from the field
      // names. Renaming either id in the layout means changing this lookup, not the field.
      id = R.id.mirodor_icon;
      ImageView brandIcon = ViewBindings.findChildViewById(rootView, R.id.mirodor_icon);
      if (brandIcon == null) {
        break missingId;
      }

      id = R.id.mirodor_name;
      TextView brandName = ViewBindings.findChildViewById(rootView, R.id.mirodor_name);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.made_in_label;
      TextView madeInLabel = ViewBindings.findChildViewById(rootView, R.id.made_in_label);
      if (madeInLabel == null) {
        break missingId;
      }

      id = R.id.model_label;
      TextView modelLabel = ViewBindings.findChildViewById(rootView, R.id.model_label);
      if (modelLabel == null) {
        break missingId;
      }

      id = R.id.notice_of_collection;
      Button noticeOfCollection = ViewBindings.findChildViewById(rootView, R.id.notice_of_collection);
      if (noticeOfCollection == null) {
        break missingId;
      }

      id = R.id.open_source_licenses;
      Button openSourceLicenses = ViewBindings.findChildViewById(rootView, R.id.open_source_licenses);
      if (openSourceLicenses == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      Button privacyPolicy = ViewBindings.findChildViewById(rootView, R.id.privacy_policy);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.rights_textview;
      TextView rightsTextView = ViewBindings.findChildViewById(rootView, R.id.rights_textview);
      if (rightsTextView == null) {
        break missingId;
      }

      id = R.id.terms_of_service;
      Button termsOfService = ViewBindings.findChildViewById(rootView, R.id.terms_of_service);
      if (termsOfService == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, R.id.version);
      if (version == null) {
        break missingId;
      }

      id = R.id.warranty_returns;
      Button warrantyReturns = ViewBindings.findChildViewById(rootView, R.id.warranty_returns);
      if (warrantyReturns == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast to LinearLayout assumes the
      // layout's root element has that type.
      return new AboutBinding((LinearLayout) rootView, deviceLabel, deviceLabelContainer,
          fccIdLabel, brandIcon, brandName, madeInLabel, modelLabel, noticeOfCollection,
          openSourceLicenses, privacyPolicy, rightsTextView, termsOfService, toolbar, version,
          warrantyReturns);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:type/entry, so the message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
