/*
 * Shows a list of owners and device names from TrustedPlaceNotificationsViewModel in a
 * RecyclerView. It turns the adapter's callbacks into navigation actions or a jump to the system
 * notification-channel settings. The view model is created lazily through a chain of providers
 * that resolve to this fragment as store owner, extras source and factory source. onViewCreated
 * hooks three LiveData streams to the view: loading state drives the progress bar, message events
 * become snackbars, and the name list goes through showPlaces, which builds the adapter once per
 * view and afterwards only submits new lists.
 */
package com.mirodor.app.ui.notifications_settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsHandler;
import app.binding.NotificationNamesBinding;
import app.settings.NavExtensionsKt;
import com.mirodor.util.SnackbarUtils;

import com.mirodor.app.R;
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity;
import com.mirodor.app.utils.FragmentViewBindingDelegate;
import com.mirodor.app.utils.FragmentViewBindingDelegates;

import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * A fragment used to manage notifications for trusted places.
 */
public final class TrustedPlaceNotificationsFragment
                        extends TrustedPlaceNotificationsFragmentBase
                        implements TrustedPlaceNotificationsAdapter.TrustedPlaceActionListener
{
  //region Member and static properties
  public static final int MAX_ITEMS = 8;

  /**
   * Property metadata handed to the binding delegate's getValue; index 0 is its only entry and
   * describes the binding property.
   */
  static final KProperty<?>[] bindingProperties =
      {
          Reflection.property1(new PropertyReference1Impl(
              TrustedPlaceNotificationsFragment.class,
              "binding",
              "getBinding()Lcom/mirodor/app/databinding/NotificationNamesBinding;",
              0))
      };

  /**
   * Delegate that produces the NotificationNamesBinding for the current view using
   * BindingFunction; read it only through getBinding.
   */
  private final FragmentViewBindingDelegate
      binding = FragmentViewBindingDelegates.viewBinding(this, BindingFunction.INSTANCE);

  /**
   * Lazy holder of the view model; it is resolved when getViewModel first calls getValue.
   */
  private final Lazy viewModel;

  @Inject
  public AnalyticsHandler viewModelFactory;

  /**
   * Null until the first list arrives for the current view, and reset in onDestroyView, so each
   * new view gets its own adapter.
   */
  private TrustedPlaceNotificationsAdapter adapter;

  // Set while the system notification channel settings are open, so the data is reloaded on return
  private boolean awaitingSettingsResult;
  //endregion

  //region Constructors
  public TrustedPlaceNotificationsFragment()
  {
    super(R.layout.fragment_trusted_place_notifications);
    // The owner chain starts at this fragment, so the view model lives in the fragment's own store
    // rather than the activity's.
    FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
    // LazyThreadSafetyMode.NONE means the owner lazy has no locking, so it relies on being
    // resolved from one thread.
    Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(ownerProvider));
    // Null is passed as the extras provider, so CreationExtrasProvider falls back to the owner's
    // default extras.
    viewModel = FragmentViewModelLazyKt.createViewModelLazy(
        this,
        Reflection.getOrCreateKotlinClass(TrustedPlaceNotificationsViewModel.class),
        new ViewModelStoreProvider(ownerLazy),
        new CreationExtrasProvider(null, ownerLazy),
        new ViewModelFactoryProvider(this, ownerLazy));
  }
  //endregion

  //region Private methods

  private NotificationNamesBinding getBinding()
  {
    // Fetches the binding through the delegate, passing the property descriptor that the
    // delegate's getValue expects.
    return (NotificationNamesBinding) this.binding.getValue(this,
                                                                            bindingProperties[0]);
  }

  private TrustedPlaceNotificationsViewModel getViewModel()
  {
    return (TrustedPlaceNotificationsViewModel) this.viewModel.getValue();
  }

  /**
   * Toolbar navigation handler that pops back one destination with navigateUp.
   */
  private static final void navigateBack$lambda$0(TrustedPlaceNotificationsFragment fragment,
                                                  View view) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    FragmentKt.findNavController(fragment).navigateUp();
  }

  /**
   * Creates the adapter on the first call and updates its list afterwards.
   */
  private void showPlaces(List<TrustedPlaceNotificationsViewModel.OwnerAndDeviceNames> data)
  {
    TrustedPlaceNotificationsAdapter currentAdapter = this.adapter;
    // On the first list for this view, it builds the adapter with this fragment as the listener
    // and attaches it to the RecyclerView.
    if (currentAdapter == null)
    {
      Context context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      (this.adapter = new TrustedPlaceNotificationsAdapter(context, data, this)).setHasStableIds(true);
      // PREVENT_WHEN_EMPTY holds back restoring the RecyclerView's saved state until the adapter
      // has items, so an initially empty list does not use it up.
      RecyclerView.Adapter createdAdapter = this.adapter;
      if (createdAdapter != null) {
        createdAdapter.setStateRestorationPolicy(
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
      }

      RecyclerView recycler = this.getBinding().notificationsNamesRecyclerView;
      Context layoutContext = this.getContext();
      recycler.setLayoutManager(new LinearLayoutManager(layoutContext));
      this.getBinding().notificationsNamesRecyclerView.setAdapter(this.adapter);
      // setHasFixedSize tells RecyclerView that its size does not depend on the adapter contents,
      // which avoids relaying out the parent on each list change.
      this.getBinding().notificationsNamesRecyclerView.setHasFixedSize(true);
    } else {
      // Later lists for the same view only replace the adapter's data through submitList.
      currentAdapter.submitList(data);
    }

    TextView emptyListTextView = this.getBinding().emptyListTextView;
    Intrinsics.checkNotNullExpressionValue(emptyListTextView, "binding.emptyListTextView");
    // The empty-list text is toggled by data.isEmpty(): a list of zero entries passes true, and a
    // list of three passes false.
    SnackbarUtils.setVisible(emptyListTextView, data.isEmpty());
  }
  //endregion

  //region Region for `TrustedPlaceNotificationsListener`
  @Override
  public void onTrustedPlaceSelected(String deviceId)
  {
    Intrinsics.checkNotNullParameter(deviceId, "deviceId");
    NavController navController = FragmentKt.findNavController(this);
    // Opens the manage screen for the chosen device, passing its id as the navigation argument.
    TrustedPlaceNotificationSettingsDirections.ActionToCommuteAlertsManageFragment action = TrustedPlaceNotificationSettingsDirections.actionToCommuteAlertsManageFragment(deviceId);
    Intrinsics.checkNotNullExpressionValue(action, "actionTrustedPlaceNotifi\u2026sManageFragment(deviceId)");
    NavExtensionsKt.navigateIfDestinationExists$default(navController, action, null, 2, null);
  }

  @Override
  public void onOwnerSelected(String ownerId)
  {
    // A null owner id does nothing, so no navigation is attempted.
    if (ownerId != null)
    {
      NavController navController = FragmentKt.findNavController(this);
      TrustedPlaceNotificationSettingsDirections.ActionToSupplementalNotificationDialogFragment action = TrustedPlaceNotificationSettingsDirections.actionToSupplementalNotificationDialogFragment(ownerId);
      Intrinsics.checkNotNullExpressionValue(action, "actionTrustedPlaceNotifi\u2026ownerId\n                )");
      NavExtensionsKt.navigateIfDestinationExists$default(navController, action, null, 2, null);
    }
  }

  @Override
  public void onMessageMeSelected(String deviceId)
  {
    Intrinsics.checkNotNullParameter(deviceId, "deviceId");
    // Navigates to the message screen for the given device id.
    TrustedPlaceNotificationSettingsDirections.ActionToMessageMeFragment action = TrustedPlaceNotificationSettingsDirections.actionToMessageMeFragment(deviceId);
    Intrinsics.checkNotNullExpressionValue(action, "actionTrustedPlaceNotifi\u2026ssageMeFragment(deviceId)");
    NavExtensionsKt.navigateIfDestinationExists$default(FragmentKt.findNavController(this), action, null, 2, null);
  }

  @Override
  public void onAddPlaceRequested()
  {
    NavController navController = FragmentKt.findNavController(this);
    NavDirections action = TrustedPlaceNotificationSettingsDirections.actionToChargeAlertFragment();
    Intrinsics.checkNotNullExpressionValue(action, "actionTrustedPlaceNotifi\u2026ntToChargeAlertFragment()");
    NavExtensionsKt.navigateIfDestinationExists$default(navController, action, null, 2, null);
  }

  @Override
  public void onNotificationSoundRequested(String deviceId)
  {
    Intrinsics.checkNotNullParameter(deviceId, "deviceId");
    // The flag is set before leaving so that onResume knows to reload once the user returns from
    // the system settings.
    this.awaitingSettingsResult = true;
    // Opens the system notification-channel settings, using the device id as the channel id and
    // this app's package name to scope it.
    Intent intent = new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS");
    intent.putExtra("android.provider.extra.APP_PACKAGE", this.requireContext().getPackageName());
    intent.putExtra("android.provider.extra.CHANNEL_ID", deviceId);
    this.startActivity(intent);
  }

  @Override
  public void onPlaceTypeSelected(TrustedPlaceNotificationsViewModel.OwnerAndDeviceNames model,
                                  TrustedPlaceEntity.PlaceType placeType)
  {
    Intrinsics.checkNotNullParameter(model, "model");
    Intrinsics.checkNotNullParameter(placeType, "placeType");
    final String ownerId = model.getId();
    // Models with a null id are ignored; otherwise it navigates with the id and the chosen place
    // type.
    if (ownerId != null)
    {
      TrustedPlaceNotificationSettingsDirections.ActionToTrustedPlaceNotificationSettingsFragment
          directions = TrustedPlaceNotificationSettingsDirections.actionToTrustedPlaceNotificationSettingsFragment(ownerId, placeType);
      Intrinsics.checkNotNullExpressionValue(directions, "actionTrustedPlaceNotifi\u2026aceType\n                )");
      directions.setDirectToSettings(false);
      NavExtensionsKt.navigateIfDestinationExists$default(FragmentKt.findNavController(this), directions, null, 2, null);
    }
  }
  //endregion

  //region Lifecycle
  @Override
  public void onDestroyView()
  {
    // Dropping the adapter here makes the next view's first list build and attach a new adapter,
    // instead of submitting to one owned by a destroyed RecyclerView.
    this.adapter = null;
    super.onDestroyView();
  }

  @Override
  public void onResume()
  {
    super.onResume();
    // Only a resume that follows onNotificationSoundRequested reloads the data; the flag is then
    // cleared so later resumes do not reload again.
    if (this.awaitingSettingsResult)
    {
      this.getViewModel().loadOwnersAndNames();
      this.awaitingSettingsResult = false;
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    SnackbarUtils.applyInsets(view, false, true, false, false, 13, null);
    RecyclerView recycler = this.getBinding().notificationsNamesRecyclerView;
    Intrinsics.checkNotNullExpressionValue(recycler, "binding.notificationsNamesRecyclerView");
    SnackbarUtils.applyInsets(recycler, false, false, false, true, 7, null);
    this.getBinding().toolbar.setNavigationOnClickListener(view1 -> navigateBack$lambda$0(this, view1));
    // All three observers use the view lifecycle owner, so they detach when the view is destroyed
    // and register again on the next onViewCreated, matching the adapter reset.
    this.getViewModel().getLoadingState().observe(this.getViewLifecycleOwner(), new LiveDataObserver(new LoadingObserver()));

    // Message events are shown as snackbars on the root view passed in.
    this.getViewModel().getMessageEvent().observe(this.getViewLifecycleOwner(),
                                                         new LiveDataObserver(new SetTextObserver(view)));

    this.getViewModel().getOwnersAndNames().observe(this.getViewLifecycleOwner(), new LiveDataObserver(new ListObserver()));

  }

  //endregion

  public static final NotificationNamesBinding access$getBinding$p(TrustedPlaceNotificationsFragment $this) { return $this.getBinding(); }

  /**
   * Static bridge that ListObserver uses to reach the private showPlaces.
   */
  public static final void access$showPlaces(TrustedPlaceNotificationsFragment $this, List names) { $this.showPlaces(names); }

  /**
   * Receives each list from getOwnersAndNames and passes it to showPlaces; a null list throws
   * before reaching it.
   */
  final class ListObserver extends Lambda implements Function1 {
    ListObserver() {
      super(1);
    }

    public final void submitNames(List<TrustedPlaceNotificationsViewModel.OwnerAndDeviceNames> it) {
      TrustedPlaceNotificationsFragment fragment = TrustedPlaceNotificationsFragment.this;
      Intrinsics.checkNotNullExpressionValue(it, "it");
      access$showPlaces(fragment, it);
    }

    @Override
    public Object invoke(Object value) {
      this.submitNames((List) value);
      return Unit.INSTANCE;
    }
  }

  /**
   * Maps each loading-state value onto the progress bar's visibility; a null Boolean throws in the
   * check before setVisible.
   */
  final class LoadingObserver extends Lambda implements Function1 {
    LoadingObserver() {
      super(1);
    }

    public final void setLoading(Boolean it) {
      ProgressBar progressBar = access$getBinding$p(TrustedPlaceNotificationsFragment.this).progressBar;
      Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
      Intrinsics.checkNotNullExpressionValue(it, "it");
      SnackbarUtils.setVisible((View) progressBar, it);
    }

    @Override
    public Object invoke(Object value) {
      this.setLoading((Boolean) value);
      return Unit.INSTANCE;
    }
  }
}
