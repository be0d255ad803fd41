/*
 * Presents two buttons that forward to a view model shared through the navigation graph. The
 * confirm button calls confirmLocationClicked and the set-up-later button calls deferWifiSetup,
 * each disabling itself first. The constructor chains a lazy back stack lookup
 * (OobeGraphEntryProvider) into a store provider, a creation-extras lambda and a Hilt factory
 * provider. None of these run until getViewModel is first called from a click, after the view has
 * been created.
 */
package com.mirodor.app.ui.onboarding.jiobitoobe;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.mirodor.app.R;
import com.mirodor.app.databinding.FragmentHomeWifiNotMatchBinding;
import com.mirodor.app.utils.FragmentViewBindingDelegate;
import com.mirodor.app.utils.FragmentViewBindingDelegates;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * A simple [Fragment] subclass.
 */
public final class HomeWifiNotMatchFragment extends HomeWifiNotMatchHiltFragment {
    static final KProperty<?>[] propertyDelegates = { Reflection.property1(
    new PropertyReference1Impl(HomeWifiNotMatchFragment.class, "binding", "getBinding()Lcom/mirodor/app/databinding/FragmentHomeWifiNotMatchBinding;", 0))};
    public static final int MAX_VISIBLE_ITEMS = 8;

    /**
     * The view model is created lazily in the oobe_navigation_graph back stack entry's store. It
     * is the same MirodorOobeViewModel instance that ProfileSelectionFragment gets.
     */
    private final Lazy viewModel$delegate;
    private final FragmentViewBindingDelegate bindingDelegate;

    public HomeWifiNotMatchFragment() {
        super(R.layout.fragment_home_wifi_not_match);

        // Finds the oobe_navigation_graph entry on first access and caches it. The store provider,
        // the extras lambda and the factory provider all share this one Lazy, so they see the same
        // entry. The lookup needs the fragment's NavController, so it must not run before the
        // fragment is hosted in navigation.
        Lazy backStackEntry = LazyKt.lazy(new OobeGraphEntryProvider(
                this,
                R.id.oobe_navigation_graph
        ));
        GraphViewModelStoreProvider viewModelStoreProvider = new GraphViewModelStoreProvider(
            backStackEntry,
            null
        );
        // The view model is built on the first getValue from the entry's store, extras and
        // factory. Later calls, and any fragment reading the same store, get that existing
        // instance.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(MirodorOobeViewModel.class),
                viewModelStoreProvider,
                () -> ((androidx.navigation.NavBackStackEntry) backStackEntry.getValue()).getDefaultViewModelCreationExtras(),
                new GraphViewModelFactoryProvider(
                this,
                backStackEntry,
                null
            )
        );
        // The binding delegate is set up here but only reads the view when getBinding is called.
        this.bindingDelegate = FragmentViewBindingDelegates.viewBinding(this, HomeWifiNotMatchBindingFunction.INSTANCE);
    }

    private FragmentHomeWifiNotMatchBinding getBinding() {
        return (FragmentHomeWifiNotMatchBinding) bindingDelegate.getValue(this, propertyDelegates[0]);
    }

    private MirodorOobeViewModel getViewModel() {
        return (MirodorOobeViewModel) viewModel$delegate.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached in onViewCreated because the binding exists only while the view
        // does, and a recreated view gets fresh listeners.
        getBinding().confirmButton.setOnClickListener(v -> onPrimaryClick(HomeWifiNotMatchFragment.this, v));
        getBinding().setUpLaterButton.setOnClickListener(v -> onSecondaryClick(HomeWifiNotMatchFragment.this, v));
    }

    private static final void onPrimaryClick(HomeWifiNotMatchFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The button is disabled before the view model call so further taps are ignored. Nothing
        // in this class re-enables it, so it stays off until the view is recreated.
        this$0.getBinding().confirmButton.setEnabled(false);
        this$0.getViewModel().confirmLocationClicked();
    }

    private static final void onSecondaryClick(HomeWifiNotMatchFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Uses the same disable-then-call order as the confirm button, for the same reason.
        this$0.getBinding().setUpLaterButton.setEnabled(false);
        this$0.getViewModel().deferWifiSetup();
    }}
