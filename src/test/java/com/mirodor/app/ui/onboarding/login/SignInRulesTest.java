/*
 * Builds a SignInViewModel directly on the Robolectric application and records every state it
 * emits into one list through a forever observer, then checks the last entries after each call.
 * Firebase is never called: the failure is handed to onAuthFailure directly. The tests therefore
 * cover only how the view model maps input and errors to states.
 */
package com.mirodor.app.ui.onboarding.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;


import com.google.firebase.auth.FirebaseAuthUserCollisionException;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import resources.ResourceProviderImpl;

/**
 * Signing in and signing up with e-mail: the checks the sign-in screen makes before it asks
 * Firebase, and what it shows when the e-mail already has an account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignInRulesTest {

    /**
     * JUnit makes a new test instance for each test method, so each test starts with an empty
     * list.
     */
    private final List<SignInViewModel.SignInState> states = new ArrayList<>();

    private SignInViewModel newViewModel() {
        Application app = RuntimeEnvironment.getApplication();
        SignInViewModel viewModel = new SignInViewModel(new ResourceProviderImpl(app));
        // observeForever needs no lifecycle owner, so each state the view model sets is appended
        // as soon as it is set.
        viewModel.getState().observeForever(states::add);
        return viewModel;
    }

    private SignInViewModel.SignInState last() {
        // Throws if nothing has been emitted yet, since the index is then -1.
        return states.get(states.size() - 1);
    }

    @Test
    public void malformedEmailIsRejectedBeforeSignIn() {
        SignInViewModel viewModel = newViewModel();
        viewModel.setEmail("parent.example.com");
        viewModel.setPassword("Secret#123");
        viewModel.onSignUpClicked();
        assertTrue(last() instanceof SignInViewModel.SignInState.EmailError);
        assertEquals("Invalid email address", ((SignInViewModel.SignInState.EmailError) last()).getMessage());
    }

    @Test
    public void signUpWithoutPasswordShowsRequiredError() {
        SignInViewModel viewModel = newViewModel();
        viewModel.switchToSignUp();
        viewModel.setEmail("parent@example.com");
        viewModel.onSignInClicked();
        assertTrue(last() instanceof SignInViewModel.SignInState.FieldErrors);
        assertTrue(((SignInViewModel.SignInState.FieldErrors) last()).getUsernameError());
    }

    @Test
    public void emailInUseSignsInInstead() {
        SignInViewModel viewModel = newViewModel();
        viewModel.switchToSignUp();
        viewModel.setEmail("parent@example.com");
        viewModel.setPassword("Secret#123");
        viewModel.onAuthFailure(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                "The email address is already in use by another account."), true);
        // The collision produces two states in order, a SignInRequest and then a Notice, so the
        // second-to-last and last entries are checked.
        assertTrue(states.get(states.size() - 2) instanceof SignInViewModel.SignInState.SignInRequest);
        assertTrue(last() instanceof SignInViewModel.SignInState.Notice);
        assertEquals("This email already has an account. Signing you in instead.",
                ((SignInViewModel.SignInState.Notice) last()).getMsg());
    }
}
