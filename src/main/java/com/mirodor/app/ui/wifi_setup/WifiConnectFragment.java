/*
 * Runs the connect step of Wi-Fi setup. A fragment-scoped WifiConnectViewModel drives three status
 * rows, loaders, toasts and navigation events. A WifiSharedViewModel scoped to the
 * wifi_setup_nav_graph back stack entry supplies the inputs for startSetup and receives the
 * resulting credential. Timeout and retry events open the error screen with pwError false or true,
 * and the setup-complete event either pops back through navigateAfterDisconnect or moves on to the
 * fence intro screen. A finish event opens a confirm dialog whose Yes opens a forget-place dialog,
 * and system back opens a leave dialog.
 */
package com.mirodor.app.ui.wifi_setup;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.AppCompatCheckBox;

import app.binding.WifiConnectBinding;
import app.settings.NavExtensionsKt;

import com.github.ybq.android.spinkit.SpinKitView;
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity;

import com.mirodor.util.SnackbarUtils;

import galrivik.model.TrustedPlaceWithDevicesModel;

import app.config.model.WifiCredentialEntity;

import kotlin.jvm.internal.Intrinsics;
import com.mirodor.app.R;

public final class WifiConnectFragment extends WifiConnectBaseFragment {

  /**
   * View binding, non-null only from onCreateView until onDestroyView; getBinding fails outside
   * that window.
   */
  private WifiConnectBinding binding;

  /**
   * Resolves WifiSharedViewModel from the wifi_setup_nav_graph back stack entry, so every fragment
   * using that entry gets the same instance and its state outlives this screen.
   */
  private final kotlin.Lazy sharedViewModelLazy;

  /**
   * Resolves WifiConnectViewModel from this fragment's own ViewModelStore, so it survives
   * configuration changes but not the final removal of this fragment.
   */
  private final kotlin.Lazy connectViewModelLazy;

  public WifiConnectFragment() {
    final int wifiSetupNavGraphId = com.mirodor.app.R.id.wifi_setup_nav_graph;
    // Lazy so that findNavController runs on first use of the shared ViewModel rather than in the
    // constructor, when the fragment has no NavController yet.
    final kotlin.Lazy backStackEntry = kotlin.LazyKt.lazy(new BackStackEntryProvider(this, wifiSetupNavGraphId));
    // Store, extras and factory all read this same backStackEntry Lazy, so the entry is looked up
    // at most once.
    final BackStackEntryStoreProvider backStackEntryStoreProvider = new BackStackEntryStoreProvider(backStackEntry, null);
    // The extras producer is null, so CreationExtrasProvider always falls back to the owner's
    // default extras; the factory is the Hilt one built against the activity and the entry.
    final kotlin.Lazy sharedViewModelDelegate = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WifiSharedViewModel.class), backStackEntryStoreProvider, new CreationExtrasProvider(null, backStackEntry), new BackStackEntryFactoryProvider(this, backStackEntry, null));
    this.sharedViewModelLazy = sharedViewModelDelegate;
    // LazyThreadSafetyMode.NONE skips locking, so this Lazy must be read from one thread only.
    final kotlin.Lazy connectViewModelOwner = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(new FragmentProvider(this)));
    final ViewModelStoreProvider viewModelStoreProvider = new ViewModelStoreProvider(connectViewModelOwner);
    final CreationExtrasProvider creationExtrasProvider = new CreationExtrasProvider(null, connectViewModelOwner);
    // The factory comes from the owner's default when it provides one, else from this fragment.
    final kotlin.Lazy connectViewModelDelegate = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WifiConnectViewModel.class), viewModelStoreProvider, creationExtrasProvider, new ViewModelFactoryProvider(this, connectViewModelOwner));
    this.connectViewModelLazy = connectViewModelDelegate;
  }

  /**
   * Acts only while setup is not complete. It tries galriVikManageFragment with false first.
   * Only if that returns false does it try wifiStartFragment with true. When setup is complete
   * nothing happens and the screen stays.
   */
  private final void navigateAfterDisconnect() {
    // Reads the Lazy directly rather than through getSharedViewModel; both give the same instance.
    boolean setupComplete = ((WifiSharedViewModel) this.sharedViewModelLazy.getValue()).isSetupComplete();
    if (!setupComplete) {
      final int actionId = com.mirodor.app.R.id.galriVikManageFragment;
      boolean clearDest = false;
      // popBackStack returns false when galriVikManageFragment is not on the back stack, and that
      // false is what selects the fallback.
      if (!androidx.navigation.fragment.FragmentKt.findNavController(this).popBackStack(actionId, clearDest)) {
        // Inclusive true removes wifiStartFragment as well, leaving the destination below it on
        // top.
        androidx.navigation.fragment.FragmentKt.findNavController(this).popBackStack(com.mirodor.app.R.id.wifiStartFragment, true);
      }
    }
  }

  /**
   * Throws via checkNotNull if called while no view exists, for example from a callback that
   * outlives the view.
   */
  private final WifiConnectBinding getBinding() {
    final WifiConnectBinding binding = this.binding;
    Intrinsics.checkNotNull(binding);
    return binding;
  }

  private final WifiSharedViewModel getSharedViewModel() {
    return (WifiSharedViewModel) this.sharedViewModelLazy.getValue();
  }

  private final WifiConnectViewModel getConnectViewModel() {
    return (WifiConnectViewModel) this.connectViewModelLazy.getValue();
  }

  /**
   * pwError is true when it comes from the retry event and false when it comes from the timeout
   * event; it becomes the error screen's argument.
   */
  private final void navigateToErrorFragment(final boolean pwError) {
    final WifiConnectFragmentDirections.ActionWifiConnectFragmentToWifiErrorFragment action = WifiConnectFragmentDirections.toWifiErrorFragment(pwError);
    Intrinsics.checkNotNullExpressionValue(action, "actionWifiConnectFragmen\u2026ifiErrorFragment(pwError)");
    NavExtensionsKt.navigateIfDestinationExists$default(androidx.navigation.fragment.FragmentKt.findNavController(this), action, null, 2, null);
  }

  private final void showLeaveDialog() {
    // Created before it is configured so that the Cancel lambda can capture this dialog instance
    // and dismiss it.
    final androidx.appcompat.app.AlertDialog alertDialog = new com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext()).create();
    Intrinsics.checkNotNullExpressionValue(alertDialog, "MaterialAlertDialogBuild\u2026equireContext()).create()");
    alertDialog.setTitle(getString(R.string.wifi_leave_title));
    alertDialog.setMessage(getString(R.string.wifi_leave_message));
    // "Yes" leaves the flow, and
    // "Cancel" only dismisses.
    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", (dialogInterface, which) -> onLeaveConfirmed(this, dialogInterface, which));
    alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Cancel", (dialogInterface, which) -> dismissLeaveDialog(alertDialog, dialogInterface, which));
    alertDialog.show();
  }

  /**
   * The message is a fixed text when fromFlow is true, else a formatted one naming the selected
   * place twice. For a place named Home both arguments are Home; with no place, entity or name
   * they fall back to two different phrases.
   */
  private final void showForgetPlaceDialog(final boolean fromFlow) {
    final com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext());
    builder.setTitle(getString(R.string.wifi_forget_place_title));
    // Not cancelable: back press or an outside tap cannot close it, so the user must pick one of
    // the two buttons.
    builder.setCancelable(false);
    // Only confirming reaches confirmForget(true) on the connect ViewModel; cancelling does
    // nothing further.
    builder.setPositiveButton(getString(R.string.wifi_forget_confirm), (dialogInterface, which) -> onForgetConfirmed(this, dialogInterface, which));
    builder.setNegativeButton(getString(R.string.wifi_forget_cancel), (dialogInterface, which) -> onForgetCancelled(dialogInterface, which));
    String message;
    if (fromFlow) {
      message = getString(R.string.wifi_forget_place_from_flow_message);
    } else {
      final Object[] formatArgs = new Object[2];
      final TrustedPlaceWithDevicesModel selectedPlace = getSharedViewModel().getSelectedPlace();
      TrustedPlaceEntity placeEntity;
      String placeName;
      // Each null in the chain (no selected place, no trustedPlace, no name) leads to the same
      // fallback.
      if (selectedPlace == null || (placeEntity = selectedPlace.trustedPlace) == null || (placeName = placeEntity.getName()) == null) {
        placeName = "this Trusted Place";
      }
      formatArgs[0] = placeName;
      // This second lookup repeats the first; only the fallback text differs, by the added word
      // "at".
      final TrustedPlaceWithDevicesModel selectedPlaceAgain = getSharedViewModel().getSelectedPlace();
      TrustedPlaceEntity placeEntityAgain;
      String placeNameAgain;
      if (selectedPlaceAgain == null || (placeEntityAgain = selectedPlaceAgain.trustedPlace) == null || (placeNameAgain = placeEntityAgain.getName()) == null) {
        placeNameAgain = "at this Trusted Place";
      }
      formatArgs[1] = placeNameAgain;
      // getString with format args substitutes the two values into wifi_forget_place_message in
      // order.
      message = getString(R.string.wifi_forget_place_message, formatArgs);
    }
    builder.setMessage(message);
    builder.create().show();
  }

  /**
   * fromFlow picks both the title and the message. Yes hands fromFlow on to the forget-place
   * dialog, and No clears pending events and leaves through navigateAfterDisconnect.
   */
  private final void showConfirmDialog(final boolean fromFlow) {
    final com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext());
    builder.setTitle(getString(fromFlow ? R.string.wifi_confirm_from_flow_title : R.string.wifi_confirm_title));
    // Not cancelable, so only Yes or No can close it.
    builder.setCancelable(false);
    builder.setPositiveButton(getString(R.string.wifi_confirm_yes), (dialogInterface, which) -> onConfirmAccepted(this, fromFlow, dialogInterface, which));
    builder.setNegativeButton(getString(R.string.wifi_confirm_no), (dialogInterface, which) -> onConfirmDeclined(this, dialogInterface, which));
    builder.setMessage(getString(fromFlow ? R.string.wifi_confirm_from_flow_message : R.string.wifi_confirm_message));
    builder.create().show();
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // attachToParent is false because the fragment manager adds the returned root to container
    // itself.
    this.binding = WifiConnectBinding.inflate(inflater, container, false);
    return getBinding().getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping the binding releases the destroyed view hierarchy while the fragment instance may
    // live on in the back stack.
    this.binding = null;
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // Every observer uses the view lifecycle owner. They are removed when the view is destroyed
    // and added afresh on the next onViewCreated, without duplicates.
    this.getConnectViewModel().getConnectingStateLive().observe(this.getViewLifecycleOwner(), new androidx.lifecycle.Observer<Boolean>() {
      public final void onChanged(final Boolean it) {
        final SpinKitView sendingLoadingAnimation = WifiConnectFragment.this.getBinding().sendingLoadingAnimation;
        Intrinsics.checkNotNullExpressionValue(sendingLoadingAnimation, "binding.sendingLoadingAnimation");
        // A null Boolean fails this check before it can be unboxed.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        SnackbarUtils.setVisible(sendingLoadingAnimation, it);
      }
    });
    // Row mapping goes by the LiveData used, not by the step numbers. The sending row takes step1
    // icon and step2 enabled, color and text. The connecting row takes status text and step3. The
    // internet row takes progress-visible, completion and primary-enabled. Integer values are
    // resource ids resolved against requireContext().
    this.getConnectViewModel().getStep1IconLive().observe(this.getViewLifecycleOwner(), new androidx.lifecycle.Observer<Integer>() {
      public final void onChanged(final Integer it) {
        final AppCompatCheckBox sendingCheckbox = WifiConnectFragment.this.getBinding().sendingCheckbox;
        // intValue throws NullPointerException if the LiveData holds null.
        sendingCheckbox.setButtonDrawable(androidx.core.content.ContextCompat.getDrawable(WifiConnectFragment.this.requireContext(), it.intValue()));
      }
    });
    this.getConnectViewModel().getStep2EnabledLive().observe(this.getViewLifecycleOwner(), new androidx.lifecycle.Observer<Boolean>() {
      public final void onChanged(final Boolean it) {
        final CompoundButton sendingCheckbox = WifiConnectFragment.this.getBinding().sendingCheckbox;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        sendingCheckbox.setChecked(it);
      }
    });
    this.getConnectViewModel().getStep2IconLive().observe(this.getViewLifecycleOwner(), new androidx.lifecycle.Observer<Integer>() {
      public final void onChanged(final Integer it) {
        final TextView sendingCheckbox = WifiConnectFragment.this.getBinding().sendingCheckbox;
        // The Integer is resolved with getColor, so it must be a color resource id, not an ARGB
        // value.
        sendingCheckbox.setTextColor(androidx.core.content.ContextCompat.getColor(WifiConnectFragment.this.requireContext(), it.intValue()));
      }
    });
    this.getConnectViewModel().getStep2TextLive().observe(this.getViewLifecycleOwner(), new androidx.lifecycle.Observer<String>() {
      public final void onChanged(final String it) {
        // setText(null) on a TextView shows empty text rather than failing.
        WifiConnectFragment.this.getBinding().sendingCheckbox.setText(it);
      }
    });
    this.getConnectViewModel().getStatusTextLive().observe(this.getViewLifecycleOwner(), new androidx.lifecycle.Observer<String>() {
      public final void onChanged(final String it) {
        WifiConnectFragment.this.getBinding().connectingCheckbox.setText(it);
      }
    });
    this.getConnectViewModel().getStep3VisibleLive().observe(this.getViewLifecycleOwner(), new androidx.lifecycle.Observer<Boolean>() {
      public final void onChanged(final Boolean it) {
        final CompoundButton connectingCheckbox = WifiConnectFragment.this.getBinding().connectingCheckbox;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        connectingCheckbox.setChecked(it);
      }
    });
    this.getConnectViewModel().getStep3EnabledLive().observe(this.getViewLifecycleOwner(), new androidx.lifecycle.Observer<Boolean>() {
      public final void onChanged(final Boolean it) {
        final SpinKitView connectingLoadingAnimation = WifiConnectFragment.this.getBinding().connectingLoadingAnimation;
        Intrinsics.checkNotNullExpressionValue(connectingLoadingAnimation, "binding.connectingLoadingAnimation");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        SnackbarUtils.setVisible(connectingLoadingAnimation, it);
      }
    });
    this.getConnectViewModel().getStep3IconLive().observe(this.getViewLifecycleOwner(), new androidx.lifecycle.Observer<Integer>() {
      public final void onChanged(final Integer it) {
        final AppCompatCheckBox connectingCheckbox = WifiConnectFragment.this.getBinding().connectingCheckbox;
        connectingCheckbox.setButtonDrawable(androidx.core.content.ContextCompat.getDrawable(WifiConnectFragment.this.requireContext(), it.intValue()));
      }
    });
    this.getConnectViewModel().getStep3ColorLive().observe(this.getViewLifecycleOwner(), new androidx.lifecycle.Observer<Integer>() {
      public final void onChanged(final Integer it) {
        final TextView connectingCheckbox = WifiConnectFragment.this.getBinding().connectingCheckbox;
        connectingCheckbox.setTextColor(androidx.core.content.ContextCompat.getColor(WifiConnectFragment.this.requireContext(), it.intValue()));
      }
    });
    this.getConnectViewModel().getProgressVisibleLive().observe(this.getViewLifecycleOwner(), new androidx.lifecycle.Observer<Boolean>() {
      public final void onChanged(final Boolean it) {
        final SpinKitView internetLoadingAnimation = WifiConnectFragment.this.getBinding().internetLoadingAnimation;
        Intrinsics.checkNotNullExpressionValue(internetLoadingAnimation, "binding.internetLoadingAnimation");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        SnackbarUtils.setVisible(internetLoadingAnimation, it);
      }
    });
    // This Integer is passed to getDrawable, so it must be a drawable resource id.
    this.getConnectViewModel().getCompletionIconLive().observe(this.getViewLifecycleOwner(), new androidx.lifecycle.Observer<Integer>() {
      public final void onChanged(final Integer it) {
        final AppCompatCheckBox internetCheckbox = WifiConnectFragment.this.getBinding().internetCheckbox;
        internetCheckbox.setButtonDrawable(androidx.core.content.ContextCompat.getDrawable(WifiConnectFragment.this.requireContext(), it.intValue()));
      }
    });
    this.getConnectViewModel().getPrimaryEnabledLive().observe(this.getViewLifecycleOwner(), new androidx.lifecycle.Observer<Boolean>() {
      public final void onChanged(final Boolean it) {
        final CompoundButton internetCheckbox = WifiConnectFragment.this.getBinding().internetCheckbox;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        internetCheckbox.setChecked(it);
      }
    });
    this.getConnectViewModel().getCompletionColorLive().observe(this.getViewLifecycleOwner(), new androidx.lifecycle.Observer<Integer>() {
      public final void onChanged(final Integer it) {
        final TextView internetCheckbox = WifiConnectFragment.this.getBinding().internetCheckbox;
        internetCheckbox.setTextColor(androidx.core.content.ContextCompat.getColor(WifiConnectFragment.this.requireContext(), it.intValue()));
      }
    });
    this.getConnectViewModel().getCompletionTextLive().observe(this.getViewLifecycleOwner(), new androidx.lifecycle.Observer<String>() {
      public final void onChanged(final String it) {
        WifiConnectFragment.this.getBinding().internetCheckbox.setText(it);
      }
    });
    // Local Function1 adapters: invoke casts the value to Boolean, ignores it and returns Unit, so
    // only the LiveData they observe decides pwError.
    final class TimeoutEventHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
      TimeoutEventHandler() {
        super(1);
      }

      public final void onEvent(Boolean it) {
        navigateToErrorFragment(false);
      }

      @Override
      public Object invoke(Object p1) {
        onEvent((Boolean) p1);
        return kotlin.Unit.INSTANCE;
      }
    }
    // Wrapped in ObserverFunctionWrapper to turn the Function1 into an Observer.
    this.getConnectViewModel().getTimeoutEventLive().observe(this.getViewLifecycleOwner(), new ObserverFunctionWrapper(new TimeoutEventHandler()));
    final class RetryEventHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
      RetryEventHandler() {
        super(1);
      }

      public final void onEvent(Boolean it) {
        navigateToErrorFragment(true);
      }

      @Override
      public Object invoke(Object p1) {
        onEvent((Boolean) p1);
        return kotlin.Unit.INSTANCE;
      }
    }
    // Unlike timeout, retry goes to the error screen with pwError true.
    this.getConnectViewModel().getRetryEventLive().observe(this.getViewLifecycleOwner(), new ObserverFunctionWrapper(new RetryEventHandler()));
    this.getConnectViewModel().getSetupCompleteEventLive().observe(this.getViewLifecycleOwner(), new androidx.lifecycle.Observer<WifiCredentialEntity>() {
      public final void onChanged(final WifiCredentialEntity wifiCredentialEntity) {
        // The credential is stored in the shared ViewModel before any navigation, so it is already
        // set when this fragment leaves.
        WifiConnectFragment.this.getSharedViewModel().getPendingEvents().setValue(wifiCredentialEntity);
        boolean setupComplete = WifiConnectFragment.this.getSharedViewModel().isSetupComplete();
        // Trace of the cases: when setup is complete, navigateAfterDisconnect is called but pops
        // nothing. When setup is not complete and connection mode is on, it pops back. When setup
        // is not complete and connection mode is off, it goes forward to the fence intro screen.
        if(setupComplete || WifiConnectFragment.this.getConnectViewModel().isConnectionMode()) {
          WifiConnectFragment.this.navigateAfterDisconnect();
        } else {
          // The fence intro action receives getSetupStartTime from the shared ViewModel as its
          // argument.
          final WifiConnectFragmentDirections.ActionWifiConnectFragmentToWifiFenceIntroFragment action = WifiConnectFragmentDirections.toWifiFenceIntroFragment(WifiConnectFragment.this.getSharedViewModel().getSetupStartTime());
          Intrinsics.checkNotNullExpressionValue(action, "actionWifiConnectFragmen\u2026ent(sharedViewModel.tpId)");
          action.withFromFlow(true);
          NavExtensionsKt.navigateIfDestinationExists$default(androidx.navigation.fragment.FragmentKt.findNavController(WifiConnectFragment.this), action, null, 2, null);
        }
      }
    });
    this.getConnectViewModel().getFinishEventLive().observe(this.getViewLifecycleOwner(), new androidx.lifecycle.Observer<Boolean>() {
      public final void onChanged(final Boolean it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // The value decides the confirm dialog's title and message and is carried on into the
        // forget-place dialog.
        WifiConnectFragment.this.showConfirmDialog(it);
      }
    });
    // Runs each time onViewCreated runs, after the step observers above are in place. Its inputs
    // are whatever earlier screens left in the shared ViewModel: device id, start time, selected
    // network and password.
    this.getConnectViewModel().startSetup(this.getSharedViewModel().getDeviceIdUsingForSetup(), this.getSharedViewModel().getSetupStartTime(), this.getSharedViewModel().getSelectedWifi(), this.getSharedViewModel().getPw());
    // Registered after startSetup. LiveData still delivers its latest value once the view
    // lifecycle is started, but earlier intermediate values are not replayed.
    this.getConnectViewModel().getLoadingLive().observe(this.getViewLifecycleOwner(), new androidx.lifecycle.Observer<Boolean>() {
      public final void onChanged(final Boolean it) {
        final ProgressBar progressBar = WifiConnectFragment.this.getBinding().progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        SnackbarUtils.setVisible(progressBar, it);
      }
    });
    this.getConnectViewModel().getErrorMessageLive().observe(this.getViewLifecycleOwner(), new androidx.lifecycle.Observer<String>() {
      public final void onChanged(final String it) {
        Toast.makeText(WifiConnectFragment.this.requireContext(), it, Toast.LENGTH_LONG).show();
      }
    });
    // The dispatcher belongs to the activity, so the callback is registered there but scoped by
    // the view lifecycle owner.
    final OnBackPressedDispatcher dispatcher = this.requireActivity().getOnBackPressedDispatcher();
    final androidx.lifecycle.LifecycleOwner owner = this.getViewLifecycleOwner();
    Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
    // Enabled from the start and tied to the view lifecycle. While this view exists, system back
    // opens the leave dialog instead of popping the screen, and the callback goes away with the
    // view.
    dispatcher.addCallback(owner, new androidx.activity.OnBackPressedCallback(true) {
      @Override
      public void handleOnBackPressed() {
        WifiConnectFragment.this.showLeaveDialog();
      }
    });
  }

  /**
   * Setting pendingEvents to null discards any credential stored by an earlier setup-complete
   * event. navigateAfterDisconnect then pops back unless setup is complete.
   */
  private static final void onLeaveConfirmed(final WifiConnectFragment fragment, final DialogInterface dialog, final int which) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    fragment.getSharedViewModel().getPendingEvents().setValue(null);
    fragment.navigateAfterDisconnect();
  }

  private static final void dismissLeaveDialog(final androidx.appcompat.app.AlertDialog alertDialog, final DialogInterface dialog, final int which) {
    Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
    alertDialog.dismiss();
  }

  private static final void onForgetConfirmed(final WifiConnectFragment fragment, final DialogInterface dialog, final int which) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // The only path to confirmForget in this fragment, and its argument is always true here.
    fragment.getConnectViewModel().confirmForget(true);
  }

  /**
   * Empty: the dialog closes on the button press itself and nothing else happens.
   */
  private static final void onForgetCancelled(final DialogInterface dialog, final int which) {
  }

  /**
   * Yes on the confirm dialog leads to the forget-place dialog, keeping fromFlow.
   */
  private static final void onConfirmAccepted(final WifiConnectFragment fragment, final boolean fromFlow, final DialogInterface dialog, final int which) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    fragment.showForgetPlaceDialog(fromFlow);
  }

  /**
   * The same steps as leaving: clear pending events, then call navigateAfterDisconnect.
   */
  private static final void onConfirmDeclined(final WifiConnectFragment fragment, final DialogInterface dialog, final int which) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    fragment.getSharedViewModel().getPendingEvents().setValue(null);
    fragment.navigateAfterDisconnect();
  }
}
