/*
 * Shows the planned trips of one device as a list and sends taps on the list to the add screen.
 * onViewCreated takes the device id from the navigation arguments, copies it into the view model
 * before init, then observes the trip state to render trips, toggle the progress bar or show an
 * error. The constructor builds the view model lazily through the provider classes, with this
 * fragment as the store owner. The adapter is created on the first render and reused after that,
 * and it calls back into this fragment for row taps and deletes.
 */
package com.mirodor.app.ui.notifications_settings.commute_alert;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirodor.app.R;
import com.mirodor.app.backend.servermodels.PlannedTrip;
import com.mirodor.app.utils.FragmentViewBindingDelegate;
import com.mirodor.app.utils.FragmentViewBindingDelegates;

import app.binding.RecyclerListBinding;

import java.util.List;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.settings.NavExtensionsKt;

import events.EventObserver;

import views.ViewExtensions;

public final class CommuteAlertsManageFragment extends CommuteAlertsManageFragmentBase implements PlannedTripAdapter.PlannedTripListener {
    /**
     * Parses CommuteAlertsManageFragmentArgs from the fragment's arguments on first access. If the
     * arguments are null, the read throws from ArgumentsProvider.
     */
    private final NavArgsLazy navArgsLazy = new NavArgsLazy(Reflection.getOrCreateKotlinClass(CommuteAlertsManageFragmentArgs.class), new ArgumentsProvider(this));
    /**
     * Null until the first renderTrips call; renderTrips creates it then and later only updates
     * it.
     */
    private PlannedTripAdapter adapter;
    private final Lazy viewModelLazy;
    /**
     * Builds the RecyclerListBinding from the fragment's view through BindingFunction when
     * getBinding is called.
     */
    private final FragmentViewBindingDelegate bindingDelegate = FragmentViewBindingDelegates.viewBinding(this, BindingFunction.INSTANCE);
    // Property metadata handed to the view binding delegate.
    static final KProperty<?>[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(CommuteAlertsManageFragment.class, "binding", "getBinding()Lcom/mirodor/app/databinding/FragmentCommuteAlertsManageBinding;", 0))};
    public static final int STABILITY = 8;

    public CommuteAlertsManageFragment() {
        super(R.layout.fragment_commute_alerts_manage);
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The owner lazy takes no lock and resolves to this fragment through FragmentProvider, so
        // the view model is kept in this fragment's own store.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
        // The extras producer is null, so CreationExtrasProvider falls back to the owner's default
        // extras. The view model itself is created on the first getViewModel call, not here.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CommuteAlertsManageViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy), new FactoryProvider(this, ownerLazy));
    }

    private final CommuteAlertsManageFragmentArgs getNavArgs() {
        return (CommuteAlertsManageFragmentArgs) this.navArgsLazy.getValue();
    }

    private final RecyclerListBinding getBinding() {
        return (RecyclerListBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    private final CommuteAlertsManageViewModel getViewModel() {
        return (CommuteAlertsManageViewModel) this.viewModelLazy.getValue();
    }

    private static final void onAddAlertClick(CommuteAlertsManageFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        NavController navController = androidx.navigation.fragment.FragmentKt.findNavController(this$0);
        // A null trip opens the add screen empty for a new alert, whereas onTripClick passes the
        // tapped trip.
        CommuteAlertsManageFragmentDirections.ActionCommuteAlertsManageFragmentToAddCommuteAlertFragment actionToAddCommuteAlertFragment = CommuteAlertsManageFragmentDirections.actionToAddCommuteAlertFragment(this$0.getViewModel().getDeviceId(), null);
        Intrinsics.checkNotNullExpressionValue(actionToAddCommuteAlertFragment, "actionCommuteAlertsManag…viewModel.deviceId, null)");
        // Like onTripClick, this goes through a check that the destination exists before
        // navigating.
        NavExtensionsKt.navigateIfDestinationExists(navController, actionToAddCommuteAlertFragment, null);
    }

    private static final void onBackClick(CommuteAlertsManageFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        androidx.navigation.fragment.FragmentKt.findNavController(this$0).navigateUp();
    }

    /**
     * Shows the empty message for an empty list and hides it otherwise. It then passes the trips
     * and the list from getTripsForDevice to the adapter, which uses that list to look up place
     * names.
     */
    private final void renderTrips(List<PlannedTrip> trips) {
        Unit unit;
        if (trips.isEmpty()) {
            TextView textView = getBinding().emptyMessage;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.emptyMessage");
            ViewExtensions.show(textView);
        } else {
            TextView textView2 = getBinding().emptyMessage;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.emptyMessage");
            ViewExtensions.hide(textView2);
        }
        // unit stays null only when no adapter exists yet, and that selects the creation branch
        // below; otherwise the existing adapter gets the new data.
        PlannedTripAdapter plannedTripAdapter = this.adapter;
        if (plannedTripAdapter == null) {
            unit = null;
        } else {
            plannedTripAdapter.updateData(trips, getViewModel().getTripsForDevice());
            // Attaches the kept adapter and a layout manager only when the recycler view has no
            // adapter. Otherwise the refresh inside updateData is enough.
            if (getBinding().recyclerView.getAdapter() == null) {
                getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                RecyclerView recyclerView = getBinding().recyclerView;
                PlannedTripAdapter plannedTripAdapter2 = this.adapter;
                recyclerView.setAdapter(plannedTripAdapter2);
            }
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            // On the first render this creates the adapter with this fragment as the listener and
            // attaches it with a vertical LinearLayoutManager.
            this.adapter = new PlannedTripAdapter(trips, getViewModel().getTripsForDevice(), this);
            getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            RecyclerView recyclerView2 = getBinding().recyclerView;
            PlannedTripAdapter plannedTripAdapter3 = this.adapter;
            recyclerView2.setAdapter(plannedTripAdapter3);
        }
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        CommuteAlertsManageViewModel viewModel = getViewModel();
        // The id is copied into the view model before init is called. Both navigation actions
        // later read it back from the view model.
        String deviceId = getNavArgs().getDeviceId();
        Intrinsics.checkNotNullExpressionValue(deviceId, "args.deviceId");
        viewModel.setDeviceId(deviceId);
        getViewModel().init();
        // Observing with the view lifecycle owner ties the subscription to the fragment's view
        // rather than to the fragment. A loaded state renders the list, a loading state shows or
        // hides the progress bar, an error state shows its message against the root view, and any
        // other state is ignored.
        getViewModel().getTripsState().observe(getViewLifecycleOwner(), new EventObserver<>(new Function1<CommuteAlertsManageViewModel.UiState, Unit>() {
            @Override
            public Unit invoke(CommuteAlertsManageViewModel.UiState state) {
                Intrinsics.checkNotNullParameter(state, "it");
                if (state instanceof CommuteAlertsManageViewModel.UiState.TripsLoadedState) {
                    showTrips(CommuteAlertsManageFragment.this, ((CommuteAlertsManageViewModel.UiState.TripsLoadedState) state).getList());
                } else if (state instanceof CommuteAlertsManageViewModel.UiState.LoadingState) {
                    if (((CommuteAlertsManageViewModel.UiState.LoadingState) state).getLoading()) {
                        ProgressBar progressBar = bindingOf(CommuteAlertsManageFragment.this).progressBar;
                        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
                        ViewExtensions.show(progressBar);
                    } else {
                        ProgressBar progressBar = bindingOf(CommuteAlertsManageFragment.this).progressBar;
                        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
                        ViewExtensions.hide(progressBar);
                    }
                } else if (state instanceof CommuteAlertsManageViewModel.UiState.ErrorState) {
                    ViewExtensions.showMessage(view, ((CommuteAlertsManageViewModel.UiState.ErrorState) state).getMessage());
                }
                return Unit.INSTANCE;
            }
        }));
        getBinding().addButton.setOnClickListener(it -> onAddAlertClick(this, it));
        getBinding().backButton.setOnClickListener(it -> onBackClick(this, it));
    }

    /**
     * Opens the add screen with the tapped trip. Like the add button, this checks that the
     * destination exists before navigating.
     */
    @Override
    public void onTripClick(PlannedTrip plannedTrip) {
        Intrinsics.checkNotNullParameter(plannedTrip, "plannedTrip");
        NavController navController = androidx.navigation.fragment.FragmentKt.findNavController(this);
        CommuteAlertsManageFragmentDirections.ActionCommuteAlertsManageFragmentToAddCommuteAlertFragment actionToAddCommuteAlertFragment = CommuteAlertsManageFragmentDirections.actionToAddCommuteAlertFragment(getViewModel().getDeviceId(), plannedTrip);
        Intrinsics.checkNotNullExpressionValue(actionToAddCommuteAlertFragment, "actionCommuteAlertsManag…el.deviceId, plannedTrip)");
        NavExtensionsKt.navigateIfDestinationExists(navController, actionToAddCommuteAlertFragment, null);
    }

    @Override
    public void onTripDelete(PlannedTrip plannedTrip) {
        // The fragment does not change the list itself; it redraws only when the view model posts
        // a new trips state.
        Intrinsics.checkNotNullParameter(plannedTrip, "plannedTrip");
        getViewModel().onDeleteTripClicked(plannedTrip);
    }

    /**
     * Static accessor that lets the anonymous observer reach the private getBinding.
     */
    public static final RecyclerListBinding bindingOf(CommuteAlertsManageFragment fragment) {
        return fragment.getBinding();
    }

    /**
     * Forwards to the private renderTrips for the observer in onViewCreated.
     */
    public static final void showTrips(CommuteAlertsManageFragment this$0, List<PlannedTrip> callback) {
        this$0.renderTrips(callback);
    }
}
