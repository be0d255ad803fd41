/*
 * Shows one device's activity history as a list with sticky headers, along with a back button, a
 * progress bar, an empty-list message and snackbar messages. On view creation it asks the view
 * model to subscribe to the device id from the navigation arguments, then observes entries,
 * messages, loading and empty LiveData against the view lifecycle. The first entries list builds
 * the adapter and sticky layout manager, and later lists only update the adapter. onDestroyView
 * drops both, so each new view starts from a fresh build.
 */
package com.mirodor.app.ui.device_activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.RecyclerView;

import com.brandongogetap.stickyheaders.exposed.StickyHeaderListener;

import com.brandongogetap.stickyheaders.StickyLayoutManager;
import com.mirodor.app.R;
import com.mirodor.app.ui.location_timeline.TopSnappedStickyLayoutManager;
import com.mirodor.app.utils.FragmentViewBindingDelegate;
import com.mirodor.app.utils.FragmentViewBindingDelegates;

import databinding.DeviceActivityFragmentBinding;

import kotlin.reflect.KProperty;

import androidx.navigation.NavArgsLazy;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import com.mirodor.util.SnackbarUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class DeviceActivityFragment extends BaseDeviceActivityFragment {
    /**
     * Single property reference for the binding delegate; getBinding passes index 0 of this array
     * to the delegate's getValue.
     */
    static final KProperty<Object>[] propertyDelegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(DeviceActivityFragment.class, "binding", "getBinding()Lcom/mirodor/app/databinding/DeviceActivityFragmentBinding;", 0))};
    public static final int STABLE = 8;
    private final FragmentViewBindingDelegate binding;
    /**
     * Null until the first entries emission and again after onDestroyView; bindEntries checks it
     * to choose between building the list and updating it.
     */
    private DeviceActivityAdapter adapter;
    private final NavArgsLazy args;
    private final StickyHeaderListener headerCallback;
    /**
     * Paired with the adapter: both are created together in bindEntries and cleared in
     * onDestroyView once its header listener is removed.
     */
    private StickyLayoutManager layoutManager;
    private final Lazy viewModel;

    public DeviceActivityFragment() {
        super(R.layout.device_activity_fragment);
        // The view model store owner is the fragment itself, resolved lazily without
        // synchronization. The store, creation-extras and factory providers all read that same
        // lazy, so they agree on one owner. Passing null to CreationExtrasProvider makes it fall
        // back to the owner's default extras.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DeviceActivityViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy), new FactoryProvider(this, ownerLazy));
        // The binding is produced by running DeviceActivityFragmentBinding.bind on the fragment's
        // view through the shared ViewBindingFunction.
        this.binding = FragmentViewBindingDelegates.viewBinding(this, ViewBindingFunction.INSTANCE);
        // Navigation arguments are parsed on first access; ArgumentsProvider throws if the
        // fragment was created without arguments.
        this.args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(DeviceActivityFragmentArgs.class), new ArgumentsProvider(this));
        // Header callbacks: headerAttached paints the header with the location-history header
        // colours, and headerDetached resets it to a white background and black text. Both read
        // getContext(), which is null once the fragment is detached.
        this.headerCallback = new StickyHeaderListener() {
            @Override
            public void headerAttached(View view, int adapterPosition) {
                Intrinsics.checkNotNullParameter(view, "headerView");
                ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.container);
                if (constraintLayout != null) {
                    Context context = DeviceActivityFragment.this.getContext();
                    Intrinsics.checkNotNull(context);
                    constraintLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.location_history_header_background_color));
                }
                TextView textView = (TextView) view.findViewById(R.id.header_textview);
                if (textView != null) {
                    Context context2 = DeviceActivityFragment.this.getContext();
                    Intrinsics.checkNotNull(context2);
                    textView.setTextColor(ContextCompat.getColor(context2, R.color.location_history_header_text_color));
                }
            }

            @Override
            public void headerDetached(View view, int adapterPosition) {
                Intrinsics.checkNotNullParameter(view, "headerView");
                ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.container);
                if (constraintLayout != null) {
                    Context context = DeviceActivityFragment.this.getContext();
                    Intrinsics.checkNotNull(context);
                    constraintLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                }
                TextView textView = (TextView) view.findViewById(R.id.header_textview);
                if (textView != null) {
                    Context context2 = DeviceActivityFragment.this.getContext();
                    Intrinsics.checkNotNull(context2);
                    textView.setTextColor(ContextCompat.getColor(context2, R.color.black));
                }
            }
        };
    }

    private final DeviceActivityFragmentBinding getBinding() {
        return (DeviceActivityFragmentBinding) this.binding.getValue(this, propertyDelegates[0]);
    }

    private final DeviceActivityFragmentArgs getArgs() {
        return (DeviceActivityFragmentArgs) this.args.getValue();
    }

    private static final void onBackClicked(DeviceActivityFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The back button navigates up through the fragment's NavController.
        FragmentKt.findNavController(fragment).navigateUp();
    }

    /**
     * The first access creates or retrieves the DeviceActivityViewModel from the fragment's own
     * store, using the providers set up in the constructor.
     */
    private final DeviceActivityViewModel getViewModel() {
        return (DeviceActivityViewModel) this.viewModel.getValue();
    }

    private final void bindEntries(List<? extends DeviceActivityViewModel.DeviceActivityEntries> list) {
        // On the first call the adapter and layout manager are created and attached to the
        // recycler view; later calls only replace the adapter's entries.
        DeviceActivityAdapter deviceActivityAdapter = this.adapter;
        if (deviceActivityAdapter != null) {
            deviceActivityAdapter.setEntries(list);
        } else {
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            // The adapter must exist before the layout manager, because
            // TopSnappedStickyLayoutManager takes the adapter as a constructor argument.
            this.adapter = new DeviceActivityAdapter(list, requireContext);
            Context context = getContext();
            DeviceActivityAdapter deviceActivityAdapter2 = this.adapter;
            this.layoutManager = new TopSnappedStickyLayoutManager(context, deviceActivityAdapter2);
            StickyLayoutManager stickyLayoutManager = this.layoutManager;
            if (stickyLayoutManager != null) {
                // Headers are elevated, and the shared headerCallback recolours each header as it
                // becomes sticky or stops being sticky.
                stickyLayoutManager.elevateHeaders(true);
            }
            StickyLayoutManager stickyLayoutManager2 = this.layoutManager;
            if (stickyLayoutManager2 != null) {
                stickyLayoutManager2.setStickyHeaderListener(this.headerCallback);
            }
            getBinding().recyclerView.setLayoutManager(this.layoutManager);
            getBinding().recyclerView.setAdapter(this.adapter);
        }
    }

    /**
     * Detaches the header listener before dropping the layout manager and adapter. The next
     * entries emission after the view is recreated therefore rebuilds everything in bindEntries.
     */
    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        this.adapter = null;
        StickyLayoutManager stickyLayoutManager = this.layoutManager;
        if (stickyLayoutManager != null) {
            stickyLayoutManager.setStickyHeaderListener(null);
        }
        this.layoutManager = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        CoordinatorLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // Inset handling is applied, as padding on the root and as a margin on the recycler view,
        // before any observer is attached.
        SnackbarUtils.applyInsetsPadding(root, false, true, false, false, 13, null);
        RecyclerView recyclerView = getBinding().recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        SnackbarUtils.applyInsetsMargin(recyclerView, false, false, false, true, 7, null);
        getBinding().backButton.setOnClickListener(clicked -> onBackClicked(this, clicked));
        DeviceActivityViewModel viewModel2 = getViewModel();
        // The device id comes from the navigation arguments and must be non-null. subscribe runs
        // on every view creation, before the LiveData observers are attached.
        String deviceId = getArgs().getDeviceId();
        Intrinsics.checkNotNullExpressionValue(deviceId, "args.deviceId");
        viewModel2.subscribe(deviceId);

        // Every observer is bound to the view lifecycle owner, so each stops with the view and is
        // attached again on the next onViewCreated, in step with the adapter reset in
        // onDestroyView.
        getViewModel().getEntries().observe(getViewLifecycleOwner(), new Observer<List<? extends DeviceActivityViewModel.DeviceActivityEntries>>() {
            @Override
            public final void onChanged(List<? extends DeviceActivityViewModel.DeviceActivityEntries> list) {
                DeviceActivityFragment deviceActivityFragment = DeviceActivityFragment.this;
                // Each emitted list must be non-null before it is handed to bindEntries.
                Intrinsics.checkNotNullExpressionValue(list, "it");
                DeviceActivityFragment.setEntries(deviceActivityFragment, list);
            }
        });
        // Each message string is shown as a snackbar on the root coordinator layout.
        getViewModel().getMessage().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public final void onChanged(String message) {
                CoordinatorLayout root = DeviceActivityFragment.bindingOf(DeviceActivityFragment.this).getRoot();
                Intrinsics.checkNotNullExpressionValue(message, "it");
                SnackbarUtils.showSnackbar(root, message);
            }
        });

        LiveData isLoadingData = getViewModel().getLoading();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Local function classes map a Boolean to a view visibility, and ObserverWrapper adapts
        // each one to a LiveData Observer.
        final class ProgressVisibility extends Lambda implements Function1 {

            ProgressVisibility() {
                super(1);
            }

            public final void invoke(Boolean bool) {
                View progressBar = DeviceActivityFragment.bindingOf(DeviceActivityFragment.this).progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
                // Visibility follows the loading flag directly; a null value fails this non-null
                // check instead of hiding the bar.
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // The progress bar is GONE, so it takes no space, while
                // loading is false.
                progressBar.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Boolean) obj);
                return Unit.INSTANCE;
            }
        }
        ProgressVisibility progressVisibility = new ProgressVisibility();
        isLoadingData.observe(viewLifecycleOwner, new ObserverWrapper(progressVisibility));

        LiveData isEmptyData = getViewModel().getEmpty();
        LifecycleOwner isEmptyLifecycleOwner = getViewLifecycleOwner();
        final class EmptyVisibility extends Lambda implements Function1 {
            EmptyVisibility() {
                super(1);
            }

            public final void invoke(Boolean bool) {
                View emptyListMessage = DeviceActivityFragment.bindingOf(DeviceActivityFragment.this).emptyListMessage;
                Intrinsics.checkNotNullExpressionValue(emptyListMessage, "binding.emptyListMessage");
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // The empty-list message shows only while the view model reports an empty list,
                // and is GONE otherwise so it takes no space.
                emptyListMessage.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Boolean) obj);
                return Unit.INSTANCE;
            }
        }

        EmptyVisibility emptyVisibility = new EmptyVisibility();
        isEmptyData.observe(isEmptyLifecycleOwner, new ObserverWrapper(emptyVisibility));
    }

    /**
     * These static accessors let the anonymous and local classes above reach the private
     * getBinding and bindEntries.
     */
    public static final DeviceActivityFragmentBinding bindingOf(DeviceActivityFragment deviceActivityFragment) {
        return deviceActivityFragment.getBinding();
    }

    public static final void setEntries(DeviceActivityFragment deviceActivityFragment, List list) {
        deviceActivityFragment.bindEntries(list);
    }
}
