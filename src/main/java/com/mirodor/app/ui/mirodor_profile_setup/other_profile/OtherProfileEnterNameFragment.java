/*
 * Screen where the user enters a name for another profile. On view creation it focuses the name
 * field and shows the keyboard. The next button and the keyboard's next action both call
 * submitName, which either shows an error for a blank name or hides the keyboard and hands the
 * text to OtherProfileViewModel.enterName. The view model is shared across the other-profile
 * navigation graph, because its store, creation extras and factory all come from one lazily
 * resolved back stack entry.
 */
package com.mirodor.app.ui.mirodor_profile_setup.other_profile;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.mirodor.app.R;
import com.mirodor.app.utils.FragmentViewBindingDelegate;
import com.mirodor.app.utils.FragmentViewBindingDelegates;

import app.binding.NameInputBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import utils.KeyboardUtils;

public final class OtherProfileEnterNameFragment extends HiltEnterNameFragmentBase {
    /**
     * Kotlin property reference for binding, passed as the property argument when reading the
     * view-binding delegate; index 0 is the only entry.
     */
    static final KProperty<?>[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(OtherProfileEnterNameFragment.class, "binding",
            "getBinding()Lcom/mirodor/app/databinding/FragmentOtherProfileEnterNameAndUseCaseBinding;", 0))};
    /**
     * Delegate that turns the root view into NameInputBinding using BindingFunction.INSTANCE.
     */
    private final FragmentViewBindingDelegate binding = FragmentViewBindingDelegates.viewBinding(this, BindingFunction.INSTANCE);
    private final Lazy viewModel;

    public OtherProfileEnterNameFragment() {
        super(R.layout.fragment_other_profile_enter_name_and_use_case);
        // The view model is scoped to the other-profile navigation graph.
        Lazy navGraphEntry = LazyKt.lazy(new NavGraphEntryProvider(this, R.id.other_profile_navigation_graph));
        BackStackViewModelStoreProvider storeProducer = new BackStackViewModelStoreProvider(navGraphEntry, null);
        // Nothing is resolved until getViewModel is first called, so construction needs no
        // navigation controller; the first access does need one holding that graph.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(OtherProfileViewModel.class),
                storeProducer, () -> ((androidx.navigation.NavBackStackEntry) navGraphEntry.getValue()).getDefaultViewModelCreationExtras(), new BackStackViewModelFactoryProvider(this, navGraphEntry, null));
    }

    private final NameInputBinding getBinding() {
        return (NameInputBinding) binding.getValue(this, delegatedProperties[0]);
    }

    private final OtherProfileViewModel getViewModel() {
        return (OtherProfileViewModel) viewModel.getValue();
    }

    @Override()
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The keyboard is shown only if the field actually took focus.
        if (getBinding().nameEditText.requestFocus()) {
            KeyboardUtils.Companion.showKeyboard(getBinding().nameEditText, requireContext());
        }
        getBinding().nextButton.setOnClickListener(clickedView -> submitName());
        getBinding().nameEditText.setOnEditorActionListener((textView, actionId, event) -> {
            // Only the next action is consumed and returns true; any other action returns false
            // and is left to default handling.
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                getBinding().nameEditText.clearFocus();
                submitName();
                return true;
            }
            return false;
        });
    }

    @Override()
    public void onResume() {
        super.onResume();
        // The button is marked selected only for non-blank text: "Ann" gives true, while "" or "
        // " gives false.
        getBinding().nextButton.setSelected(!StringsKt.isBlank(getBinding().nameEditText.getText().toString()));
    }

    /**
     * Shows an error for an empty name, otherwise hides the keyboard and passes the name on.
     */
    private final void submitName() {
        Editable text = getBinding().nameEditText.getText();
        // Whitespace-only input counts as empty, so "   " shows the error and nothing is passed to
        // the view model.
        if (text == null || StringsKt.isBlank(text)) {
            getBinding().firstNameInputLayout.setError("Please enter a name");
        } else {
            KeyboardUtils.Companion.hideKeyboard(requireView(), requireContext());
            // The text is read again and converted with String.valueOf, which would give "null"
            // rather than throw if it were null.
            getViewModel().enterName(String.valueOf(getBinding().nameEditText.getText()));
        }
    }
}
