/*
 * Drives PetWearerProfileViewModel against the BackendRule's api and database, checking the result
 * of each save by reading the devices back through api.getTrackingDevices. Each test builds a
 * model with newModel, whose SavedStateHandle carries the deviceId the view model works on. The
 * user repository comes from quiet, and the device repository is built from the rule's api, DAO,
 * app and scope. Saves finish asynchronously and report on the main looper, so the tests wait with
 * save() or with polling loops that idle the looper and sleep.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.auth.NotificationHelper
import app.repository.TrackingDeviceRepository
import app.repository.TrackingDeviceRepositoryImpl
import app.repository.UserAccountRepository
import com.mirodor.app.BackendRule
import com.mirodor.app.backend.servermodels.AddEditPetMirodorRequest
import com.mirodor.app.backend.servermodels.PetType
import com.mirodor.app.backend.servermodels.ProfileType
import com.mirodor.app.idle
import com.mirodor.app.quiet
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import org.robolectric.Robolectric
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import network.ApiResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resources.ResourceProviderImpl

/**
 * A pet's wearer profile is checked, then registered on the backend stand-in; and a
 * registered pet's profile is edited from the account screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PetWearerProfileViewModelTest {
    @get:Rule val backend = BackendRule(mainThreadQueries = true)
    /**
     * A getter rather than a stored value, so backend.api is read at each use inside a test rather
     * than once when the test instance is constructed.
     */
    private val api get() = backend.api
    private val dispatchers = DispatcherProvider()
    private val users = quiet<UserAccountRepository>()
    /**
     * Built lazily on first use inside a test, so the rule's db, app and scope are read then;
     * newModel's default and the third test share this one instance.
     */
    private val devices by lazy {
        TrackingDeviceRepositoryImpl(api, backend.db.trackingDeviceDao(), dispatchers, NotificationHelper(backend.app), backend.scope)
    }

    /**
     * Only the view model gets the repository argument; the data source always gets devices
     * itself, so a wrapper passed here is seen by the view model alone.
     */
    private fun newModel(deviceId: String, repository: TrackingDeviceRepository = devices) =
        PetWearerProfileViewModel(ResourceProviderImpl(backend.app), users, repository, dispatchers,
            backend.dataSource(users, devices, api, dispatchers), SavedStateHandle(mapOf("deviceId" to deviceId)))

    /** Saves the form and waits for the view model's answer: the save runs on the io dispatcher and reports back on the main looper. */
    private fun save(model: PetWearerProfileViewModel): ProfileSaveEvent? {
        var event: ProfileSaveEvent? = null
        // The collector is launched before the save starts, so it is already waiting when the
        // event comes; first() takes one event and ends the coroutine, and it runs on the main
        // looper that idle() advances below.
        CoroutineScope(Dispatchers.Main).launch { event = model.eventsFlow.first() }
        model.checkAndSaveProfile()
        // Up to 200 rounds of idle plus 100 ms, about 20 seconds in all; if no event arrives, save
        // returns null.
        for (i in 0 until 200) {
            if (event != null) break
            idle()
            Thread.sleep(100)
        }
        return event
    }

    @Test
    fun emptyNameIsRefusedThenThePetIsRegistered() {
        assertTrue(backend.signUp("Pat", "pat@example.org") is ApiResult.Success)
        val model = newModel("tracker-9")

        // With no name entered, the check flags the name and sets the field to scroll to, without
        // saving.
        model.checkAndSaveProfile()
        assertTrue(model.uiState.value.hasNameError)
        assertEquals(ProfileField.NAME, model.uiState.value.scrollTarget)

        model.onNameChanged("Rex")
        model.onAgeChanged(3)
        model.onBirthMonthChanged(model.months2[2])
        model.onPetTypeChanged(PetType.OTHER)
        // The cast throws if save returned null or another event kind, which fails the test.
        val registered = save(model) as ProfileSaveEvent.Registered
        assertEquals(ProfileType.PET, registered.profileType)
        assertEquals("Rex", registered.name)

        // Reads the server's list directly, not through the view model; single fails if no device,
        // or more than one, has this id.
        val listed = runBlocking { api.getTrackingDevices(false, false, "true") } as ApiResult.Success
        val pet = listed.data.trackingDevices.single { it.deviceId == "tracker-9" }
        assertEquals("Rex", pet.deviceName)
    }

    @Test
    fun aPetRegisteredWithoutAPhotoHasNoPictureUrl() {
        backend.signUp("Pat", "pat@example.org")
        val model = newModel("tracker-9")
        model.onNameChanged("Rex")
        model.onAgeChanged(3)
        model.onBirthMonthChanged(model.months2[2])
        model.onPetTypeChanged(PetType.OTHER)
        assertTrue(save(model) is ProfileSaveEvent.Registered)

        val listed = runBlocking { api.getTrackingDevices(false, false, "true") } as ApiResult.Success
        assertEquals("", listed.data.trackingDevices.single { it.deviceId == "tracker-9" }.avatarUrl)
    }

    @Test
    fun registeredPetIsLoadedForEditingAndItsNewNameIsSaved() {
        backend.signUp("Sam", "sam@example.org", "+15550101", "phone-2")
        runBlocking {
            // Registers the pet on the server first, so the model built below finds an existing
            // device and opens in edit mode.
            api.registerPetMirodor(AddEditPetMirodorRequest("tracker-7", "Rex", "", ProfileType.PET, PetType.OTHER, null, null, 38))
        }
        // The refresh fills the local store asynchronously; polls getDeviceById up to 200 times,
        // 100 ms apart, until the device is there.
        devices.refreshDevices()
        for (i in 0 until 200) {
            if (devices.getDeviceById("tracker-7") != null) break
            Thread.sleep(100)
        }
        // The device lists the repository hands the view model.
        var listsHandedOver = 0
        // Delegates every member to devices and overrides only observeDevices, counting each list
        // it emits to the view model.
        val watched = object : TrackingDeviceRepository by devices {
            override fun observeDevices() = devices.observeDevices().onEach { listsHandedOver++ }
        }
        val model = newModel("tracker-7", watched)
        assertTrue(model.uiState.value.isEditMode)
        assertEquals("Rex", model.name)
        assertEquals(3, model.age)
        // The view model reloads the form when the device list first emits (once Room has read it); let that happen before editing.
        val deadline = System.currentTimeMillis() + 20_000
        while (listsHandedOver == 0 && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
        }

        model.onNameChanged("Max")
        // Edited is compared by equality with the returned event, so a null or a Registered event
        // fails here.
        assertEquals(ProfileSaveEvent.Edited, save(model))
        val listed = runBlocking { api.getTrackingDevices(false, false, "true") } as ApiResult.Success
        assertEquals("Max", listed.data.trackingDevices.single { it.deviceId == "tracker-7" }.deviceName)
    }

    @Test
    fun formIsDrawnForANewPet() {
        val model = newModel("tracker-5")
        // A plain activity set up by Robolectric hosts the composable with null and no-op
        // arguments; idle lets composition and layout run before the content's first child is
        // checked as laid out.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { PetWearerProfileView(null, model, null, {}) }
        idle()
        assertTrue(activity.window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).isLaidOut)
    }
}
