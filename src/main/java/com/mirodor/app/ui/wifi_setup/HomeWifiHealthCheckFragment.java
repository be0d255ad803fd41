/*
 * Runs a health-check screen backed by HomeWifiHealthCheckViewModel. The checking, message and
 * status LiveData drive the progress bar, the description text and toasts, and the two buttons
 * call into the view model. The screen is left through navigateUp in three cases: the retry
 * LiveData emits, the Bluetooth enable request returns RESULT_OK, or a broadcast reports Bluetooth
 * turning on. A recheck emission opens the system prompt to enable Bluetooth, and the broadcast
 * receiver is registered only between onResume and onPause. The view model lives in this
 * fragment's own ViewModelStore.
 */
package com.mirodor.app.ui.wifi_setup;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.mirodor.app.utils.FragmentViewBindingDelegate;
import com.mirodor.app.utils.FragmentViewBindingDelegates;

import app.binding.ThreeButtonBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class HomeWifiHealthCheckFragment extends HomeWifiHealthCheckBaseFragment {
    /**
     * Property handle for binding, passed at index 0 to the binding delegate's getValue.
     */
    static final kotlin.reflect.KProperty[] propertyDelegates = {
            kotlin.jvm.internal.Reflection.property1(new PropertyReference1Impl(HomeWifiHealthCheckFragment.class, "binding", "getBinding()Lapp/binding/ThreeButtonBinding;", 0))
    };
    public static final int stabilityFlag = 8;


    private final kotlin.Lazy viewModelDelegate;
    private final FragmentViewBindingDelegate bindingDelegate;

    private final androidx.activity.result.ActivityResultLauncher<Intent> enableBluetoothLauncher;
    private final BroadcastReceiver bluetoothStateReceiver;

    public HomeWifiHealthCheckFragment() {
        super(com.mirodor.app.R.layout.fragment_home_wifi_health_check);
        // ParentFragmentProvider returns this fragment itself, so the owner, and with it the
        // ViewModelStore, belong to this fragment. The NONE mode means the lazy is not
        // synchronized, so it should be read from a single thread.
        kotlin.Lazy ownerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(new ParentFragmentProvider(this)));
        // The view model is created on the first getViewModel call. Creation uses the owner's
        // store, the owner's default extras, and a factory that falls back to this fragment's
        // default factory.
        viewModelDelegate = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(HomeWifiHealthCheckViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
        this.bindingDelegate = FragmentViewBindingDelegates.create(this, BindingFactoryFunction.bindingFunction);


        // The receiver is built here but registered only in onResume. It reacts to
        // STATE_TURNING_ON, so the screen closes as soon as Bluetooth starts turning on, without
        // waiting for it to be fully on.
        bluetoothStateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                if (Intrinsics.areEqual(intent.getAction(), BluetoothAdapter.ACTION_STATE_CHANGED)) {
                    // ERROR is returned when the extra is absent, and it matches no handled state,
                    // so such a broadcast is ignored.
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                    if (state == BluetoothAdapter.STATE_TURNING_ON) {
                        androidx.navigation.fragment.FragmentKt.findNavController(HomeWifiHealthCheckFragment.this).navigateUp();
                    }
                }
            }
        };

        // registerForActivityResult has to be called before the fragment is created, which is why
        // the launcher is set up in the constructor and not in onViewCreated.
        androidx.activity.result.ActivityResultLauncher<Intent> launcher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>() {
            @Override
            public final void onActivityResult(androidx.activity.result.ActivityResult result) {
                timber.log.Timber.d("Bluetooth result: " + result.getData());

                // -1 is Activity.RESULT_OK, meaning the user accepted the enable request. Any
                // other result, such as a cancel, leaves this screen open.
                if (result.getResultCode() == -1) {
                    androidx.navigation.fragment.FragmentKt.findNavController(HomeWifiHealthCheckFragment.this).navigateUp();
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026gateUp()\n        }\n\n    }");
        this.enableBluetoothLauncher = launcher;

    }

    private final void launchBluetoothEnable() {
        // The system handles this intent by asking the user to turn Bluetooth on, and the answer
        // arrives in the launcher callback registered in the constructor.
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        enableBluetoothLauncher.launch(enableBtIntent);
    }

    private final ThreeButtonBinding getBinding() {
        return (ThreeButtonBinding) this.bindingDelegate.getValue(this, propertyDelegates[0]);
    }

    private final HomeWifiHealthCheckViewModel getViewModel() {
        // The first call here creates the view model through the providers wired up in the
        // constructor, and later calls return the same instance.
        return (HomeWifiHealthCheckViewModel) viewModelDelegate.getValue();
    }

    /**
     * Returning true makes the root view consume every touch, so touches do not fall through to
     * views lying beneath this screen.
     */
    private static final boolean isTouchConsumed(View view, MotionEvent event) {
        return true; // Consume every touch event
    }

    /**
     * Bound to the second button and forwards to the view model's triggerRetry. The screen only
     * reacts through the observers set up in onViewCreated.
     */
    private static final void onRefreshClicked(HomeWifiHealthCheckFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().triggerRetry();
    }

    /**
     * Bound to the first button and forwards to triggerRecheck. That method's name differs from
     * this handler's name.
     */
    private static final void onRetryClicked(HomeWifiHealthCheckFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().triggerRecheck();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Matches the registration in onResume. Unregistering a receiver that is not registered
        // throws IllegalArgumentException, so the two calls must stay paired.
        requireContext().unregisterReceiver(bluetoothStateReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because the receiver is registered here, Bluetooth state changes made while the fragment
        // is paused are not seen.
        requireContext().registerReceiver(bluetoothStateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        HomeWifiHealthCheckFragment fragment = this;

        // Any emission closes the screen, whatever its Boolean value. These observers are tied to
        // the view lifecycle, so they stop when the view is destroyed.
        fragment.getViewModel().getRetry().observe(fragment.getViewLifecycleOwner(), new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean value) {
                androidx.navigation.fragment.FragmentKt.findNavController(HomeWifiHealthCheckFragment.this).navigateUp();
            }
        });


        fragment.getViewModel().getStatusMessage().observe(fragment.getViewLifecycleOwner(), new androidx.lifecycle.Observer<String>() {
            @Override
            public final void onChanged(String message) {
                // Each status message is shown as a long toast using the fragment's current
                // context.
                Toast.makeText(HomeWifiHealthCheckFragment.this.getContext(), message, Toast.LENGTH_LONG).show();
            }
        });


        // Any emission opens the Bluetooth enable prompt regardless of its value, and the result
        // then decides whether to navigate up.
        fragment.getViewModel().getRecheck().observe(fragment.getViewLifecycleOwner(), new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean value) {
                fragment.launchBluetoothEnable();
            }
        });

        fragment.getBinding().getRoot().setOnTouchListener((view1, event) -> isTouchConsumed(view1, event));

        fragment.getViewModel().getChecking().observe(fragment.getViewLifecycleOwner(), new FunctionObserver(new kotlin.jvm.functions.Function1() {

            // Shows the progress bar while the value is true.
            public final void invoke(Boolean it) {
                View progressBar = fragment.getBinding().progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
                // A null value fails this check and throws instead of hiding the bar.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                progressBar.setVisibility(it.booleanValue() ? View.VISIBLE : View.GONE);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Boolean) obj);
                return kotlin.Unit.INSTANCE;
            }
        }));

        fragment.getViewModel().getMessage().observe(fragment.getViewLifecycleOwner(), new FunctionObserver(new kotlin.jvm.functions.Function1() {
            public final void invoke(String it) {
                // The description text always shows the latest message value.
                fragment.getBinding().description.setText(it);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((String) obj);
                return kotlin.Unit.INSTANCE;
            }
        }));

        // The second button leads to triggerRetry and the first button to triggerRecheck.
        fragment.getBinding().secondButton.setOnClickListener(view1 -> HomeWifiHealthCheckFragment.onRefreshClicked(fragment, view1));

        fragment.getBinding().firstButton.setOnClickListener(view1 -> HomeWifiHealthCheckFragment.onRetryClicked(fragment, view1));
    }
}
