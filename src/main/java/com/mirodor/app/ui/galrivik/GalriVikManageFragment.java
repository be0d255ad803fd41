/*
 * Hosts a one-page ViewPager2 of place lists and drives it through a PlacesViewModel shared at
 * activity scope under the key "PlacesViewModel". onViewCreated fetches that model, wires the
 * toolbar, add button and back press, logs an analytics event when a url argument is present, and
 * observes loading state and messages. The add button writes a place type chosen by the current
 * page into the model. Both the toolbar up arrow and back press put a DummyViewModel under that
 * key before navigating up, so a later request for PlacesViewModel under the same key gets a new
 * instance.
 */
package com.mirodor.app.ui.galrivik;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import analytics.AnalyticsHandler;

import app.analytics2.AnalyticsTracker;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.mirodor.app.R;
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity;
import com.mirodor.app.ui.location_timeline.DummyViewModel;
import com.mirodor.app.utils.FragmentViewBindingDelegate;
import com.mirodor.app.utils.FragmentViewBindingDelegates;

import app.binding.PagerScreenBinding;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

import kotlin.reflect.KProperty;

import livedata.SingleLiveEvent;

import logging.Logger;

import androidx.navigation.NavArgsLazy;

import com.mirodor.util.SnackbarUtils;

public final class GalriVikManageFragment extends HiltManageFragmentBase {

    public static final int pageCount = 8;

    /**
     * Reads GalriVikManageFragmentArgs from the fragment's arguments through ArgumentsProvider,
     * which throws when the bundle is null; getArgs is the only reader.
     */
    private final NavArgsLazy argsLazy = new NavArgsLazy(
            Reflection.getOrCreateKotlinClass(GalriVikManageFragmentArgs.class),
            new ArgumentsProvider(this)
    );

    /**
     * Public so it can be assigned from outside; getAnalyticsHandler throws
     * UninitializedPropertyAccessException if it is still null when read.
     */
    public AnalyticsHandler analyticsHandler;

    /**
     * Builds the PagerScreenBinding through BindFunction; getBinding reads it with
     * bindingProperties[0] as the property handle.
     */
    private final FragmentViewBindingDelegate bindingDelegate =
            FragmentViewBindingDelegates.viewBinding(
                    this,
                    BindFunction.BIND_FUNCTION
            );

    private PagerAdapter pagerAdapter;

    private PlacesViewModel viewModel;

    static final KProperty[] bindingProperties = {
            Reflection.property1(new PropertyReference1Impl(
                    GalriVikManageFragment.class,
                    "binding",
                    "getBinding()Lcom/mirodor/app/databinding/FragmentTrustedPlaceManageBinding;",
                    0
            ))
    };

    /**
     * The layout id passes through HiltManageFragmentBase to Fragment, whose default onCreateView
     * inflates that layout.
     */
    public GalriVikManageFragment() {
        super(R.layout.fragment_trusted_place_manage);
    }

    private GalriVikManageFragmentArgs getArgs() {
        return (GalriVikManageFragmentArgs) this.argsLazy.getValue();
    }

    private PagerScreenBinding getBinding() {
        return (PagerScreenBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    /**
     * Toolbar up-arrow handler; it runs the same reset-then-navigateUp steps as the back callback
     * in onViewCreated, so both exits leave the activity's view model store in the same state.
     */
    private static void onNavigationClick(GalriVikManageFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        ViewModelProvider.Factory factory = fragment.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        // Replacing the shared PlacesViewModel with a dummy clears it before leaving.
        (new ViewModelProvider(activity, factory))
                .get("PlacesViewModel", DummyViewModel.class);
        FragmentKt.findNavController(fragment).navigateUp();
    }

    /**
     * Picks the place type from the pager's current page and writes it into the shared model's
     * placeTypeData: page 0 gives OTHER, page 1 gives ALERT_ZONE, and any other page changes
     * nothing. Each choice is also logged with its page number.
     */
    private static void onAddButtonClick(final GalriVikManageFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        switch (fragment.getBinding().pager.getCurrentItem()) {
            case 0:
                Logger.Companion.log("0");
                PlacesViewModel model = fragment.viewModel;
                // A viewModel not yet set throws UninitializedPropertyAccessException here, so the
                // null assignment after it never runs.
                if (model == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    model = null;
                }

                model.getPlaceTypeData().setValue(TrustedPlaceEntity.PlaceType.OTHER);
                break;
            case 1:
                Logger.Companion.log("1");
                model = fragment.viewModel;
                if (model == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    model = null;
                }
                model.getPlaceTypeData().setValue(TrustedPlaceEntity.PlaceType.ALERT_ZONE);
                break;
        }
    }

    /**
     * viewModel must be assigned first, since the observers set up at the end read it directly and
     * would fail on null.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        ViewModelProvider.Factory factory = this.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        // Scoped to the activity, so other fragments of the same activity asking for the key
        // "PlacesViewModel" get this same instance.
        this.viewModel = new ViewModelProvider(activity, factory)
                .get("PlacesViewModel", PlacesViewModel.class);

        getBinding().toolbar.setNavigationOnClickListener(
                view1 -> onNavigationClick(this, view1)
        );

        getBinding().addButton.setOnClickListener(
                view1 -> onAddButtonClick(this, view1)
        );

        SnackbarUtils.applyPadding(view, false, true, false, false, 13, null);
        ExtendedFloatingActionButton addButton = getBinding().addButton;
        Intrinsics.checkNotNullExpressionValue(addButton, "binding.addButton");
        SnackbarUtils.applyPadding(addButton, false, false, false, true, 7, null);
        // Analytics fire only for a non-empty url; then app_menu_trusted_place is logged with
        // campaign_id holding String.valueOf of getCampaignId.
        CharSequence url = getArgs().getUrl();
        Intrinsics.checkNotNullExpressionValue(url, "args.url");
        if ((url.length() > 0) ? true : false) {

            HashMap params = new HashMap();
            params.put("campaign_id", String.valueOf(getArgs().getCampaignId()));
            // Throws if analyticsHandler was never set, which stops the rest of onViewCreated.
            AnalyticsHandler analytics = this.getAnalyticsHandler();
            analytics.logEventWithParams(AnalyticsTracker.AnalyticsEvent.app_menu_trusted_place, params);
        }

        // The adapter is hosted by this fragment, so its pages live in the child fragment manager.
        pagerAdapter = new PagerAdapter(this);
        getBinding().pager.setAdapter(pagerAdapter);

        OnBackPressedDispatcher dispatcher = this.requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner backOwner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(backOwner, "viewLifecycleOwner");
        // Enabled from creation and registered against the view lifecycle owner, so the dispatcher
        // drops it once the view is destroyed.
        OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                FragmentActivity hostActivity = GalriVikManageFragment.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity()");
                ViewModelProvider.Factory hostFactory = GalriVikManageFragment.this.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(hostFactory, "defaultViewModelProviderFactory");
                // Replacing the shared PlacesViewModel with a dummy clears it before leaving.
                (new ViewModelProvider(hostActivity, hostFactory)).get("PlacesViewModel", DummyViewModel.class);
                FragmentKt.findNavController(GalriVikManageFragment.this).navigateUp();
            }
        };
        dispatcher.addCallback(backOwner, backCallback);
        // Observed with the view lifecycle owner, so observation ends with the view and a
        // recreated view registers a fresh observer.
        LiveData loading = viewModel.getLoadingState();
        LifecycleOwner owner = this.getViewLifecycleOwner();
        // Shows the progress bar for true and sets it GONE for false, so it takes no layout space;
        // a null value fails when unboxed in invoke.
        final class ProgressVisibility extends Lambda implements Function1 {

            ProgressVisibility() {
                super(1);
            }

            public final void setProgressVisible(boolean visible) {
                View progressBar = GalriVikManageFragment.this.getBinding().progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
                progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
            }

            @Override
            public Object invoke(Object p1) {
                this.setProgressVisible(((Boolean) p1).booleanValue());
                return Unit.INSTANCE;
            }
        }

        ProgressVisibility prop =
                new ProgressVisibility();

        loading.observe(owner, new FunctionObserver(prop)
               );
        // Each message is passed to ShowMessageFunction, which shows it in a snackbar on the root
        // view.
        SingleLiveEvent message = viewModel.getMessage();
        owner = this.getViewLifecycleOwner();

        ShowMessageFunction func =
                new ShowMessageFunction(view);

        message.observe(owner, new FunctionObserver(func));
    }

    /**
     * Returns the field or throws UninitializedPropertyAccessException; the trailing return null
     * is never reached.
     */
    public final AnalyticsHandler getAnalyticsHandler() {
        AnalyticsHandler handler = this.analyticsHandler;
        if (handler != null) {
            return handler;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analyticsHandler");
        return null;
    }


    /**
     * getItemCount returns 1, so ViewPager2 asks only for position 0, which yields an OTHER-type
     * PlacesFragment; position 1 would give ALERT_ZONE and any other position OTHER.
     */
    public static final class PagerAdapter extends FragmentStateAdapter {


        @Override
        public int getItemCount() {
            return 1;
        }


        @Override
        public Fragment createFragment(int position) {
            PlacesFragment.Companion companion;
            TrustedPlaceEntity.PlaceType type;
            if (position == 0) {
                companion = PlacesFragment.Companion;
                type = TrustedPlaceEntity.PlaceType.OTHER;
                return companion.newInstance(type.getText());
            } else if (position == 1) {
                companion = PlacesFragment.Companion;
                type = TrustedPlaceEntity.PlaceType.ALERT_ZONE;
                return companion.newInstance(type.getText());
            } else {
                companion = PlacesFragment.Companion;
                type = TrustedPlaceEntity.PlaceType.OTHER;
                return companion.newInstance(type.getText());
            }
        }

        /**
         * The fragment becomes the adapter host, so pages are child fragments following its
         * lifecycle.
         */
        public PagerAdapter(Fragment fragment) {
            super(fragment);
            Intrinsics.checkNotNullParameter(fragment, "fragment");
        }

    }

}
