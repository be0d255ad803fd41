/*
 * Checks that BuyItNowViewModel refuses checkout for a newly signed-up account. BackendRule
 * supplies the server, the app and the auth, and setUp signs up a user before each test. The view
 * model reads that user through a proxy of UserAccountRepository. The test calls startCheckout,
 * runs queued work with idle, then reads the navigation and URL events.
 */
package com.mirodor.app.ui.account.buyitnow

import android.app.Application
import app.analytics.AnalyticsDispatcher
import app.auth.NetworkAvailabilityHandlerFlow
import app.repository.UserAccountRepository
import com.mirodor.app.BackendRule
import com.mirodor.app.idle
import dispatchers.DispatcherProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import network.ApiResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Buying a tracker opens the shop only for a paid account; a new account is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BuyItNowViewModelTest {

    @get:Rule val backend = BackendRule()

    @Before
    fun setUp() {
        // Each test starts with this account on the server, and a failed sign-up stops the test
        // here rather than later at the cast in accounts().
        assertTrue(backend.signUp("Ana Lopez", "buyer@example.org") is ApiResult.Success)
    }

    /** The account store as the screen uses it: the signed-in user as the server has it. */
    private fun accounts(): UserAccountRepository =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserAccountRepository::class.java)) { _, method, _ ->
            check(method.name == "getUser") { "not used by this screen: ${method.name}" }
            // The cast assumes the fetch succeeds, so any other ApiResult throws here. runBlocking
            // holds the calling thread until the answer arrives.
            runBlocking { (backend.api.getUserAccount() as ApiResult.Success).data.user }
        } as UserAccountRepository

    @Test
    fun newAccountWithoutAPlanIsNotEligibleToBuy() {
        val app = backend.app
        val model = BuyItNowViewModel(accounts(), NetworkAvailabilityHandlerFlow(app, MainScope()), DispatcherProvider(),
            AnalyticsDispatcher(listOf(), listOf(), false, app), backend.auth)
        // Runs what the constructor queued before checkout starts.
        idle()

        model.startCheckout(null)
        idle()

        // NotEligible here, with no URL event below, means the shop was never opened.
        assertEquals(BuyItNowViewModel.CheckoutState.NotEligible, model.navigationEvents.value?.peekContent())
        assertNull(model.urlEvents.value)
    }
}
