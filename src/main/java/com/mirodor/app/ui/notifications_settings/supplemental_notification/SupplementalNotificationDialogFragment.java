/*
 * Shows a non-cancelable Material alert dialog in which the user turns email and SMS supplemental
 * notifications on or off for one owner. The constructor sets up lazy delegates for
 * SupplementalNotificationViewModel and the navigation args. onCreateDialog inflates the binding,
 * subscribes to the view model's LiveData to drive switch states, visibility, clickability,
 * summaries, progress and toasts, and attaches listeners. It then passes the ownerId argument to
 * initView. A userTouched flag separates user changes from changes made by the observers.
 */
package com.mirodor.app.ui.notifications_settings.supplemental_notification;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.binding.DeliveryMethodsBinding;

import kotlin.Unit;
import kotlin.Lazy;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.mirodor.app.R;

public final class SupplementalNotificationDialogFragment extends Hilt_SupplementalNotificationDialogFragment {
  /**
   * Parses SupplementalNotificationDialogFragmentArgs from the fragment's arguments on the first
   * getArgs call.
   */
  private final androidx.navigation.NavArgsLazy argsDelegate;

  /**
   * Set in onCreateDialog and cleared in onDestroyView; requireBinding throws whenever it is null.
   */
  private DeliveryMethodsBinding binding;

  /**
   * Set by a touch on a switch or a click on its row, and cleared by the next checked-change
   * callback. This keeps setChecked calls from the LiveData observers from being sent back to the
   * view model.
   */
  private boolean userTouched;

  private final Lazy viewModelDelegate;

  public SupplementalNotificationDialogFragment() {
    // NONE gives an unsynchronized lazy; the owner it yields is this fragment, resolved on first
    // use.
    Lazy ownerProducer = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StoreOwnerSupplier(new FragmentSupplier(this)));
    // The store, extras and factory suppliers share ownerProducer, so all three resolve the same
    // owner; the null extras producer sends the extras lookup to that owner's defaults.
    Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SupplementalNotificationViewModel.class), new ViewModelStoreSupplier(ownerProducer), new CreationExtrasSupplier((kotlin.jvm.functions.Function0) null, ownerProducer), new ViewModelFactorySupplier(this, ownerProducer));
    this.viewModelDelegate = viewModelLazy;
    this.argsDelegate = new androidx.navigation.NavArgsLazy<>(Reflection.getOrCreateKotlinClass(SupplementalNotificationDialogFragmentArgs.class), new FragmentArgumentsSupplier(this));
  }

  private static final void onEmailCheckedChanged(SupplementalNotificationDialogFragment this$0, CompoundButton buttonView, boolean isChecked) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    // A change is forwarded only when a touch or row click came first, and the flag is reset
    // before forwarding. Example: the email LiveData emits true, setChecked(true) fires this
    // listener with userTouched false, and nothing is sent.
    if (this$0.userTouched) {
      this$0.userTouched = false;
      this$0.getViewModel().emailSwitchSettingChanged(this$0.requireBinding().emailEnabledSwitch.isChecked());
    }
  }

  private static final void onSmsCheckedChanged(SupplementalNotificationDialogFragment this$0, CompoundButton buttonView, boolean isChecked) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    // Uses the same gate as the email listener, but sends the SMS switch state.
    if (this$0.userTouched) {
      this$0.userTouched = false;
      this$0.getViewModel().smsSwitchSettingChanged(this$0.requireBinding().smsEnabledSwitch.isChecked());
    }
  }

  private static final boolean onEmailTouched(SupplementalNotificationDialogFragment this$0, View v, MotionEvent event) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.userTouched = true;
    // Returning false leaves the touch unconsumed, so the switch still handles it and toggles.
    return false;
  }

  private static final boolean onSmsTouched(SupplementalNotificationDialogFragment this$0, View v, MotionEvent event) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.userTouched = true;
    return false;
  }

  private static final void onSmsContainerClicked(SupplementalNotificationDialogFragment this$0, View view) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    // The flag is set before performClick toggles the switch, so the checked-change listener
    // treats the toggle as a user change.
    this$0.userTouched = true;
    this$0.requireBinding().smsEnabledSwitch.performClick();
  }

  private static final void onEmailContainerClicked(SupplementalNotificationDialogFragment this$0, View view) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.userTouched = true;
    this$0.requireBinding().emailEnabledSwitch.performClick();
  }

  private static final void dismissDialog(DialogInterface dialog, int id) {
    dialog.dismiss();
  }

  private final SupplementalNotificationDialogFragmentArgs getArgs() {
    return (SupplementalNotificationDialogFragmentArgs) this.argsDelegate.getValue();
  }

  private final DeliveryMethodsBinding requireBinding() {
    DeliveryMethodsBinding deliveryMethodsBinding = this.binding;
    // Throws NullPointerException when called before onCreateDialog or after onDestroyView.
    Intrinsics.checkNotNull(deliveryMethodsBinding);
    return deliveryMethodsBinding;
  }

  private final SupplementalNotificationViewModel getViewModel() {
    // The first call obtains the view model from this fragment's store through the lazy built in
    // the constructor.
    return (SupplementalNotificationViewModel) this.viewModelDelegate.getValue();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // The binding must exist before the observers below are registered, because every observer
    // goes through requireBinding.
    this.binding = DeliveryMethodsBinding.inflate(LayoutInflater.from(getContext()));
    // Each observer is tied to the fragment's own lifecycle, so it receives values only while the
    // fragment is at least started.
    getViewModel().getSwitchMessage().observe(this, new Observer<String>() {
      @Override
      public final void onChanged(String it) {
        Toast.makeText(SupplementalNotificationDialogFragment.this.requireContext(), it, Toast.LENGTH_SHORT).show();
      }
    });
    getViewModel().getEmailSwitchChecked().observe(this, new Observer<Boolean>() {
      @Override
      public final void onChanged(Boolean enabled) {
        SwitchCompat switchCompat = SupplementalNotificationDialogFragment.this.requireBinding().emailEnabledSwitch;
        // A null emission throws here, because the value is unboxed right after.
        Intrinsics.checkNotNullExpressionValue(enabled, "it");
        switchCompat.setChecked(enabled.booleanValue());
      }
    });
    getViewModel().getSmsSwitchChecked().observe(this, new Observer<Boolean>() {
      @Override
      public final void onChanged(Boolean enabled) {
        SwitchCompat switchCompat = SupplementalNotificationDialogFragment.this.requireBinding().smsEnabledSwitch;
        Intrinsics.checkNotNullExpressionValue(enabled, "it");
        switchCompat.setChecked(enabled.booleanValue());
      }
    });
    LiveData progressVisible = getViewModel().getSwitchInProgress();
    final class ProgressVisibilityUpdater extends Lambda implements kotlin.jvm.functions.Function1 {
      ProgressVisibilityUpdater() {
        super(1);
      }

      public final void update(Boolean visible) {
        View progressBar = requireBinding().progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
        Intrinsics.checkNotNullExpressionValue(visible, "it");
        // True shows the progress bar; false sets it to GONE, which also frees its layout space.
        progressBar.setVisibility(visible.booleanValue() ? View.VISIBLE : View.GONE);
      }

      @Override
      public Object invoke(Object value) {
        update((Boolean) value);
        return Unit.INSTANCE;
      }
    }
    // Each update class is wrapped in a FunctionObserver; its invoke casts the value, updates the
    // binding and returns Unit.
    kotlin.jvm.functions.Function1 progressObserver = new ProgressVisibilityUpdater();
    progressVisible.observe(this, new FunctionObserver(progressObserver));
    LiveData clickableState = getViewModel().isSwitchReady();
    final class ClickableStateUpdater extends Lambda implements kotlin.jvm.functions.Function1 {
      ClickableStateUpdater() {
        super(1);
      }

      public final void update(Boolean clickable) {
        View emailContainer = requireBinding().emailContainer;
        Intrinsics.checkNotNullExpressionValue(clickable, "it");
        // Both rows and both switches are enabled or disabled together, so neither setting can be
        // changed while isSwitchReady is false.
        emailContainer.setClickable(clickable);
        requireBinding().emailEnabledSwitch.setClickable(clickable);
        requireBinding().smsContainer.setClickable(clickable);
        requireBinding().smsEnabledSwitch.setClickable(clickable);
      }

      @Override
      public Object invoke(Object value) {
        update((Boolean) value);
        return Unit.INSTANCE;
      }
    }
    kotlin.jvm.functions.Function1 clickableObserver = new ClickableStateUpdater();
    clickableState.observe(this, new FunctionObserver(clickableObserver));
    LiveData emailContainerVisible = getViewModel().getEmailAllowed();
    final class ContainerVisibilityUpdater extends Lambda implements kotlin.jvm.functions.Function1 {
      ContainerVisibilityUpdater() {
        super(1);
      }

      public final void update(Boolean visible) {
        View emailContainer = requireBinding().emailContainer;
        Intrinsics.checkNotNullExpressionValue(emailContainer, "binding.emailContainer");
        Intrinsics.checkNotNullExpressionValue(visible, "it");
        // The email row and the email switch are shown or hidden together, following
        // getEmailAllowed.
        emailContainer.setVisibility(visible.booleanValue() ? View.VISIBLE : View.GONE);
        View emailEnabledSwitch = requireBinding().emailEnabledSwitch;
        Intrinsics.checkNotNullExpressionValue(emailEnabledSwitch, "binding.emailEnabledSwitch");
        emailEnabledSwitch.setVisibility(visible.booleanValue() ? View.VISIBLE : View.GONE);
      }

      @Override
      public Object invoke(Object value) {
        update((Boolean) value);
        return Unit.INSTANCE;
      }
    }
    kotlin.jvm.functions.Function1 containerObserver = new ContainerVisibilityUpdater();
    emailContainerVisible.observe(this, new FunctionObserver(containerObserver));
    LiveData emailText = getViewModel().getEmailText();
    final class EmailTextUpdater extends Lambda implements kotlin.jvm.functions.Function1 {
      EmailTextUpdater() {
        super(1);
      }

      public final void update(String text) {
        requireBinding().emailSummary.setText(text);
      }

      @Override
      public Object invoke(Object value) {
        update((String) value);
        return Unit.INSTANCE;
      }
    }
    kotlin.jvm.functions.Function1 emailTextObserver = new EmailTextUpdater();
    emailText.observe(this, new FunctionObserver(emailTextObserver));
    LiveData smsSwitchVisible = getViewModel().getSmsAllowed();
    final class SmsSwitchVisibilityUpdater extends Lambda implements kotlin.jvm.functions.Function1 {
      SmsSwitchVisibilityUpdater() {
        super(1);
      }

      public final void update(Boolean visible) {
        View smsEnabledSwitch = requireBinding().smsEnabledSwitch;
        Intrinsics.checkNotNullExpressionValue(smsEnabledSwitch, "binding.smsEnabledSwitch");
        Intrinsics.checkNotNullExpressionValue(visible, "it");
        smsEnabledSwitch.setVisibility(visible.booleanValue() ? View.VISIBLE : View.GONE);
        View smsContainer = requireBinding().smsContainer;
        Intrinsics.checkNotNullExpressionValue(smsContainer, "binding.smsContainer");
        // The SMS container follows the SMS flag, as the email views follow the email flag.
        smsContainer.setVisibility(!visible.booleanValue() ? View.GONE : View.VISIBLE);
      }

      @Override
      public Object invoke(Object value) {
        update((Boolean) value);
        return Unit.INSTANCE;
      }
    }
    kotlin.jvm.functions.Function1 smsSwitchObserver = new SmsSwitchVisibilityUpdater();
    smsSwitchVisible.observe(this, new FunctionObserver(smsSwitchObserver));
    LiveData smsText = getViewModel().getPhoneNumberText();
    final class SmsTextUpdater extends Lambda implements kotlin.jvm.functions.Function1 {
      SmsTextUpdater() {
        super(1);
      }

      public final void update(String text) {
        requireBinding().smsSummary.setText(text);
      }

      @Override
      public Object invoke(Object value) {
        update((String) value);
        return Unit.INSTANCE;
      }
    }
    kotlin.jvm.functions.Function1 smsTextObserver = new SmsTextUpdater();
    smsText.observe(this, new FunctionObserver(smsTextObserver));
    // The checked-change listeners ignore changes unless userTouched is set, so values that the
    // observers above push into the switches are not echoed back.
    requireBinding().emailEnabledSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onEmailCheckedChanged(this, buttonView, isChecked));
    requireBinding().smsEnabledSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onSmsCheckedChanged(this, buttonView, isChecked));
    // The touch listeners run before the switch's own handling toggles it, so the flag is already
    // set when the checked-change callback fires.
    requireBinding().emailEnabledSwitch.setOnTouchListener((v, event) -> onEmailTouched(this, v, event));
    requireBinding().smsEnabledSwitch.setOnTouchListener((v, event) -> onSmsTouched(this, v, event));
    requireBinding().smsContainer.setOnClickListener(view -> onSmsContainerClicked(this, view));
    requireBinding().emailContainer.setOnClickListener(view -> onEmailContainerClicked(this, view));
    SupplementalNotificationViewModel viewModel = getViewModel();
    // The ownerId comes from the navigation args and must be non-null before it is passed to
    // initView.
    String ownerId = getArgs().getOwnerId();
    Intrinsics.checkNotNullExpressionValue(ownerId, "args.ownerId");
    viewModel.initView(ownerId);
    // Because the dialog is not cancelable, back presses and outside taps leave it open, and only
    // the Close button dismisses it.
    AlertDialog dialog = new MaterialAlertDialogBuilder(requireActivity()).setTitle(R.string.supplemental_notification_title).setView(requireBinding().getRoot()).setMessage(R.string.supplemental_notification_message).setCancelable(false).setPositiveButton(com.mirodor.app.R.string.close, (dialogInterface, which) -> dismissDialog(dialogInterface, which)).create();
    Intrinsics.checkNotNullExpressionValue(dialog, "MaterialAlertDialogBuild\u2026                .create()");
    return dialog;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping the binding releases the dialog views; any later requireBinding call throws.
    this.binding = null;
  }
}
