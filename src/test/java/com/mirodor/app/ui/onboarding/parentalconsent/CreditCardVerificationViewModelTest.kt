/*
 * Runs CreditCardVerificationViewModel against the backend that BackendRule provides. setUp signs
 * up an account, and verify submits a ZIP code and polls until loading ends. The test then checks
 * the view model's message and error flag, and the consent flag read back from the backend.
 */
package com.mirodor.app.ui.onboarding.parentalconsent

import android.app.Application
import com.mirodor.app.BackendRule
import com.mirodor.app.idle
import dispatchers.DispatcherProvider
import kotlinx.coroutines.runBlocking
import network.ApiResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Parental consent's error path: a malformed card ZIP code is refused and gives no consent. The consent itself: ParentalConsentJobsTest. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreditCardVerificationViewModelTest {

    @get:Rule val backend = BackendRule()

    @Before
    fun setUp() {
        assertTrue(backend.signUp("Parent", "parent@example.org") is ApiResult.Success)
    }

    private fun verify(model: CreditCardVerificationViewModel, zip: String) {
        model.setZipCode(zip)
        model.verifyCreditCard()
        // The loop stops once isLoading is anything but true, including null. The deadline caps a
        // hang at 20 seconds but does not fail the test by itself, so the assertions afterwards
        // decide.
        val deadline = System.currentTimeMillis() + 20_000
        while (model.isLoading.value == true && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun malformedZipCodeIsRefused() {
        val model = CreditCardVerificationViewModel(backend.api, DispatcherProvider(), backend.accounts())

        verify(model, "1234")
        assertEquals("Unable to verify zip code. Please try again", model.message.value)
        assertEquals(true, model.error.value)
        // Reads the account back through the API. The cast fails the test if the call did not
        // succeed.
        assertFalse(runBlocking { (backend.api.getUserAccount() as ApiResult.Success).data.user.parentalConsent })
    }
}
