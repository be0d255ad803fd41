/*
 * Gives typed access to a developer options screen rooted in a FrameLayout: ten switches, four
 * text rows, a list, a progress bar, a spinner and a toolbar. The static bind method checks
 * eighteen child ids in declaration order and throws NullPointerException naming the first one not
 * found. Only after every lookup succeeds does it cast the root and call the private constructor.
 * The class has no inflate method, so bind needs a root view that already exists.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mirodor.app.R;

public final class DeveloperOptionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Its id, R.id.devOptionsEnableTestMode, is camel case, unlike the devoptions_ snake case ids of
   * every other view here; the field name follows the id, hence the capital O.
   */
  @NonNull
  public final SwitchMaterial devOptionsEnableTestMode;

  @NonNull
  public final SwitchMaterial devoptionsAddDarwinDevice;

  @NonNull
  public final SwitchMaterial devoptionsBleAutofix;

  @NonNull
  public final SwitchMaterial devoptionsBleDisableBitWakeup;

  @NonNull
  public final SwitchMaterial devoptionsBleDisabled;

  @NonNull
  public final SwitchMaterial devoptionsDisableBleFiltering;

  /**
   * Typed TextView, so any TextView subclass under this id passes the lookup, including buttons
   * and switches.
   */
  @NonNull
  public final TextView devoptionsForceFetchFf;

  @NonNull
  public final SwitchMaterial devoptionsFwOneshotsDisabled;

  @NonNull
  public final TextView devoptionsLaunchLogcat;

  @NonNull
  public final SwitchMaterial devoptionsPersistentExitRing;

  @NonNull
  public final TextView devoptionsSendCrash;

  @NonNull
  public final TextView devoptionsSendRemoteLog;

  @NonNull
  public final SwitchMaterial devoptionsServerSwitch;

  @NonNull
  public final SwitchMaterial devoptionsTurnOffBleAdvertising;

  /**
   * A RecyclerView despite the listview in its id and name; the layout must declare a RecyclerView
   * or a subclass of it.
   */
  @NonNull
  public final RecyclerView mirodorListview;

  /**
   * Bound from R.id.progress_bar, not from the R.id.progressBar id used by AccountSettingsBinding.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The platform Spinner; an AppCompatSpinner also matches, since it extends Spinner.
   */
  @NonNull
  public final Spinner soundTypeSpinner;

  /**
   * Declared as MaterialToolbar, so a plain appcompat Toolbar under R.id.toolbar throws
   * ClassCastException instead of producing the missing-view error.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, and only reached from bind after every argument has passed its null check.
   */
  private DeveloperOptionsBinding(@NonNull FrameLayout rootView,
      @NonNull SwitchMaterial devOptionsEnableTestMode,
      @NonNull SwitchMaterial devoptionsAddDarwinDevice,
      @NonNull SwitchMaterial devoptionsBleAutofix,
      @NonNull SwitchMaterial devoptionsBleDisableBitWakeup,
      @NonNull SwitchMaterial devoptionsBleDisabled,
      @NonNull SwitchMaterial devoptionsDisableBleFiltering,
      @NonNull TextView devoptionsForceFetchFf,
      @NonNull SwitchMaterial devoptionsFwOneshotsDisabled,
      @NonNull TextView devoptionsLaunchLogcat,
      @NonNull SwitchMaterial devoptionsPersistentExitRing,
      @NonNull TextView devoptionsSendCrash, @NonNull TextView devoptionsSendRemoteLog,
      @NonNull SwitchMaterial devoptionsServerSwitch,
      @NonNull SwitchMaterial devoptionsTurnOffBleAdvertising,
      @NonNull RecyclerView mirodorListview, @NonNull ProgressBar progressBar,
      @NonNull Spinner soundTypeSpinner, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.devOptionsEnableTestMode = devOptionsEnableTestMode;
    this.devoptionsAddDarwinDevice = devoptionsAddDarwinDevice;
    this.devoptionsBleAutofix = devoptionsBleAutofix;
    this.devoptionsBleDisableBitWakeup = devoptionsBleDisableBitWakeup;
    this.devoptionsBleDisabled = devoptionsBleDisabled;
    this.devoptionsDisableBleFiltering = devoptionsDisableBleFiltering;
    this.devoptionsForceFetchFf = devoptionsForceFetchFf;
    this.devoptionsFwOneshotsDisabled = devoptionsFwOneshotsDisabled;
    this.devoptionsLaunchLogcat = devoptionsLaunchLogcat;
    this.devoptionsPersistentExitRing = devoptionsPersistentExitRing;
    this.devoptionsSendCrash = devoptionsSendCrash;
    this.devoptionsSendRemoteLog = devoptionsSendRemoteLog;
    this.devoptionsServerSwitch = devoptionsServerSwitch;
    this.devoptionsTurnOffBleAdvertising = devoptionsTurnOffBleAdvertising;
    this.mirodorListview = mirodorListview;
    this.progressBar = progressBar;
    this.soundTypeSpinner = soundTypeSpinner;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout given to bind, not one of the looked-up children.
    return rootView;
  }

  /**
   * Builds a new binding on each call; the fields hold references to the views in the tree, so two
   * bindings of the same root point at the same widgets.
   */
  @NonNull
  public static DeveloperOptionsBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first view that is missing.
    int id;
    missingId: {
      // Each block assigns id before its lookup, so a break leaves id naming the view just found
      // missing; doing a lookup before its assignment would report the previous id instead.
      id = R.id.devOptionsEnableTestMode;
      SwitchMaterial devOptionsEnableTestMode = ViewBindings.findChildViewById(rootView, id);
      if (devOptionsEnableTestMode == null) {
        break missingId;
      }

      id = R.id.devoptions_add_darwin_device;
      SwitchMaterial devoptionsAddDarwinDevice = ViewBindings.findChildViewById(rootView, id);
      if (devoptionsAddDarwinDevice == null) {
        break missingId;
      }

      id = R.id.devoptions_ble_autofix;
      SwitchMaterial devoptionsBleAutofix = ViewBindings.findChildViewById(rootView, id);
      if (devoptionsBleAutofix == null) {
        break missingId;
      }

      id = R.id.devoptions_ble_disable_bit_wakeup;
      SwitchMaterial devoptionsBleDisableBitWakeup = ViewBindings.findChildViewById(rootView, id);
      if (devoptionsBleDisableBitWakeup == null) {
        break missingId;
      }

      id = R.id.devoptions_ble_disabled;
      SwitchMaterial devoptionsBleDisabled = ViewBindings.findChildViewById(rootView, id);
      if (devoptionsBleDisabled == null) {
        break missingId;
      }

      id = R.id.devoptions_disable_ble_filtering;
      SwitchMaterial devoptionsDisableBleFiltering = ViewBindings.findChildViewById(rootView, id);
      if (devoptionsDisableBleFiltering == null) {
        break missingId;
      }

      // Lookup order follows the field declarations and implies no dependency between views: if
      // both devoptions_force_fetch_ff and toolbar are absent, only devoptions_force_fetch_ff
      // appears in the message.
      id = R.id.devoptions_force_fetch_ff;
      TextView devoptionsForceFetchFf = ViewBindings.findChildViewById(rootView, id);
      if (devoptionsForceFetchFf == null) {
        break missingId;
      }

      id = R.id.devoptions_fw_oneshots_disabled;
      SwitchMaterial devoptionsFwOneshotsDisabled = ViewBindings.findChildViewById(rootView, id);
      if (devoptionsFwOneshotsDisabled == null) {
        break missingId;
      }

      id = R.id.devoptions_launch_logcat;
      TextView devoptionsLaunchLogcat = ViewBindings.findChildViewById(rootView, id);
      if (devoptionsLaunchLogcat == null) {
        break missingId;
      }

      id = R.id.devoptions_persistent_exit_ring;
      SwitchMaterial devoptionsPersistentExitRing = ViewBindings.findChildViewById(rootView, id);
      if (devoptionsPersistentExitRing == null) {
        break missingId;
      }

      id = R.id.devoptions_send_crash;
      TextView devoptionsSendCrash = ViewBindings.findChildViewById(rootView, id);
      if (devoptionsSendCrash == null) {
        break missingId;
      }

      id = R.id.devoptions_send_remote_log;
      TextView devoptionsSendRemoteLog = ViewBindings.findChildViewById(rootView, id);
      if (devoptionsSendRemoteLog == null) {
        break missingId;
      }

      id = R.id.devoptions_server_switch;
      SwitchMaterial devoptionsServerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (devoptionsServerSwitch == null) {
        break missingId;
      }

      id = R.id.devoptions_turn_off_ble_advertising;
      SwitchMaterial devoptionsTurnOffBleAdvertising = ViewBindings.findChildViewById(rootView, id);
      if (devoptionsTurnOffBleAdvertising == null) {
        break missingId;
      }

      id = R.id.mirodor_listview;
      RecyclerView mirodorListview = ViewBindings.findChildViewById(rootView, id);
      if (mirodorListview == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sound_type_spinner;
      Spinner soundTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (soundTypeSpinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The FrameLayout cast is the last step, so a root of another class is detected only when
      // all eighteen children were found, and then as ClassCastException rather than
      // NullPointerException.
      return new DeveloperOptionsBinding((FrameLayout) rootView, devOptionsEnableTestMode,
          devoptionsAddDarwinDevice, devoptionsBleAutofix, devoptionsBleDisableBitWakeup,
          devoptionsBleDisabled, devoptionsDisableBleFiltering, devoptionsForceFetchFf,
          devoptionsFwOneshotsDisabled, devoptionsLaunchLogcat, devoptionsPersistentExitRing,
          devoptionsSendCrash, devoptionsSendRemoteLog, devoptionsServerSwitch,
          devoptionsTurnOffBleAdvertising, mirodorListview, progressBar, soundTypeSpinner, toolbar);
    }
    // For example, when only the spinner is absent, id still holds R.id.sound_type_spinner from
    // the block that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
