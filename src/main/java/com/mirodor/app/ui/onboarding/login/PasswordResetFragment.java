/*
 * Runs a password-reset screen. Every edit of the email field re-validates the text and enables or
 * disables the submit button. The submit button or the keyboard's Done key calls
 * sendPasswordReset, which validates again, shows a progress bar and asks FirebaseAuth to send the
 * reset email; a completion callback hides the progress bar and shows a toast. A global-layout
 * listener, created in onViewCreated, re-registered in onStart and removed in onStop, uses
 * scrollHeight to scroll toward the submit button when the content becomes shorter than its
 * largest recorded height. The back button pops the navigation stack.
 */
package com.mirodor.app.ui.onboarding.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.fragment.FragmentKt;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.mirodor.app.R;
import com.mirodor.app.utils.FragmentViewBindingDelegate;
import com.mirodor.app.utils.FragmentViewBindingDelegates;

import javax.inject.Inject;

import app.settings.AppBuildFlags;
import app.settings.EmailValidator;

import app.binding.PasswordResetBinding;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class PasswordResetFragment extends PasswordResetBaseFragment {

    // Stability flags for this class
    public static final int STABILITY = 8;

    /**
     * The same instance is kept so that onStart and onStop can remove exactly the listener that
     * was added.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    @Inject public FirebaseAuth firebaseAuth;

    private final FragmentViewBindingDelegate binding = FragmentViewBindingDelegates.viewBinding(this, PasswordResetBindingFunction.INSTANCE);

    /**
     * Largest content height seen so far. It starts at 0 and is never lowered.
     */
    private int scrollHeight;

    public PasswordResetFragment() {
        super(R.layout.fragment_password_reset);
    }

    private void onSendClicked(@NonNull View v) {
        sendPasswordReset();
    }

    private boolean onEditorActionSend(@NonNull TextView v, int actionId, KeyEvent event) {
        // Only the Done action sends the request; returning false leaves the action unconsumed, so
        // the editor's default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            sendPasswordReset();
        }
        return false;
    }

    private void onBackClicked(@NonNull View v) {
        navigateUp();
    }

    private void onGlobalLayoutChanged() {
        // Example: with scrollHeight 0, a first layout with content height 1200 stores 1200 and
        // returns. A later layout at height 900 falls through, and if scrollY is 0 while the
        // button's y is 700, a scroll is scheduled. A layout at the same height as the stored
        // value returns early without scrolling.
        if (scrollHeight <= getBinding().scrollview.getChildAt(0).getHeight()) {
            scrollHeight = getBinding().scrollview.getChildAt(0).getHeight();
            return;
        }
        if (getBinding().scrollview.getScrollY() < getBinding().submitButton.getY()) {
            // Each qualifying layout schedules another delayed scroll. scrollToSubmitButton
            // rechecks the position when it runs, because the view may have scrolled in the
            // meantime.
            getBinding().scrollview.postDelayed(() -> scrollToSubmitButton(this), 30);
        }
    }

    private void sendPasswordReset() {
        // The keyboard is hidden before validation, so it closes for both valid and invalid input.
        AppBuildFlags.Companion.hideKeyboard(requireView(), requireContext());
        // Validation is repeated here because the Done-key path reaches this method whatever the
        // submit button's enabled state.
        if (EmailValidator.isValidEmail(getBinding().emailEditText.getText().toString())) {
            getBinding().progressBar.setVisibility(View.VISIBLE);
            getBinding().pwResetTextInputLayout.setError(null);
            firebaseAuth
                    .sendPasswordResetEmail(getBinding().emailEditText.getText().toString())
                    .addOnCompleteListener(task -> onPasswordResetComplete(this, task));
        } else {
            getBinding().pwResetTextInputLayout.setError("Enter a valid email address");
        }
    }

    private void navigateUp() {
        FragmentKt.findNavController(this).navigateUp();
    }

    @Override
    public void onStart() {
        super.onStart();
        ViewTreeObserver startObserver = getBinding().scrollview.getViewTreeObserver();
        // onViewCreated has already added this listener before the first onStart, so removing it
        // first avoids a second registration.
        startObserver.removeOnGlobalLayoutListener(layoutListener);
        startObserver.addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with onStart so that no layout callbacks run while the fragment is stopped.
        getBinding().scrollview.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit recomputes validity from the current text and sets the button's
                // enabled and selected states together.
                boolean validEmail = EmailValidator.isValidEmail(s);
                getBinding().submitButton.setEnabled(validEmail);
                getBinding().submitButton.setSelected(validEmail);
            }


            @Override
            public void afterTextChanged(Editable s) {
                // Not in use
            }
        });

        getBinding().submitButton.setOnClickListener(this::onSendClicked);
        getBinding().emailEditText.setOnEditorActionListener(this::onEditorActionSend);
        getBinding().signInButton.setOnClickListener(this::onBackClicked);

        layoutListener = this::onGlobalLayoutChanged;
        ViewTreeObserver viewTreeObserver = getBinding().scrollview.getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
        }

        // The email field takes focus and the keyboard opens as soon as the view is created.
        getBinding().emailEditText.requestFocus();
        AppBuildFlags.Companion.showKeyboard(getBinding().emailEditText, requireContext());
    }

    private static void onPasswordResetComplete(PasswordResetFragment fragment, Task task) {
        // The task can finish after the fragment is detached or its view destroyed, and getString
        // throws on a detached fragment, so the callback returns without touching views or
        // resources.
        if (!fragment.isAdded() || fragment.getView() == null) {
            return;
        }
        fragment.getBinding().progressBar.setVisibility(View.GONE);
        // Success and failure share one toast path; a failure shows the general sign-in error
        // text, not the task's exception.
        int messageResId = task.isSuccessful()
                ? R.string.password_reset_email_success
                : R.string.sign_in_error_general;
        Toast.makeText(
                fragment.getActivity(),
                fragment.getString(messageResId),
                Toast.LENGTH_LONG
        ).show();
    }

    private static void scrollToSubmitButton(PasswordResetFragment fragment) {
        // The button's y is truncated to an int for smoothScrollTo, and the horizontal scroll
        // position is always 0.
        if (fragment.getBinding().scrollview.getScrollY() < fragment.getBinding().submitButton.getY()) {
            fragment.getBinding().scrollview.smoothScrollTo(0, (int) fragment.getBinding().submitButton.getY());
        }
    }

    private PasswordResetBinding getBinding() {
        return (PasswordResetBinding) binding.getValue(this, bindingProperties[0]);
    }

    /**
     * Holds the single property reference that getBinding passes to the delegate.
     */
    static final KProperty[] bindingProperties = { Reflection.property1(new PropertyReference1Impl(PasswordResetFragment.class, "binding", "getBinding()Lcom/mirodor/app/databinding/FragmentPasswordResetBinding;", 0)) };

}
