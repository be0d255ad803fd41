/*
 * Checks that a supplemental-alert switch the server refuses to save turns back off. The view
 * model is built over interface proxies for its repositories, and its background work is moved
 * onto the main looper, so draining that looper runs the initial load, the save and its refusal in
 * turn before the asserts read the model's state.
 */
package com.mirodor.app.ui.notifications_settings.supplemental_notification

import android.app.Application
import android.os.Looper
import app.repository.TrackingDeviceRepository
import app.repository.UserAccountRepository
import app.repository.UserSettingsRepository
import com.mirodor.app.backend.servermodels.User
import com.mirodor.app.backend.servermodels.UserSetting
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import network.ApiResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resources.ResourceProviderImpl
import java.lang.reflect.Proxy

/** A supplemental-alert switch the server refuses to save turns back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SupplementalNotificationViewModelTest {

    /**
     * Each setting handed to updateUserSetting or postUserSetting lands here, in call order.
     */
    private val posted = mutableListOf<UserSetting>()

    /** The settings store: no stored entries; a save is recorded and answered as the server would. */
    private fun settings(serverAnswers: Boolean) = proxy(UserSettingsRepository::class.java) { name, args ->
        when (name) {
            "getSettingsList" -> flowOf(emptyList<Any>())
            "updateUserSetting", "postUserSetting" -> {
                posted.add(args[0] as UserSetting)
                // With serverAnswers false, as in the test below, every save answers a server
                // error with status 500.
                if (serverAnswers) ApiResult.Success(Unit) else ApiResult.ServerError(null, 500)
            }
            else -> null
        }
    }

    /**
     * The user carries the same "owner-1" string the model is given in initView.
     */
    private val signedIn = proxy(UserAccountRepository::class.java) { name, _ ->
        if (name == "getUser") User(null, "owner-1", "Ann", true, "5551234567", null, "ann@example.com", null, false) else null
    }

    private val noTrackers = proxy(TrackingDeviceRepository::class.java) { name, _ ->
        if (name == "getDevices") emptyList<Any>() else null
    }

    /**
     * Work the model sends to io() runs on the main looper, which the test drains by hand.
     */
    private class MainOnly : DispatcherProvider() {
        override fun io(): CoroutineDispatcher = Dispatchers.Main
    }

    /**
     * Each interface call goes to answer by method name; a call with no arguments gets an empty
     * array, and any name the lambda does not match returns null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args -> answer(method.name, args ?: emptyArray()) } as T

    private fun model(serverAnswers: Boolean) = SupplementalNotificationViewModel(
        settings(serverAnswers), noTrackers, signedIn, ResourceProviderImpl(RuntimeEnvironment.getApplication()), MainOnly()
    ).also {
        it.initView("owner-1")
        // Draining here finishes initView's loads, so the test starts from a settled switch.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun refusedSaveTurnsTheSwitchBack() {
        val model = model(serverAnswers = false)

        model.smsSwitchSettingChanged(true)
        shadowOf(Looper.getMainLooper()).idle()

        // The switch was set to true, so false shows the refused save turned it back.
        assertEquals(false, model.smsSwitchChecked.value)
        assertEquals("Error updating setting. Please try again in a few moments.", model.switchMessage.value)
    }
}
