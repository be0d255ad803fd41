package com.mirodor.app.ui.onboarding.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Verifying a phone number: the rules the number and code steps rest on. A malformed number
 * shows the app's message and starts no verification; a code shorter than six digits is not
 * submitted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PhoneVerificationRulesTest {

    @Test
    public void invalidNumberShowsMessageAndStartsNothing() {
        PhoneVerificationViewModel viewModel = new PhoneVerificationViewModel();
        viewModel.submitPhoneNumber(false, "+1555");
        assertEquals("Please enter a valid phone number.", viewModel.getErrorMessage().getValue());
        assertNull(viewModel.getNavigateTo().getValue());
        assertNull(viewModel.getSubmitting().getValue());
    }

    @Test
    public void shortCodeIsNotSubmitted() {
        VerificationCodeViewModel viewModel = new VerificationCodeViewModel();
        viewModel.setCode("12345");
        assertFalse(viewModel.getCodeValid().getValue());
        viewModel.submitCode();
        assertNull(viewModel.getSubmittedCode().getValue());

        viewModel.setCode("123456");
        assertTrue(viewModel.getCodeValid().getValue());
        viewModel.submitCode();
        assertEquals("123456", viewModel.getSubmittedCode().getValue());
    }
}
