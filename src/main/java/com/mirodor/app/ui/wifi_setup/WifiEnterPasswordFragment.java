/*
 * Shows the password screen for the chosen Wi-Fi network, checks what the user types and, once a
 * password is accepted, stores it and moves on to the connect screen. Two view models back it: one
 * private to this fragment for validation and screen state, and one shared across the wifi_setup
 * navigation graph that holds the chosen network and receives the password. The view copies the
 * chosen network into the private model and feeds it text changes and submits. It then reacts to
 * that model's LiveData outputs to update the title, the connect button, snackbar errors, the
 * keyboard and navigation.
 */
package com.mirodor.app.ui.wifi_setup;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.transition.Transition;
import androidx.transition.TransitionInflater;

import app.binding.WifiPasswordBinding;

import com.mirodor.app.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.settings.AppBuildFlags;

import com.mirodor.util.SnackbarUtils;
import android.view.inputmethod.EditorInfo;

public final class WifiEnterPasswordFragment extends HiltWifiEnterPasswordFragment {
    /**
     * Non-null only between onCreateView and onDestroyView, and read through getBinding, which
     * throws outside that window.
     */
    private WifiPasswordBinding binding;
    /**
     * Scoped to this fragment's own ViewModelStore, so it survives view recreation and
     * configuration changes but not removal of the fragment.
     */
    private final Lazy passwordViewModel;
    /**
     * Scoped to the wifi_setup_nav_graph back stack entry, so every screen of that graph that asks
     * for it gets the same instance.
     */
    private final Lazy sharedViewModel;

    /**
     * These static accessors let the anonymous observers below reach private members of this
     * fragment.
     */
    public static final WifiPasswordBinding bindingOf(WifiEnterPasswordFragment fragment) {
        return fragment.getBinding();
    }

    public static final WifiSharedViewModel sharedViewModelOf(WifiEnterPasswordFragment fragment) {
        return fragment.getSharedViewModel();
    }

    public static final WifiEnterPasswordViewModel viewModelOf(WifiEnterPasswordFragment fragment) {
        return fragment.getViewModel();
    }

    /**
     * Only the Done action submits, and other IME actions do nothing here. Returning false leaves
     * the event unconsumed, so the editor's own handling of the action still runs.
     */
    private static final boolean onEditorAction(WifiEnterPasswordFragment fragment, TextView textView, int actionId, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.getViewModel().submit(String.valueOf(fragment.getBinding().passwordEditText.getText()));
        }
        return false;
    }

    private static final void onSubmitClick(WifiEnterPasswordFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().submit(String.valueOf(fragment.getBinding().passwordEditText.getText()));
    }

    public static final void navigateForward(WifiEnterPasswordFragment fragment) {
        fragment.navigateToWifiConnect();
    }

    /**
     * This constructor only builds lazies: no view model is created and no navigation lookup runs
     * until the first getValue, which must come after the fragment is attached and, for the shared
     * model, placed in the navigation graph.
     */
    public WifiEnterPasswordFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // NONE mode does no synchronization, so this lazy must be read from a single thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        // The store, extras and factory providers all resolve this same owner lazy, which yields
        // the fragment itself.
        this.passwordViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WifiEnterPasswordViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
        // This uses the default synchronized lazy, and the lookup throws if the graph's entry is
        // not on the back stack when it is first read.
        Lazy backStackEntryLazy = LazyKt.lazy(new BackStackEntryLookup(this, R.id.wifi_setup_nav_graph));
        BackStackEntryStoreProvider storeProvider = new BackStackEntryStoreProvider(backStackEntryLazy, null);
        // The store and the factory both come from the graph's back stack entry, so the shared
        // model outlives this fragment for as long as that entry stays on the back stack.
        this.sharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WifiSharedViewModel.class), storeProvider, new CreationExtrasProvider(null, backStackEntryLazy), new BackStackEntryFactoryProvider(this, backStackEntryLazy, null));
    }

    private final WifiPasswordBinding getBinding() {
        WifiPasswordBinding currentBinding = this.binding;
        // checkNotNull throws NullPointerException when this is called before onCreateView or
        // after onDestroyView.
        Intrinsics.checkNotNull(currentBinding);
        return currentBinding;
    }

    private final WifiSharedViewModel getSharedViewModel() {
        return (WifiSharedViewModel)this.sharedViewModel.getValue();
    }

    private final WifiEnterPasswordViewModel getViewModel() {
        return (WifiEnterPasswordViewModel)this.passwordViewModel.getValue();
    }

    private final void navigateToWifiConnect() {
        // findNavController throws IllegalStateException when the fragment is not hosted in a
        // NavHost.
        NavController navController = NavHostFragment.findNavController(this);
        NavDirections directions = WifiEnterPasswordDirections.actionToWifiConnect();
        Intrinsics.checkNotNullExpressionValue(directions, "actionWifiEnterPasswordF\u2026ntToWifiConnectFragment()");
        navController.navigate(directions);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TransitionInflater inflater = TransitionInflater.from(this.requireContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(requireContext())");
        // Entering uses the platform slide_right transition, and the SSID label moves into place
        // through the shared-element transition, paired by the transition name set in
        // onCreateView.
        Transition transition = inflater.inflateTransition(android.R.transition.slide_right);
        this.setEnterTransition(transition);
        transition = TransitionInflater.from(this.requireContext()).inflateTransition(android.R.transition.move);
        this.setSharedElementEnterTransition(transition);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = WifiPasswordBinding.inflate(inflater, container, false);
        // The transition name is the selected SSID, so a shared-element transition from a view
        // carrying the same name lands on this label.
        ViewCompat.setTransitionName(this.getBinding().selectedWifiSsid, this.getSharedViewModel().getSelectedWifi().getSsid());
        // This must run before any listener below fires, because validatePassword and submit throw
        // until selectedWifi is set. Setting it also publishes the SSID as the screen title.
        this.getViewModel().setSelectedWifi(this.getSharedViewModel().getSelectedWifi());
        this.getBinding().passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                Intrinsics.checkNotNullParameter(editable, "editable");
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                // This revalidates on every keystroke. For example, on a network whose security is
                // not "1", typing the eighth ASCII character turns the result from false to true,
                // which enables and selects the connect button.
                WifiEnterPasswordFragment.this.getViewModel().validatePassword(charSequence.toString());
            }
        });
        this.getBinding().passwordEditText.setOnEditorActionListener((textView, actionId, keyEvent) -> onEditorAction(this, textView, actionId, keyEvent));
        // The button and the Done key both send the field text to submit, so both go through the
        // same checks.
        this.getBinding().connectButton.setOnClickListener(view -> onSubmitClick(this, view));
        return this.getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view tree. The observers were tied to the
        // view lifecycle and are already removed, so none of them reads the binding afterwards.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Each observer is bound to getViewLifecycleOwner, so it is removed with the view and
        // added again to the retained view model each time the view is recreated.
        this.getViewModel().getWifiTitle().observe(this.getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public final void onChanged(String name) {
                WifiEnterPasswordFragment.bindingOf(WifiEnterPasswordFragment.this).selectedWifiSsid.setText(name);
            }
        });
        // Each new error string shows a snackbar on the root view, and a newly attached observer
        // is also handed the last stored message.
        this.getViewModel().getErrorMessage().observe(this.getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public final void onChanged(String it) {
                ScrollView root = WifiEnterPasswordFragment.bindingOf(WifiEnterPasswordFragment.this).getRoot();
                Intrinsics.checkNotNullExpressionValue(it, "it");
                SnackbarUtils.showSnackbar(root, it);
            }
        });
        // True enables the connect button. The view model sets this to the validation result while
        // typing, to false when a submit starts, and back to true when a submit is rejected.
        this.getViewModel().getPasswordErrorFlag().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean it) {
                View button = WifiEnterPasswordFragment.bindingOf(WifiEnterPasswordFragment.this).connectButton;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                button.setEnabled(it);
            }
        });
        // The selected state follows only the latest validatePassword result, because submit never
        // changes passwordValid.
        this.getViewModel().getPasswordValid().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean it) {
                View button = WifiEnterPasswordFragment.bindingOf(WifiEnterPasswordFragment.this).connectButton;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                button.setSelected(it);
            }
        });
        this.getViewModel().getPassword().observe(this.getViewLifecycleOwner(), new Observer<String>() {
            // A password already held when this view was created was handled by an earlier view.
            private boolean skipRetained = WifiEnterPasswordFragment.viewModelOf(WifiEnterPasswordFragment.this).getPassword().getValue() != null;

            @Override
            public final void onChanged(String pw) {
                // LiveData hands a newly added observer the current value at once, and this flag
                // swallows that first call. Without it, recreating the view would store the old
                // password again and navigate a second time.
                if (this.skipRetained) {
                    this.skipRetained = false;
                    return;
                }
                WifiSharedViewModel sharedModel = WifiEnterPasswordFragment.sharedViewModelOf(WifiEnterPasswordFragment.this);
                Intrinsics.checkNotNullExpressionValue(pw, "it");
                // The password is stored in the graph-scoped model before navigating, so it
                // outlives this fragment's own view model.
                sharedModel.setPw(pw);
                WifiEnterPasswordFragment.navigateForward(WifiEnterPasswordFragment.this);
            }
        });
        this.getViewModel().getKeyboardVisible().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean aBoolean) {
                Intrinsics.checkNotNullExpressionValue(aBoolean, "it");
                AppBuildFlags.Companion keyboardHelper;
                AppCompatEditText editText;
                Context context;
                // submitPassword posts false just before it publishes an accepted password, so the
                // keyboard closes ahead of navigation.
                if(aBoolean) {
                    keyboardHelper = AppBuildFlags.instance;
                    editText = WifiEnterPasswordFragment.bindingOf(WifiEnterPasswordFragment.this).passwordEditText;
                    Intrinsics.checkNotNullExpressionValue(editText, "binding.passwordEditText");
                    context = WifiEnterPasswordFragment.this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    keyboardHelper.showKeyboard(editText, context);
                } else {
                    keyboardHelper = AppBuildFlags.instance;
                    editText = WifiEnterPasswordFragment.bindingOf(WifiEnterPasswordFragment.this).passwordEditText;
                    Intrinsics.checkNotNullExpressionValue(editText, "binding.passwordEditText");
                    context = WifiEnterPasswordFragment.this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    keyboardHelper.hideKeyboard(editText, context);
                }

            }
        });
        // requestFocus returns false when the field cannot take focus, and the keyboard is then
        // left closed.
        if(this.getBinding().passwordEditText.requestFocus()) {
            AppBuildFlags.Companion keyboardHelper = AppBuildFlags.instance;
            AppCompatEditText editText = this.getBinding().passwordEditText;
            Intrinsics.checkNotNullExpressionValue(editText, "binding.passwordEditText");
            Context context = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            keyboardHelper.showKeyboard(editText, context);
        }
    }
}
