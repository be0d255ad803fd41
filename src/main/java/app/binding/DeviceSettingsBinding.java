/*
 * Gives typed access to the fourteen child views of a device settings screen whose root is a
 * FrameLayout. There is no inflate method, so the caller must supply an already inflated view to
 * bind. bind looks up each child by ID in field order and builds the holder only once every lookup
 * succeeds. All fields are final, so a binding reflects the view tree as it was at bind time and
 * is never updated if children are later replaced.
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
import com.google.android.material.textfield.TextInputEditText;
import com.mirodor.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeviceSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires, while the
   * children are public final fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView copyDeviceId;

  @NonNull
  public final TextView deviceInfo;

  @NonNull
  public final SwitchMaterial disableBle;

  @NonNull
  public final TextView enableConsoleTextView;

  @NonNull
  public final TextView fakePushTextView;

  @NonNull
  public final SwitchMaterial makeDarwin;

  @NonNull
  public final SwitchMaterial mockLight;

  @NonNull
  public final SwitchMaterial mockRing;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearLayout trackingActiveContainer;

  @NonNull
  public final TextInputEditText trackingIntervalEditText;

  @NonNull
  public final TextView unpair;

  /**
   * Private, so instances come only from bind, which ensures every argument was found and is
   * non-null.
   */
  private DeviceSettingsBinding(@NonNull FrameLayout rootView, @NonNull TextView copyDeviceId,
      @NonNull TextView deviceInfo, @NonNull SwitchMaterial disableBle,
      @NonNull TextView enableConsoleTextView, @NonNull TextView fakePushTextView,
      @NonNull SwitchMaterial makeDarwin, @NonNull SwitchMaterial mockLight,
      @NonNull SwitchMaterial mockRing, @NonNull TextView name, @NonNull ProgressBar progressBar,
      @NonNull MaterialToolbar toolbar, @NonNull LinearLayout trackingActiveContainer,
      @NonNull TextInputEditText trackingIntervalEditText, @NonNull TextView unpair) {
    this.rootView = rootView;
    this.copyDeviceId = copyDeviceId;
    this.deviceInfo = deviceInfo;
    this.disableBle = disableBle;
    this.enableConsoleTextView = enableConsoleTextView;
    this.fakePushTextView = fakePushTextView;
    this.makeDarwin = makeDarwin;
    this.mockLight = mockLight;
    this.mockRing = mockRing;
    this.name = name;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.trackingActiveContainer = trackingActiveContainer;
    this.trackingIntervalEditText = trackingIntervalEditText;
    this.unpair = unpair;
  }

  /**
   * The covariant override returns the narrowed FrameLayout type instead of View, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its
    // resource name.
    int id;
    // A labeled block stands in for nested ifs: any failed lookup breaks out to the shared throw
    // below, and the return at its end is reached only when all fourteen lookups passed.
    missingId: {
      id = R.id.copy_device_id;
      TextView copyDeviceId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (copyDeviceId == null) {
        break missingId;
      }

      id = R.id.device_info;
      TextView deviceInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo == null) {
        break missingId;
      }

      id = R.id.disableBle;
      // The cast expects a SwitchMaterial at this ID, so a different widget type fails with
      // ClassCastException instead of the missing-view message.
      SwitchMaterial disableBle = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (disableBle == null) {
        break missingId;
      }

      id = R.id.enable_console_textview;
      TextView enableConsoleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (enableConsoleTextView == null) {
        break missingId;
      }

      id = R.id.fake_push_textview;
      TextView fakePushTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fakePushTextView == null) {
        break missingId;
      }

      id = R.id.makeDarwin;
      SwitchMaterial makeDarwin = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (makeDarwin == null) {
        break missingId;
      }

      id = R.id.mockLight;
      SwitchMaterial mockLight = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (mockLight == null) {
        break missingId;
      }

      id = R.id.mockRing;
      SwitchMaterial mockRing = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (mockRing == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tracking_active_container;
      LinearLayout trackingActiveContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (trackingActiveContainer == null) {
        break missingId;
      }

      id = R.id.tracking_interval_edit_text;
      TextInputEditText trackingIntervalEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (trackingIntervalEditText == null) {
        break missingId;
      }

      id = R.id.unpair;
      TextView unpair = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unpair == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a root that is not a
      // FrameLayout surfaces as ClassCastException only when no child is missing.
      return new DeviceSettingsBinding((FrameLayout) rootView, copyDeviceId, deviceInfo,
          disableBle, enableConsoleTextView, fakePushTextView, makeDarwin, mockLight, mockRing,
          name, progressBar, toolbar, trackingActiveContainer, trackingIntervalEditText, unpair);
    }
    // getResourceName gives the full package:type/entry form, so the message pinpoints which ID
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a layout that does not match this class fails at
    // bind time, not at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
