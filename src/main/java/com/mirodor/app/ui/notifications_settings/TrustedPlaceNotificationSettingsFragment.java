/*
 * Shows and edits per-device notification settings for one trusted place, identified by the
 * deviceId and placeType navigation arguments. onCreateView inflates the binding, passes those
 * arguments to the view model and wires click handlers; onViewCreated then binds the view model's
 * LiveData to views for as long as the view exists. The notification lists feed a RecyclerView
 * adapter that is created for the first list and updated afterwards. Toolbar navigation and the
 * system back button both hand the adapter's current models back to the view model, and a
 * save-success value navigates up, with a toast when saving failed.
 */
package com.mirodor.app.ui.notifications_settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.t0_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.navigation.NavArgsLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.mirodor.app.backend.local.entities.TrustedPlaceEntity;

import com.mirodor.util.SnackbarUtils;

import app.binding.TrustedPlaceNotificationSettingsBinding;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class TrustedPlaceNotificationSettingsFragment extends TrustedPlaceNotificationSettingsFragmentBase {
    /**
     * Built in the constructor; the store, extras and factory providers all resolve their owner
     * from one shared ownerLazy that starts from this fragment.
     */
    private final Lazy viewModelDelegate;
    /**
     * Parses the navigation arguments from the Bundle on first access; ArgumentsProvider throws if
     * the fragment has no arguments.
     */
    private final NavArgsLazy argsDelegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(TrustedPlaceNotificationSettingsFragmentArgs.class), new ArgumentsProvider(this));
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private TrustedPlaceNotificationSettingsBinding binding;
    /**
     * Created by pushDevices for the first notifications list and dropped with the view, so a
     * recreated view gets a new adapter.
     */
    private TrustedPlaceNotificationSettingsAdapter adapter;

    public TrustedPlaceNotificationSettingsFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // LazyThreadSafetyMode.NONE resolves the owner without locking, on whichever thread first
        // needs the view model.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        // Passing null as the extras producer makes CreationExtrasProvider take the extras from
        // the owner.
        this.viewModelDelegate = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TrustedPlaceNotificationSettingsViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
    }

    private final TrustedPlaceNotificationSettingsFragmentArgs getArgs() {
        return (TrustedPlaceNotificationSettingsFragmentArgs) argsDelegate.getValue();
    }

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the null check fails.
     */
    private final TrustedPlaceNotificationSettingsBinding requireBinding() {
        TrustedPlaceNotificationSettingsBinding trustedPlaceNotificationSettingsBinding = binding;
        Intrinsics.checkNotNull(trustedPlaceNotificationSettingsBinding);
        return trustedPlaceNotificationSettingsBinding;
    }

    private final TrustedPlaceNotificationSettingsViewModel getViewModel() {
        return (TrustedPlaceNotificationSettingsViewModel) viewModelDelegate.getValue();
    }

    @Override 
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        this.binding = TrustedPlaceNotificationSettingsBinding.inflate(getLayoutInflater(), container, false);
        final String deviceId = getArgs().getDeviceId();
        Intrinsics.checkNotNullExpressionValue(deviceId, "args.deviceId");
        TrustedPlaceEntity.PlaceType placeType = getArgs().getPlaceType();
        Intrinsics.checkNotNullExpressionValue(placeType, "args.placeType");
        // initialize runs on every view creation, including a return from the back stack, with the
        // same arguments.
        getViewModel().initialize(deviceId, placeType);
        // Toolbar navigation does not pop the screen itself; see onToolbarNavigationClick.
        requireBinding().toolbar.setNavigationOnClickListener(new View.OnClickListener() { 
            @Override 
            public final void onClick(View view) {
                onToolbarNavigationClick(TrustedPlaceNotificationSettingsFragment.this, view);
            }
        });
        // deviceId is captured here and later used as the notification channel id when the sound
        // row is clicked.
        requireBinding().notificationSoundFrameLayout.setOnClickListener(new View.OnClickListener() { 
            @Override 
            public final void onClick(View view) {
                onNotificationSoundClick(TrustedPlaceNotificationSettingsFragment.this, deviceId, view);
            }
        });
        CoordinatorLayout root = requireBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // In the Kotlin default-argument mask, 13 (binary 1101) lets the first, third and fourth
        // flags take their defaults, so only the second flag, true, is applied to the root.
        SnackbarUtils.applyWindowInsets$default(root, false, true, false, false, 13, null);
        NestedScrollView nestedScrollView = requireBinding().scrollView;
        Intrinsics.checkNotNullExpressionValue(nestedScrollView, "binding.scrollView");
        // Mask 7 (binary 0111) defaults the first three flags, so only the fourth, true, is
        // applied to the scroll view.
        SnackbarUtils.applyWindowInsets$default(nestedScrollView, false, false, false, true, 7, null);
        return requireBinding().getRoot();
    }

    /**
     * Hands the adapter's current models to onNotificationsLoaded; before the first list arrives
     * the adapter is null and null is passed.
     */
    private static final void onToolbarNavigationClick(TrustedPlaceNotificationSettingsFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        TrustedPlaceNotificationSettingsViewModel viewModel = fragment.getViewModel();
        TrustedPlaceNotificationSettingsAdapter trustedPlaceNotificationSettingsAdapter = fragment.adapter;
        viewModel.onNotificationsLoaded(trustedPlaceNotificationSettingsAdapter == null ? null : trustedPlaceNotificationSettingsAdapter.getModels());
    }

    private static final void onNotificationSoundClick(TrustedPlaceNotificationSettingsFragment fragment, String str, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(str, "$deviceId");
        // The action and extras are the string values of
        // Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, EXTRA_APP_PACKAGE and EXTRA_CHANNEL_ID,
        // so the system screen opens for this app's channel whose id equals the device id.
        Intent intent = new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS");
        intent.putExtra("android.provider.extra.APP_PACKAGE", fragment.requireContext().getPackageName());
        intent.putExtra("android.provider.extra.CHANNEL_ID", str);
        fragment.startActivity(intent);
    }

    @Override 
    public void onDestroy() {
        super.onDestroy();
        this.binding = null;
    }

    @Override 
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping both releases the views with the view; the next onCreateView re-inflates the
        // layout, and pushDevices builds a fresh adapter bound to the new RecyclerView.
        this.binding = null;
        this.adapter = null;
    }

    @Override 
    public void onResume() {
        super.onResume();
        // updateTitle runs on every resume, e.g. after returning from the channel settings screen;
        // the title LiveData feeds the sound name text, not the toolbar.
        getViewModel().updateTitle();
    }

    @Override 
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Every observer is tied to the view lifecycle, so it stops at onDestroyView before
        // binding is cleared and requireBinding is never reached without a view.
        getViewModel().getNotifications().observe(getViewLifecycleOwner(), new Observer() { 
            @Override 
            public final void onChanged(Object obj) {
                TrustedPlaceNotificationSettingsFragment.onNotificationsChanged(TrustedPlaceNotificationSettingsFragment.this, (List) obj);
            }
        });
        getViewModel().getSaveSuccess().observe(getViewLifecycleOwner(), new Observer<Boolean>() { 
            @Override 
            public final void onChanged(Boolean saveSuccess) {
                // navigateUp runs for both outcomes; only a false value additionally shows the
                // error toast.
                androidx.navigation.fragment.FragmentKt.findNavController(TrustedPlaceNotificationSettingsFragment.this).navigateUp();
                if (saveSuccess.booleanValue()) {
                    return;
                }
                Toast.makeText(TrustedPlaceNotificationSettingsFragment.this.requireContext(), "Error saving settings", Toast.LENGTH_LONG).show();
            }
        });
        // Description strings appear as snackbars anchored on the root view, not as text in the
        // layout.
        getViewModel().getDescription().observe(getViewLifecycleOwner(), new ViewTextObserver(view));
        getViewModel().getLoading().observe(getViewLifecycleOwner(), new LambdaObserver(new Function1<Boolean, Unit>() { 
            @Override
            public Unit invoke(Boolean isLoading) {
                View progressBar = requireBinding().progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
                Intrinsics.checkNotNullExpressionValue(isLoading, "it");
                // The bar takes no space while hidden.
                progressBar.setVisibility(isLoading.booleanValue() ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
        }));
        // The device name, not the title LiveData, sets the toolbar title.
        getViewModel().getDeviceName().observe(getViewLifecycleOwner(), new LambdaObserver(new Function1<String, Unit>() { 
            @Override
            public Unit invoke(String title) {
                requireBinding().toolbar.setTitle(title);
                return Unit.INSTANCE;
            }
        }));
        // Only watchers see the sound row and its divider; both are GONE otherwise, so no gap
        // remains.
        getViewModel().isWatcher().observe(getViewLifecycleOwner(), new LambdaObserver(new Function1<Boolean, Unit>() { 
            @Override
            public Unit invoke(Boolean isWatcher) {
                View frameLayout = requireBinding().notificationSoundFrameLayout;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.notificationSoundFrameLayout");
                Intrinsics.checkNotNullExpressionValue(isWatcher, "it");
                frameLayout.setVisibility(isWatcher.booleanValue() ? View.VISIBLE : View.GONE);
                View view = requireBinding().soundDivider;
                Intrinsics.checkNotNullExpressionValue(view, "binding.soundDivider");
                view.setVisibility(isWatcher.booleanValue() ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
        }));
        getViewModel().getTitle().observe(getViewLifecycleOwner(), new LambdaObserver(new Function1<String, Unit>() { 
            @Override
            public Unit invoke(String soundName) {
                requireBinding().soundNameTextView.setText(soundName);
                return Unit.INSTANCE;
            }
        }));
        // The header text goes into emptyListMessage, whose visibility the empty LiveData controls
        // separately.
        getViewModel().getHeader().observe(getViewLifecycleOwner(), new LambdaObserver(new Function1<String, Unit>() { 
            @Override
            public Unit invoke(String title) {
                requireBinding().emptyListMessage.setText(title);
                return Unit.INSTANCE;
            }
        }));
        getViewModel().getEmpty().observe(getViewLifecycleOwner(), new LambdaObserver(new Function1<Boolean, Unit>() { 
            @Override
            public Unit invoke(Boolean empty) {
                View textView = requireBinding().emptyListMessage;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.emptyListMessage");
                Intrinsics.checkNotNullExpressionValue(empty, "it");
                textView.setVisibility(empty.booleanValue() ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
        }));
        // The callback is enabled from the start, so while the view lives a back press runs the
        // same hand-off as toolbar navigation instead of the default pop.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) { 
            @Override
            public void handleOnBackPressed() {
                TrustedPlaceNotificationSettingsViewModel viewModel = TrustedPlaceNotificationSettingsFragment.this.getViewModel();
                TrustedPlaceNotificationSettingsAdapter adapter = TrustedPlaceNotificationSettingsFragment.this.adapter;
                viewModel.onNotificationsLoaded(adapter == null ? null : adapter.getModels());
            }
        };
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // Registering with the view lifecycle removes the callback when the view is destroyed, so
        // a recreated view holds one callback, not several.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback);
    }

    /**
     * Receives each list posted by the view model; the non-null check throws if null is posted.
     */
    private static final void onNotificationsChanged(TrustedPlaceNotificationSettingsFragment fragment, List list) {
        Intrinsics.checkNotNullExpressionValue(list, "it");
        fragment.pushDevices(list);
    }

    /**
     * For the first list, builds the adapter, layout manager and divider and then attaches the
     * adapter. Later lists only replace the adapter's models, so the decoration is added once per
     * view.
     */
    private final void pushDevices(List<TrustedPlaceNotificationSettingsViewModel.NotificationsByDeviceIdModel> list) {
        TrustedPlaceNotificationSettingsAdapter trustedPlaceNotificationSettingsAdapter = this.adapter;
        if (trustedPlaceNotificationSettingsAdapter == null) {
            TrustedPlaceNotificationSettingsAdapter trustedPlaceNotificationSettingsAdapter2 = new TrustedPlaceNotificationSettingsAdapter(list);
            this.adapter = trustedPlaceNotificationSettingsAdapter2;
            // Stable ids are set before the adapter is attached, because RecyclerView rejects the
            // change once the adapter has observers.
            trustedPlaceNotificationSettingsAdapter2.setHasStableIds(true);
            requireBinding().notificationsSettingsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // Orientation 1 is DividerItemDecoration.VERTICAL, matching the vertical
            // LinearLayoutManager.
            requireBinding().notificationsSettingsRecyclerView.addItemDecoration(new DividerItemDecoration(requireBinding().notificationsSettingsRecyclerView.getContext(), 1));
            // Declares that content changes do not alter the RecyclerView's own size, which lets
            // it skip a full relayout on updates.
            requireBinding().notificationsSettingsRecyclerView.setHasFixedSize(true);
            requireBinding().notificationsSettingsRecyclerView.setAdapter(this.adapter);
        } else if (trustedPlaceNotificationSettingsAdapter != null) {
            trustedPlaceNotificationSettingsAdapter.setModels(list);
        }
    }
}
