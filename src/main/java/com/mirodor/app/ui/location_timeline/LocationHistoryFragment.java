/*
 * Shows a device's location history as a timeline list with sticky headers, backed by a view model
 * scoped to the location_history navigation destination. onViewCreated gives the view model the
 * device id from the navigation arguments and observes its history, loading, device-management and
 * error streams. It then checks authentication and the device before the timeline opens. Each
 * history update goes to showHistory, which builds the adapter and layout manager on the first
 * non-empty list of a view and only updates items after that. onDestroyView tears these down so
 * the next view rebuilds them. Reaching the bottom of the list asks for more history, and launches
 * from a timeline link are tracked for analytics and back navigation.
 */
package com.mirodor.app.ui.location_timeline;

import androidx.navigation.NavBackStackEntry;

import androidx.navigation.fragment.FragmentKt;
import timber.log.Timber;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brandongogetap.stickyheaders.StickyLayoutManager;
import com.brandongogetap.stickyheaders.exposed.StickyHeaderListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.mirodor.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import analytics.AnalyticsHandler;
import app.auth.AuthHandler;
import app.binding.LocationHistoryFragmentBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import app.settings.NavExtensionsKt;
import app.analytics2.AnalyticsTracker;
import galrivik.model.TrustedPlaceWithDevicesModel;
import com.mirodor.util.SnackbarUtils;

public final class LocationHistoryFragment extends HiltLocationHistoryBaseFragment implements
        HistoryTimelineAdapter.TimelineClickListener {
    /**
     * Non-null only from onCreateView until the end of onDestroyView; outside that window
     * getBinding throws.
     */
    private LocationHistoryFragmentBinding binding;
    /**
     * Parsed lazily from the fragment's arguments through ArgumentsProvider, so the first read
     * needs the arguments to be set.
     */
    private final NavArgsLazy navArgs;
    /**
     * Created lazily in the location_history back stack entry's store, so the view model outlives
     * this fragment's view and keeps state such as the history-loaded flag.
     */
    private final Lazy viewModel;
    /**
     * Read through getAnalyticsHandler and getAuthHandler, which throw if the field was never set.
     */
    public AnalyticsHandler analyticsHandler;
    public AuthHandler authHandler;
    private HistoryTimelineAdapter adapter;
    private StickyLayoutManager layoutManager;
    /**
     * Null until the first onCreateView, which computes it once from the activity intent's data
     * URI and keeps it across view recreations. openDeviceTimeline later clears that intent data,
     * so computing it again would read null.
     */
    private Boolean timelineLaunch;
    /**
     * Held so onDestroyView can dismiss the dialog after detaching its navigating dismiss
     * listener.
     */
    private Dialog timelineDialog;
    /**
     * While a header is pinned at the top, it gets the highlighted background, highlighted text
     * color and a visible vertical line, and headerDetached reverts them. Each lookup is
     * null-checked, so a header missing one of these views still gets the rest of the styling.
     */
    private final StickyHeaderListener stickyHeaderCallback = new StickyHeaderListener() {
        @Override
        public void headerAttached(View headerView, int adapterPosition) {
            Intrinsics.checkNotNullParameter(headerView, "headerView");
            ConstraintLayout container = headerView.findViewById(R.id.container);
            if (container != null) {
                container.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.location_history_header_background_color));
            }
            TextView header = headerView.findViewById(R.id.header_textview);
            if (header != null) {
                header.setTextColor(ContextCompat.getColor(requireContext(), R.color.location_history_header_text_color));
            }
            View verticalLine = headerView.findViewById(R.id.vertical_line);
            if (verticalLine != null) {
                verticalLine.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void headerDetached(View headerView, int adapterPosition) {
            Intrinsics.checkNotNullParameter(headerView, "headerView");
            ConstraintLayout container = headerView.findViewById(R.id.container);
            if (container != null) {
                // A detached header falls back to the general background color and the
                // not-attached text color. The line turns INVISIBLE rather than GONE, so the
                // header keeps its layout.
                container.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.background_color));
            }
            TextView header = headerView.findViewById(R.id.header_textview);
            if (header != null) {
                header.setTextColor(ContextCompat.getColor(requireContext(), R.color.location_history_header_not_attached_text_color));
            }
            View verticalLine = headerView.findViewById(R.id.vertical_line);
            if (verticalLine != null) {
                verticalLine.setVisibility(View.INVISIBLE);
            }
        }
    };
    /**
     * On every scroll state change, if the list cannot scroll further down, more history is
     * requested. This can fire several times while the list stays at the bottom, so the view model
     * may be asked repeatedly.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            super.onScrollStateChanged(recyclerView, newState);
            // canScrollVertically(1) checks downward scrolling; false means the last content is
            // fully shown.
            boolean atBottom = !recyclerView.canScrollVertically(1);
            if (atBottom) {
                getViewModel().loadExtendedHistory();
            }
        }
    };

    /**
     * Only builds the lazies. Nothing is resolved here, because the NavController, arguments and
     * activity are reached only when a lazy is first read.
     */
    public LocationHistoryFragment() {
        super(R.layout.location_history_fragment);
        // One Lazy back stack entry for location_history is shared by the store, the creation
        // extras and the factory, so all three use the same entry.
        Lazy backStackEntry = LazyKt.lazy(new NavControllerProvider(this, R.id.location_history));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LocationHistoryViewModel.class),
                new BackStackStoreProvider(backStackEntry, null),
                () -> ((NavBackStackEntry) backStackEntry.getValue()).getDefaultViewModelCreationExtras(),
                new ViewModelFactoryProvider(this, backStackEntry, null));
        navArgs = new NavArgsLazy<>(
                Reflection.getOrCreateKotlinClass(LocationHistoryFragmentArgs.class), new ArgumentsProvider(this));
    }

    private final LocationHistoryFragmentArgs getNavArgs() {
        return (LocationHistoryFragmentArgs) navArgs.getValue();
    }

    /**
     * checkNotNull throws NullPointerException when this is called outside the view's lifetime.
     */
    private final LocationHistoryFragmentBinding getBinding() {
        LocationHistoryFragmentBinding locationHistoryFragmentBinding = binding;
        Intrinsics.checkNotNull(locationHistoryFragmentBinding);
        return locationHistoryFragmentBinding;
    }

    private final LocationHistoryViewModel getViewModel() {
        return (LocationHistoryViewModel) viewModel.getValue();
    }

    /**
     * An unauthenticated user and a blank device id both lead to navigateToSelfWithFade and
     * return. Only an authenticated request with a non-blank id reaches openDeviceTimeline.
     */
    private final void loadDeviceTimeline() {
        if (getAuthHandler().getAuthState().getValue() == AuthHandler.AuthState.UNAUTHENTICATED) {
            NavExtensionsKt.navigateToSelfWithFade(FragmentKt.findNavController(this));
            return;
        }
        Timber.Forest.d(String.valueOf(requireActivity().getIntent().getData()));
        String deviceId = getNavArgs().getDeviceId();
        Intrinsics.checkNotNullExpressionValue(deviceId, "args.deviceId");
        if (!StringsKt.isBlank(deviceId)) {
            String deviceId2 = getNavArgs().getDeviceId();
            Intrinsics.checkNotNullExpressionValue(deviceId2, "args.deviceId");
            openDeviceTimeline(deviceId2);
            return;
        }
        NavExtensionsKt.navigateToSelfWithFade(FragmentKt.findNavController(this));
    }

    @Override // androidx.fragment.app.Fragment
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // this section needs to be overwritten in order to register to the animation end listener
        if (nextAnim == 0) return super.onCreateAnimation(transit, enter, nextAnim);

        // When nextAnim is 0 the base animation is returned without a listener, so
        // loadAnimationFinished is not called on that path.
        Animation anim = AnimationUtils.loadAnimation(getContext(), nextAnim);

        Timber.Forest.d("transit: " + transit + ", enter: " + enter + ", nextAnim: " + nextAnim);

        // A new listener for each animation carries that animation's enter flag.
        anim.setAnimationListener(new AnimationStateListener(enter, this));

        return anim;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding is assigned before anything reads it through getBinding.
        binding = LocationHistoryFragmentBinding.inflate(inflater, container, false);
        CoordinatorLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        SnackbarUtils.applyRootInsets(root, false, true, false, false, 13, null);
        RecyclerView recyclerView = getBinding().recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        SnackbarUtils.applyListInsets(recyclerView, false, false, false, true, 7, null);

        // Only the first view creation decides whether this is a timeline launch and logs
        // app_launch_timeline; later recreations skip both.
        if (timelineLaunch == null) {
            Uri uri = requireActivity().getIntent().getData();
            // Example: a data URI whose authority is timeline gives true, while no data or any
            // other authority gives false.
            this.timelineLaunch = Intrinsics.areEqual(uri != null ? uri.getAuthority() : null, "timeline");
            if (isTimelineLaunch()) {
                // The map is filled in an initializer block. deviceType is added only when the
                // view model knows the device, and origin only when it is non-null and not blank,
                // so either key may be missing.
                getAnalyticsHandler().logEventWithParams(AnalyticsTracker.AnalyticsEvent.app_launch_timeline, new HashMap<String, String>() {
                    {
                        LocationHistoryViewModel model = viewModelOf(LocationHistoryFragment.this);
                        String deviceId = argsOf(LocationHistoryFragment.this).getDeviceId();
                        Intrinsics.checkNotNullExpressionValue(deviceId, "args.deviceId");
                        if (model.hasDevice(deviceId)) {
                            String profileDeviceId = argsOf(LocationHistoryFragment.this).getDeviceId();
                            Intrinsics.checkNotNullExpressionValue(profileDeviceId, "args.deviceId");
                            put("deviceType",
                                    String.valueOf(viewModelOf(LocationHistoryFragment.this).getProfileType(profileDeviceId)));
                        }

                        String origin = argsOf(LocationHistoryFragment.this).getOrigin();
                        if (origin != null && !StringsKt.isBlank(origin)) {
                            String originValue = argsOf(LocationHistoryFragment.this).getOrigin();
                            Intrinsics.checkNotNull(originValue);
                            put("origin", originValue);
                        }

                    }
                });
            }
        }

        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        // Runs before the binding is cleared below, so the binding is still available here.
        getBinding().recyclerView.removeOnScrollListener(scrollListener);
        if (layoutManager != null) {
            layoutManager.setStickyHeaderListener(null);
        }
        layoutManager = null;
        // With the adapter cleared, the first history emission to the next view goes through the
        // setup branch of showHistory again. A newly registered observer receives the latest
        // value, so that happens when the view is recreated.
        adapter = null;
        // The dialog goes with the view; its dismiss listener is dropped so it does not navigate.
        if (timelineDialog != null) {
            timelineDialog.setOnDismissListener(null);
            timelineDialog.dismiss();
            timelineDialog = null;
        }
        super.onDestroyView();
        // From here getBinding throws until the next onCreateView.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The spinner starts at once; the loading-state observer below then drives it.
        getBinding().swipeRefresh.setRefreshing(true);
        LocationHistoryViewModel viewModel = getViewModel();
        String deviceId = getNavArgs().getDeviceId();
        Intrinsics.checkNotNullExpressionValue(deviceId, "args.deviceId");
        // setDeviceId runs before refreshGalriVik and getDeviceName, which take no device
        // argument, so both work with this device.
        viewModel.setDeviceId(deviceId);
        getViewModel().refreshGalriVik();
        getBinding().titleText.setText(getString(R.string.location_history_title, getViewModel().getDeviceName()));
        // The observers use the view lifecycle, so they are removed with the view and registered
        // again for each new one. Each history emission is shown together with the current places
        // from getGalriVik.
        getViewModel().getHistoryItemsState().observe(getViewLifecycleOwner(), new Observer<ArrayList<HistoryItem>>() {
            @Override
            public final void onChanged(ArrayList<HistoryItem> it) {
                LocationHistoryFragment locationHistoryFragment = LocationHistoryFragment.this;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                locationHistoryFragment.showHistory(it, LocationHistoryFragment.viewModelOf(LocationHistoryFragment.this).getGalriVik());
            }
        });
        getViewModel().getLoadingState().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean it) {
                SwipeRefreshLayout swipeRefresh = LocationHistoryFragment.bindingOf(LocationHistoryFragment.this).swipeRefresh;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                swipeRefresh.setRefreshing(it);
            }
        });
        // The device activity icon is visible only while the view model reports that the device
        // can be managed.
        getViewModel().getCanManageDevice().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean it) {
                ImageView deviceActivityImageView = LocationHistoryFragment.bindingOf(LocationHistoryFragment.this).deviceActivityImageView;
                Intrinsics.checkNotNullExpressionValue(deviceActivityImageView, "binding.deviceActivityImageView");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                SnackbarUtils.setVisible(deviceActivityImageView, it);
            }
        });
        // Each error message id from the view model becomes a snackbar with a retry action.
        getViewModel().getErrorMessage().observe(getViewLifecycleOwner(), new SnackbarObserver(view, this));
        getBinding().swipeRefresh.setOnRefreshListener(() -> {
            LocationHistoryFragment.refreshTimeline(LocationHistoryFragment.this);
        });
        getBinding().backButton.setOnClickListener(it -> {
            LocationHistoryFragment.onBackButtonClick(LocationHistoryFragment.this, it);
        });
        getBinding().deviceActivityImageView.setOnClickListener((li) -> {
            LocationHistoryFragment.onDeviceActivityClick(LocationHistoryFragment.this, li);
        });
        // The authentication and device checks run last, after all observers and listeners are
        // set; they may navigate away or show the dialog.
        loadDeviceTimeline();
    }

    /**
     * A forced reload: updateLocationHistory is called with the argument device id and true, the
     * same call as the snackbar retry.
     */
    private static final void refreshTimeline(LocationHistoryFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LocationHistoryViewModel viewModel = this$0.getViewModel();
        String deviceId = this$0.getNavArgs().getDeviceId();
        Intrinsics.checkNotNullExpressionValue(deviceId, "args.deviceId");
        viewModel.updateLocationHistory(deviceId, true);
    }

    /**
     * Finishes or navigates up, depending on whether the screen was launched from a timeline link;
     * the dialog's dismiss handler does the same.
     */
    private static final void onBackButtonClick(LocationHistoryFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        NavExtensionsKt.finishOrNavigateUp(this$0, this$0.isTimelineLaunch());
    }

    private static final void onDeviceActivityClick(LocationHistoryFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        NavController navController = FragmentKt.findNavController(this$0);
        // The device id comes from the navigation arguments, not from the view model.
        LocationHistoryFragmentDirections.ActionLocationHistoryFragmentToDeviceActivityFragment directions = LocationHistoryFragmentDirections.actionLocationHistoryFragmentToDeviceActivityFragment(this$0.getNavArgs().getDeviceId());
        Intrinsics.checkNotNullExpressionValue(directions, "actionLocationHistoryFra…tyFragment(args.deviceId)");
        NavExtensionsKt.navigateIfDestinationExists(navController, directions, null);
    }

    /**
     * An empty list shows the empty-state text and returns, leaving any adapter as it is. The
     * first non-empty list on a view builds the adapter, layout manager, header listener, scroll
     * listener and optionally the fall-down animation. Every later list goes to
     * adapter.updateItems.
     */
    private final void showHistory(ArrayList<HistoryItem> items, List<? extends TrustedPlaceWithDevicesModel> places) {
        Context context = getContext();
        // Without a context the fragment is not attached, so the emission is dropped.
        if (context != null) {
            getBinding().emptyListTextView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            if (items.isEmpty()) {
                return;
            }
            RecyclerView recyclerView;
            StickyLayoutManager manager;
            if (adapter == null) {
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(requireContext());
                // The map style preference is stored as a string and defaults to "1";
                // Integer.valueOf throws NumberFormatException for a non-numeric value.
                String mapTypePref = sp.getString(requireContext().getString(R.string.pref_map_style_key), "1");
                Intrinsics.checkNotNull(mapTypePref);
                Integer mapType = Integer.valueOf(mapTypePref);
                Intrinsics.checkNotNullExpressionValue(mapType, "mapType");
                adapter = new HistoryTimelineAdapter(items, context, places, this, mapType);
                // The saved scroll position is restored only once the adapter has items, so it is
                // not applied to an empty list.
                adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
                layoutManager = new TopSnappedStickyLayoutManager(getContext(), adapter);
                manager = layoutManager;
                manager.elevateHeaders(true);
                manager.setStickyHeaderListener(stickyHeaderCallback);
                recyclerView = getBinding().recyclerView;
                recyclerView.setAdapter(adapter);
                // The fall-down animation plays only the first time history is shown for this view
                // model. The flag lives in the view model, so recreated views skip the animation.
                if (!getViewModel().isHistoryLoaded()) {
                    LayoutAnimationController loadLayoutAnimation = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_animation_fall_down);
                    recyclerView = getBinding().recyclerView;
                    recyclerView.setLayoutAnimation(loadLayoutAnimation);
                    getViewModel().setHistoryLoaded(true);
                }

                getBinding().recyclerView.setLayoutManager(layoutManager);
                // The scroll listener is added once per view here, matching its single removal in
                // onDestroyView.
                getBinding().recyclerView.addOnScrollListener(scrollListener);
            } else {
                if (adapter != null) {
                    adapter.updateItems(items);
                }

            }
        }
    }

    /**
     * Returns false until onCreateView has computed the flag.
     */
    private final boolean isTimelineLaunch() {
        Boolean launch = timelineLaunch;
        return launch != null ? launch.booleanValue() : false;
    }

    /**
     * Shown when the device is unknown. Confirm has no action of its own, but tapping it closes
     * the dialog and fires the dismiss listener, which leaves the screen.
     */
    private final void showTimelineDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
        builder.setPositiveButton(R.string.timeline_dialog_confirm, (dialogInterface, which) -> {
            onDialogConfirm(dialogInterface, which);
        });
        builder.setOnDismissListener((dialogInterface) -> {
            onDialogDismissed(this, dialogInterface);
        });
        builder.setMessage(R.string.timeline_dialog_msg);
        // Stored so onDestroyView can dismiss the dialog without triggering that navigation.
        timelineDialog = builder.create();
        timelineDialog.show();
    }

    private static final void onDialogConfirm(DialogInterface dialogInterface, int which) {
    }

    private static final void onDialogDismissed(LocationHistoryFragment this$0, DialogInterface it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        NavExtensionsKt.finishOrNavigateUp(this$0, this$0.isTimelineLaunch());
    }

    /**
     * An unknown device shows the dialog. For a known device opened from a timeline link,
     * completion is reported at once instead of waiting for the enter animation listener. The
     * intent data is then cleared, so later reads of getData no longer see the link.
     */
    private final void openDeviceTimeline(String deviceId) {
        if (!getViewModel().hasDevice(deviceId)) {
            showTimelineDialog();
        } else {
            Uri intData = requireActivity().getIntent().getData();
            boolean fromTimelineLink = false;
            if (intData != null) {
                fromTimelineLink = Intrinsics.areEqual(intData.getAuthority(), "timeline");
            }

            if (fromTimelineLink) {
                getViewModel().loadAnimationFinished();
            }

            requireActivity().getIntent().setData(null);
        }
    }

    /**
     * throwUninitializedPropertyAccessException always throws, so the return null after it is
     * never reached.
     */
    public AuthHandler getAuthHandler() {
        AuthHandler handler = authHandler;
        if (handler != null) {
            return handler;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("authHandler");
            return null;
        }
    }

    @Override
    public void onItemClick(int itemPosition) {
        getAnalyticsHandler().logEvent(AnalyticsTracker.AnalyticsEvent.app_show_timeline_detail);
        NavController navController = FragmentKt.findNavController(this);
        // The tapped adapter position is passed as the navigation argument to the detail map.
        LocationHistoryFragmentDirections.ActionLocationHistoryFragmentToLocationHistoryDetailMapFragment directions = LocationHistoryFragmentDirections.actionLocationHistoryFragmentToLocationHistoryDetailMapFragment(itemPosition);
        Intrinsics.checkNotNullExpressionValue(directions, "actionLocationHistoryFra…MapFragment(itemPosition)");
        NavExtensionsKt.navigateIfDestinationExists(navController, directions, null);
    }

    /**
     * These static accessors expose private members to other classes in this package;
     * SnackbarObserver uses argsOf and viewModelOf, and AnimationStateListener uses viewModelOf.
     */
    public static final LocationHistoryFragmentArgs argsOf(LocationHistoryFragment $this) {
        return $this.getNavArgs();
    }

    public static final LocationHistoryFragmentBinding bindingOf(LocationHistoryFragment $this) {
        return $this.getBinding();
    }

    public static final LocationHistoryViewModel viewModelOf(LocationHistoryFragment $this) {
        return $this.getViewModel();
    }

    public static final void showHistoryOf(LocationHistoryFragment $this, ArrayList items, List places) {
        $this.showHistory(items, places);
    }

    public AnalyticsHandler getAnalyticsHandler() {
        AnalyticsHandler handler = analyticsHandler;
        if (handler != null) {
            return handler;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsHandler");
            return null;
        }
    }
}
