/*
 * Shows the Wi-Fi networks found during device setup and lets the user pick one to go on to
 * password entry. WifiSelectionViewModel is scoped to this fragment and drives scanning, titles,
 * the network list and screen state through LiveData observed in onCreateView. WifiSharedViewModel
 * is scoped to the Wi-Fi setup navigation graph and carries the chosen device id, network and
 * setup flags to other screens in that graph. onCreateView inflates the binding, subscribes the
 * observers and then starts the selection view model with the tpId argument. Dialogs cover
 * networks already set up, networks that cannot connect, scan errors and skipping; onDestroyView
 * drops the binding and adapter.
 */
package com.mirodor.app.ui.wifi_setup;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorExtrasKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.WifiSelectionBinding;
import app.wifi.BitWifiManager;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.mirodor.app.R;
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import messaging.HelpLauncher;
import galrivik.model.TrustedPlaceWithDevicesModel;
import util.ViewExtensions;

import java.util.List;

public final class WifiSelectionFragment extends HiltWifiSelectionFragment implements WifiNetworkAdapter.WifiNetworkClickListener {
   /**
    * Non-null only between onCreateView and onDestroyView; getBinding fails outside that window.
    */
   private WifiSelectionBinding binding;
   /**
    * Assigned from outside this class; getBitWifiManager throws
    * UninitializedPropertyAccessException while it is still null.
    */
   public BitWifiManager bitWifiManager;
   /**
    * Same rule as above: getCustomerCareLauncher throws while this is unset.
    */
   public HelpLauncher customerCareLauncher;
   /**
    * Created on the first getSelectionViewModel call and kept in this fragment's own
    * ViewModelStore.
    */
   private final Lazy selectionViewModel;
   /**
    * Turns the argument Bundle into WifiSelectionFragmentArgs on first access and fails if the
    * fragment has no arguments.
    */
   private final NavArgsLazy navArgs;
   /**
    * Resolved from the Wi-Fi setup graph's back-stack entry, so it shares one instance with other
    * fragments that scope to that entry.
    */
   private final Lazy sharedViewModel;
   /**
    * Built by the first list update and cleared in onDestroyView, so a recreated view gets a fresh
    * adapter bound to its new RecyclerView.
    */
   private WifiNetworkAdapter wifiAdapter;

   public WifiSelectionFragment() {
      super();
      WifiSelectionFragment$FragmentProvider fragmentProvider = new WifiSelectionFragment$FragmentProvider(this);
      // LazyThreadSafetyMode.NONE skips synchronisation, so the owner is only resolved correctly
      // from a single thread, the main thread here.
      Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new WifiSelectionFragment$ViewModelOwnerProvider(fragmentProvider));
      // Store, extras and factory all come from the same owner lazy, which is this fragment; the
      // null extras producer makes CreationExtrasProvider use the fragment's default extras.
      this.selectionViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WifiSelectionViewModel.class), new WifiSelectionFragment$ViewModelStoreProvider(ownerLazy), new WifiSelectionFragment$CreationExtrasProvider(null, ownerLazy), new WifiSelectionFragment$ViewModelFactoryProvider(this, ownerLazy));
      // The shared view model is scoped to the Wi-Fi setup navigation graph
      Lazy navGraphEntry = LazyKt.lazy(new WifiSelectionFragment$NavGraphEntryProvider(this, R.id.wifi_setup_nav_graph));
      WifiSelectionFragment$BackStackViewModelStoreProvider backStackStoreProvider = new WifiSelectionFragment$BackStackViewModelStoreProvider(navGraphEntry, null);
      // Store and factory come from the graph entry, so this view model outlives the fragment for
      // as long as the setup graph remains on the back stack.
      this.sharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WifiSharedViewModel.class), backStackStoreProvider, new CreationExtrasProvider(null, navGraphEntry), new WifiSelectionFragment$BackStackFactoryProvider(this, navGraphEntry, null));
      // The arguments are parsed only on the first getNavArgs call, not during construction.
      this.navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(WifiSelectionFragmentArgs.class), new WifiSelectionFragment$ArgumentsProvider(this));
   }

   /**
    * When setup has not been marked complete, this pops the back stack up to and including
    * wifiStartFragment; when it is complete, the back stack is left unchanged.
    */
   private final void navigateToStartIfIncomplete() {
      if (!this.getSharedViewModel().isSetupComplete()) {
         FragmentKt.findNavController(this).popBackStack(R.id.wifiStartFragment, true);
      }

   }

   private final WifiSelectionFragmentArgs getNavArgs() {
      return (WifiSelectionFragmentArgs)this.navArgs.getValue();
   }

   /**
    * checkNotNull throws NullPointerException if this is called before onCreateView or after
    * onDestroyView.
    */
   private final WifiSelectionBinding getBinding() {
      WifiSelectionBinding currentBinding = this.binding;
      Intrinsics.checkNotNull(currentBinding);
      return currentBinding;
   }

   private final WifiSharedViewModel getSharedViewModel() {
      return (WifiSharedViewModel)this.sharedViewModel.getValue();
   }

   private final WifiSelectionViewModel getSelectionViewModel() {
      return (WifiSelectionViewModel)this.selectionViewModel.getValue();
   }

   /**
    * Click handler for noNetworkTextView; it only opens the skip confirmation dialog.
    */
   private static final void onBindClick$lambda$1(WifiSelectionFragment fragment, View it) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.showConfirmDialog();
   }

   /**
    * displayNoConnection chooses the message: the NoDevice state passes true, and any other
    * non-null error state passes false.
    */
   private final void showWifiErrorDialog(boolean displayNoConnection) {
      MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.requireContext());
      // The button only dismisses, and the dismiss listener below then runs, so closing the dialog
      // sends the user back to the start when setup is incomplete.
      builder.setPositiveButton(R.string.upgrade_plan_error_back, WifiSelectionFragment::showWifiErrorDialog$lambda$3);
      builder.setOnDismissListener(dialogInterface -> showWifiErrorDialog$lambda$4(this, dialogInterface));
      // Not cancelable, so the button is the only way to close it and the dismiss path above is
      // always taken.
      builder.setCancelable(false);
      builder.setTitle(this.getString(R.string.wifi_scan_error_title));
      builder.setMessage(this.getString(displayNoConnection ? R.string.wifi_scan_error_no_connection_message : R.string.wifi_scan_error_message));
      builder.create().show();
   }

   private static final void showWifiErrorDialog$lambda$3(DialogInterface dialogInterface, int which) {
      Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
      dialogInterface.dismiss();
   }

   private static final void showWifiErrorDialog$lambda$4(WifiSelectionFragment fragment, DialogInterface it) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.navigateToStartIfIncomplete();
   }

   /**
    * Skip confirmation: the positive button only dismisses, while the negative skip button leaves
    * the selection screen through showConfirmDialog$lambda$7.
    */
   private final void showConfirmDialog() {
      MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.requireContext());
      builder.setPositiveButton(R.string.upgrade_plan_error_back, WifiSelectionFragment::showConfirmDialog$lambda$6);
      builder.setNegativeButton(R.string.wifi_skip_confirm_skip, (dialogInterface, which) -> showConfirmDialog$lambda$7(this, dialogInterface, which));
      builder.setCancelable(false);
      builder.setTitle(this.getString(R.string.wifi_skip_confirm_title));
      builder.setMessage(this.getString(R.string.wifi_skip_confirm_message));
      builder.create().show();
   }

   private static final void showConfirmDialog$lambda$6(DialogInterface dialogInterface, int which) {
      Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
      dialogInterface.dismiss();
   }

   /**
    * Runs when the user confirms skipping; it may store a reminder time for the place, then leaves
    * and posts success.
    */
   private static final void showConfirmDialog$lambda$7(WifiSelectionFragment fragment, DialogInterface dialogInterface, int which) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
      TrustedPlaceWithDevicesModel selectedPlace = fragment.getSharedViewModel().getSelectedPlace();
      TrustedPlaceEntity trustedPlace;
      TrustedPlaceEntity.PlaceType type;
      // A null place or a null trustedPlace gives a null type, which skips the reminder update
      // below.
      if (selectedPlace != null && (trustedPlace = selectedPlace.trustedPlace) != null) {
         type = trustedPlace.getType();
      } else {
         type = null;
      }

      if (type == TrustedPlaceEntity.PlaceType.HOME) {
         TrustedPlaceWithDevicesModel homePlace = fragment.getSharedViewModel().getSelectedPlace();
         if (homePlace != null) {
            // For a HOME place, the current time in milliseconds is stored as the reminder
            // timestamp under that place's id.
            fragment.getBitWifiManager().updateReminderTimestamp(homePlace.trustedPlace.getTrustedPlaceId(), System.currentTimeMillis());
         }
      }

      // The success event is posted whether or not the back stack was popped first.
      fragment.navigateToStartIfIncomplete();
      fragment.getSharedViewModel().getSuccessEvents().setValue(Boolean.TRUE);
   }

   /**
    * Shown when the tapped network is already set up; its single button only dismisses.
    */
   private final void showUnavailableDialog() {
      MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.requireContext());
      builder.setPositiveButton(R.string.upgrade_plan_error_back, WifiSelectionFragment::showUnavailableDialog$lambda$8);
      builder.setCancelable(false);
      builder.setTitle(this.getString(R.string.wifi_unavailable_title));
      builder.setMessage(this.getString(R.string.wifi_unavailable_message));
      builder.create().show();
   }

   private static final void showUnavailableDialog$lambda$8(DialogInterface dialogInterface, int which) {
      Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
      dialogInterface.dismiss();
   }

   /**
    * Builds a message with a clickable span over the article text that opens the WifiHelp article
    * through customerCareLauncher; Linkify then adds any further links it finds in the text.
    */
   private final void showWifiHelpDialog() {
      MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.requireContext());
      builder.setPositiveButton(R.string.upgrade_plan_error_back, WifiSelectionFragment::showWifiHelpDialog$lambda$10);
      builder.setCancelable(false);
      builder.setTitle(this.getString(R.string.wifi_help_title));
      SpannableString spannable = new SpannableString((CharSequence)this.getString(R.string.wifi_help_message));
      ClickableSpan con = new ClickableSpan() {
         @Override
         public void onClick(View widget) {
            Intrinsics.checkNotNullParameter(widget, "widget");
            WifiSelectionFragment.this.getCustomerCareLauncher().open(HelpLauncher.HelpArticle.WifiHelp);
         }
      };
      String article = this.getString(R.string.wifi_help_article_link);
      Intrinsics.checkNotNullExpressionValue(article, "getString(R.string.article)");
      // The span covers the first occurrence of the article text: for the message "Read our guide
      // here" and the article "guide", indexOf gives 9 and the span ends at 9 + 5 = 14.
      spannable.setSpan(con, StringsKt.indexOf(spannable, article, 0, false), StringsKt.indexOf(spannable, article, 0, false) + article.length(), 33);
      Linkify.addLinks(spannable, 1);
      builder.setMessage((CharSequence)spannable);
      AlertDialog alertDialog = builder.create();
      Intrinsics.checkNotNullExpressionValue(alertDialog, "dialog.create()");
      alertDialog.show();
      // The movement method is set after show(), when the dialog's message view exists; without it
      // the spans would not respond to taps.
      TextView view = (TextView)alertDialog.findViewById(android.R.id.message);
      if (view != null) {
         view.setMovementMethod(LinkMovementMethod.getInstance());
      }

   }

   private static final void showWifiHelpDialog$lambda$10(DialogInterface dialogInterface, int which) {
      Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
      dialogInterface.dismiss();
   }

   /**
    * The first list creates the adapter and configures the RecyclerView with the fall-down layout
    * animation; later lists only replace the adapter's items, so that setup runs once per view.
    */
   private final void updateWifiList(List<WifiSelectionViewModel.WifiSelectionModel> list) {
      WifiNetworkAdapter adapter = this.wifiAdapter;
      if (adapter == null) {
         // The fragment passes itself as the click listener, so row taps arrive in onItemClick.
         this.wifiAdapter = new WifiNetworkAdapter(this.getContext(), list, (WifiNetworkAdapter.WifiNetworkClickListener)this);
         LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this.getContext(), R.anim.layout_animation_fall_down);
         this.getBinding().wifiList.setLayoutAnimation(controller);
         this.getBinding().wifiList.setLayoutManager(new LinearLayoutManager(this.getActivity(), 1, false));
         this.getBinding().wifiList.setAdapter(this.wifiAdapter);
      } else if (adapter != null) {
         adapter.setItems(list);
      }

   }

   /**
    * These static accessors let the anonymous observers in onCreateView reach private members.
    */
   public static final WifiSelectionBinding access$getBinding(WifiSelectionFragment $this) {
      return $this.getBinding();
   }

   public static final WifiSharedViewModel access$getSharedViewModel(WifiSelectionFragment $this) {
      return $this.getSharedViewModel();
   }

   public static final void access$showWifiErrorDialog(WifiSelectionFragment $this, boolean displayNoConnection) {
      $this.showWifiErrorDialog(displayNoConnection);
   }

   public static final void access$updateWifiList(WifiSelectionFragment $this, List list) {
      $this.updateWifiList(list);
   }

   /**
    * The return after the throw is never reached.
    */
   public final BitWifiManager getBitWifiManager() {
      BitWifiManager manager = this.bitWifiManager;
      if (manager != null) {
         return manager;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("bitWifiManager");
         return null;
      }
   }

   public final HelpLauncher getCustomerCareLauncher() {
      HelpLauncher launcher = this.customerCareLauncher;
      if (launcher != null) {
         return launcher;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("customerCareLauncher");
         return null;
      }
   }

   @Override
   public void onItemClick(WifiSelectionViewModel.WifiSelectionModel wifiAPModel, TextView sharedTextView) {
      Intrinsics.checkNotNullParameter(wifiAPModel, "wifiAPModel");
      Intrinsics.checkNotNullParameter(sharedTextView, "sharedTextView");
      if (wifiAPModel.getSsidAlreadySetup()) {
         this.showUnavailableDialog();
      } else if (!wifiAPModel.getConnectable()) {
         this.showWifiHelpDialog();
      } else {
         // Device id and network are written to the shared view model before navigating, so they
         // are in place when the next destination opens.
         this.getSharedViewModel().setDeviceIdUsingForSetup(this.getSelectionViewModel().getDeviceId8());
         this.getSharedViewModel().setSelectedWifi(new WifiAPModel(wifiAPModel.getSsid(), wifiAPModel.getSecurity(), wifiAPModel.getRawSecurity(), wifiAPModel.getRssi(), true));
         this.getSelectionViewModel().cancelWifiScanTimer();
         Pair[] sharedElements = new Pair[1];
         // The tapped row's text view becomes the shared element of the transition; checkNotNull
         // throws if that view has no transition name.
         String transitionName = ViewCompat.getTransitionName(sharedTextView);
         Intrinsics.checkNotNull(transitionName);
         sharedElements[0] = TuplesKt.to(sharedTextView, transitionName);
         FragmentNavigator.Extras extras = FragmentNavigatorExtrasKt.FragmentNavigatorExtras(sharedElements);
         NavDirections directions = WifiSelectionDirections.toWifiEnterPasswordFragment();
         Intrinsics.checkNotNullExpressionValue(directions, "actionWifiSelectionFragm\u2026fiEnterPasswordFragment()");
         // navigate receives the directions together with the shared-element extras, so the chosen
         // text view animates into the password screen.
         FragmentKt.findNavController(this).navigate(directions, extras);
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      this.binding = WifiSelectionBinding.inflate(inflater, container, false);
      // Every observer uses the view lifecycle owner, so it stops with the view and is not
      // registered twice when the view is recreated.
      this.getSelectionViewModel().getScanning().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
         @Override
         public final void onChanged(Boolean scanning) {
            Intrinsics.checkNotNullExpressionValue(scanning, "it");
            // The progress bar is visible only while the scanning value is true.
            if (scanning) {
               ProgressBar progressBar = WifiSelectionFragment.access$getBinding(WifiSelectionFragment.this).progressBar;
               Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
               ViewExtensions.show(progressBar);
            } else {
               ProgressBar progressBar = WifiSelectionFragment.access$getBinding(WifiSelectionFragment.this).progressBar;
               Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
               ViewExtensions.hide(progressBar);
            }
         }
      });
      this.getSelectionViewModel().getState().observe(this.getViewLifecycleOwner(), new Observer<WifiSelectionViewModel.ScreenState>() {
         @Override
         public final void onChanged(WifiSelectionViewModel.ScreenState state) {
            // Completed shows a toast, then posts success if setup is complete and otherwise pops
            // back to the start screen; NoDevice shows the no-connection error; any other non-null
            // state shows the generic error; null is ignored.
            if (Intrinsics.areEqual(state, WifiSelectionViewModel.ScreenState.Completed.INSTANCE)) {
               Toast.makeText(WifiSelectionFragment.this.requireContext(), WifiSelectionFragment.this.getString(R.string.wifi_setup_complete_toast), Toast.LENGTH_LONG).show();
               if (WifiSelectionFragment.access$getSharedViewModel(WifiSelectionFragment.this).isSetupComplete()) {
                  WifiSelectionFragment.access$getSharedViewModel(WifiSelectionFragment.this).getSuccessEvents().setValue(Boolean.TRUE);
               } else {
                  FragmentKt.findNavController(WifiSelectionFragment.this).popBackStack(R.id.wifiStartFragment, true);
               }
            } else if (Intrinsics.areEqual(state, WifiSelectionViewModel.ScreenState.NoDevice.INSTANCE)) {
               WifiSelectionFragment.access$showWifiErrorDialog(WifiSelectionFragment.this, true);
            } else if (state != null) {
               WifiSelectionFragment.access$showWifiErrorDialog(WifiSelectionFragment.this, false);
            }
         }
      });
      this.getSelectionViewModel().getTitle().observe(this.getViewLifecycleOwner(), new Observer<String>() {
         @Override
         public final void onChanged(String title) {
            WifiSelectionFragment.access$getBinding(WifiSelectionFragment.this).title.setText(title);
         }
      });
      this.getSelectionViewModel().getSubtitle().observe(this.getViewLifecycleOwner(), new Observer<String>() {
         @Override
         public final void onChanged(String subtitle) {
            // The subtitle goes into the view the binding names textView2.
            WifiSelectionFragment.access$getBinding(WifiSelectionFragment.this).textView2.setText(subtitle);
         }
      });
      this.getSelectionViewModel().getConnecting().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
         @Override
         public final void onChanged(Boolean showEmptyText) {
            Intrinsics.checkNotNullExpressionValue(showEmptyText, "it");
            // The connecting value toggles the empty-list text: true shows it, false hides it.
            if (showEmptyText) {
               TextView emptyListTextView = WifiSelectionFragment.access$getBinding(WifiSelectionFragment.this).emptyListTextView;
               Intrinsics.checkNotNullExpressionValue(emptyListTextView, "binding.emptyListTextView");
               ViewExtensions.show(emptyListTextView);
            } else {
               TextView emptyListTextView = WifiSelectionFragment.access$getBinding(WifiSelectionFragment.this).emptyListTextView;
               Intrinsics.checkNotNullExpressionValue(emptyListTextView, "binding.emptyListTextView");
               ViewExtensions.hide(emptyListTextView);
            }
         }
      });
      this.getSelectionViewModel().getWifiList().observe(this.getViewLifecycleOwner(), new Observer<List<WifiSelectionViewModel.WifiSelectionModel>>() {
         @Override
         public final void onChanged(List<WifiSelectionViewModel.WifiSelectionModel> list) {
            WifiSelectionFragment fragment = WifiSelectionFragment.this;
            Intrinsics.checkNotNullExpressionValue(list, "it");
            // Each emitted list is passed to updateWifiList; the first one also builds the
            // adapter.
            WifiSelectionFragment.access$updateWifiList(fragment, list);
         }
      });
      // Reading tpId forces the argument parsing here, after the observers are in place, and the
      // same value goes to both view models.
      long tpId = this.getNavArgs().getTpId();
      this.getSharedViewModel().setSetupStartTime(tpId);
      this.getSelectionViewModel().init(tpId);
      // A tap on the no-network text offers to skip setup.
      this.getBinding().noNetworkTextView.setOnClickListener(view -> onBindClick$lambda$1(this, view));
      return this.getBinding().getRoot();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.binding = null;
      this.wifiAdapter = null;
   }
}
