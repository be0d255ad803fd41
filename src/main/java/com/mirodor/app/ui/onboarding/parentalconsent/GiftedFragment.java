/*
 * Parental-consent screen. It shows a pull-to-refresh container and a contact button, and it asks
 * its view model to check consent. Checks pass false on every resume, and true on pull-to-refresh
 * and when an account-authorized local broadcast arrives while resumed. When the view model emits
 * a user, the screen updates auth status, reports a result to the setup manager entry and pops the
 * consent destination. The binding exists only between onCreateView and onDestroyView, and the
 * view model is built lazily through the supplier classes wired in the constructor.
 */
package com.mirodor.app.ui.onboarding.parentalconsent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.fragment.FragmentKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.auth.AuthHandler;

import com.mirodor.app.R;
import com.mirodor.app.backend.servermodels.User;
import app.binding.GiftedBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import messaging.HelpLauncher;

import com.mirodor.util.SnackbarUtils;

public final class GiftedFragment extends BaseGiftedFragment {

    /**
     * Both fields are set from outside before use; their getters below throw while they are still
     * null.
     */
    public HelpLauncher customerCareLauncher;
    public AuthHandler authHandler;
    /**
     * Non-null only while the view exists. It is cleared in onDestroyView so the fragment holds no
     * destroyed view tree.
     */
    private GiftedBinding binding;

    /**
     * Resolves GiftedViewModel on the first getValue call, then returns that same instance.
     */
    private final Lazy viewModelDelegate;

    public GiftedFragment() {
        // The owner chain ends at this fragment, so the view model is scoped to the fragment's own
        // ViewModelStore. NONE skips synchronization, so the lazy must be read from a single
        // thread.
        GiftedFragment$FragmentOwnerSupplier ownerSupplier = new GiftedFragment$FragmentOwnerSupplier(this);
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new GiftedFragment$ViewModelStoreOwnerSupplier(ownerSupplier));
        // The three suppliers share the owner Lazy. Passing null as the extras supplier makes it
        // fall back to the owner's default extras.
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GiftedViewModel.class),
                new GiftedFragment$ViewModelStoreSupplier(owner), new GiftedFragment$CreationExtrasSupplier(null, owner),
                new GiftedFragment$FactorySupplier(this, owner));
    }

    private final GiftedBinding requireBinding() {
        GiftedBinding binding = this.binding;
        // Throws if called before onCreateView or after onDestroyView, while the field is null.
        Intrinsics.checkNotNull(binding);
        return binding;
    }
    private final GiftedViewModel requireViewModel() {
        return (GiftedViewModel) viewModelDelegate.getValue();
    }
    private final void refreshAccountStatus() {
        // Pull-to-refresh passes true, like the broadcast path; onResume passes false.
        requireViewModel().checkParentalConsent(true);
    }

    private final void onGiftCareClick() {
        getCustomerCareLauncher().open(
                HelpLauncher.HelpTag.Gift
        );
    }

    @Override
    public View onCreateView(
           LayoutInflater inflater,
           ViewGroup container,
           Bundle savedInstanceState
    ) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = GiftedBinding.inflate(inflater, container, false);
        return requireBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Observers registered with the view lifecycle owner stop receiving updates once that
        // lifecycle is destroyed, so they do not reach requireBinding after this point.
        this.binding = null;
    }

    /**
     * Registered in onResume and removed in onPause, so broadcasts are handled only while the
     * screen is resumed.
     */
    private final BroadcastReceiver accountAuthorizedReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any intent whose action differs is ignored, even though the filter below names only
            // this action.
            if (Intrinsics.areEqual(
                    intent.getAction(),
                    "com.mirodor.app.ACTION_ACCOUNT_AUTHORIZED"
            )) {
                // Forces a check (true) right after the account is authorized, instead of waiting
                // for the next resume.
                GiftedFragment.this.requireViewModel()
                        .checkParentalConsent(true);
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Removes the same receiver instance that onResume registers, so repeated resume and pause
        // cycles never register it twice.
        LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(this.accountAuthorizedReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(
                requireContext()
        ).registerReceiver(
                this.accountAuthorizedReceiver,
                new IntentFilter(
                        "com.mirodor.app.ACTION_ACCOUNT_AUTHORIZED"
                )
        );
        // Check the status of parental consent.
        requireViewModel().checkParentalConsent(false);
    }

    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
        // The root SwipeRefreshLayout, which gets insets padding and the refresh listener.
        SwipeRefreshLayout swiperefresh = requireBinding().container;
        SnackbarUtils.applyInsetsPadding$default(
                swiperefresh, false, true, false, false, 13, null
        );
        // Any isVerified emission stops the refresh spinner, whatever its value; the value itself
        // is not read.
        requireViewModel().isVerified().observe(getViewLifecycleOwner(),
                new Observer<Boolean>() {
                    @Override
                    public final void onChanged(Boolean isRefreshing) {
                        GiftedBinding binding = GiftedFragment.this.requireBinding();
                        binding.container.setRefreshing(false);
                    }
                }
        );
        // Each message the view model emits is shown as a long toast.
        requireViewModel().getMessage().observe(getViewLifecycleOwner(),
                new Observer<String>() {
                    @Override
                    public final void onChanged(String it) {
                        Toast.makeText(
                                GiftedFragment.this.requireContext(),
                                it,
                                Toast.LENGTH_LONG
                        ).show();
                    }
                }
        );
        // A user emission ends this screen: auth status is refreshed, a true result is handed to
        // the setup manager entry, and the consent destination is popped.
        requireViewModel().getUser().observe(getViewLifecycleOwner(),
                new Observer<User>() {
                    @Override
                    public final void onChanged(User user) {
                        GiftedFragment.this.getAuthHandler()
                                .updateAuthStatus();
                        // Report the result to the setup manager entry, if it is on the back stack.
                        try {
                            // getBackStackEntry throws when that destination is not on the back
                            // stack. The catch makes that a no-op, so the pop below still runs.
                            FragmentKt.findNavController(GiftedFragment.this).getBackStackEntry(R.id.mirodorSetupManagerFragment).getSavedStateHandle().set(
                                    GiftedFragment.KEY_COMPLIANCY_RESULT,
                                    true
                            );
                        } catch (Exception ignored) {
                        }
                        // Inclusive true also removes coppaCompliancyFragment itself.
                        FragmentKt.findNavController(GiftedFragment.this).popBackStack(R.id.coppaCompliancyFragment, true);
                    }
                }
        );
        // Starts a forced consent check; the spinner the gesture shows is cleared by the
        // isVerified observer above.
        requireBinding().container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                GiftedFragment.this.refreshAccountStatus();
            }
        });
        // Opens customer care with the Gift help tag.
        requireBinding().contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GiftedFragment.this.onGiftCareClick();
            }
        });
    }
    /**
     * Key under which true is written into the setup manager entry's SavedStateHandle; whoever
     * reads it there must use the same string.
     */
    static final String KEY_COMPLIANCY_RESULT = "coppa_compliancy_result_key";

    /**
     * Throws UninitializedPropertyAccessException when the field was never set, so the return null
     * after it is never reached.
     */
    public final AuthHandler getAuthHandler() {
        AuthHandler authHandler = this.authHandler;
        if (authHandler != null) {
            return authHandler;
        }
        Intrinsics.throwUninitializedPropertyAccessException("authHandler");
        return null;
    }

    /**
     * Same contract as getAuthHandler: throws instead of returning null while the field is unset.
     */
    public final HelpLauncher getCustomerCareLauncher() {
        HelpLauncher helpLauncher = this.customerCareLauncher;
        if (helpLauncher != null) {
            return helpLauncher;
        }
        Intrinsics.throwUninitializedPropertyAccessException("customerCareLauncher");
        return null;
    }
}
