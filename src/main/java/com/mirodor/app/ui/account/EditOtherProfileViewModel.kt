/*
 * Edits the name, avatar and use case of a tracking device whose profile type is OTHER. loadDevice
 * caches the device and fills the editable fields, then publishes ProfileLoaded with a firmware
 * label and a use-case list read from remote config. The UI's change handlers only update those
 * in-memory fields. saveProfile compares them with the cached device, uploads a local avatar file
 * if there is one, sends the edit, refreshes devices from the server and posts FinishedState.
 * loadDevice must find a device before saveProfile or hasChanges runs, because both read the
 * lateinit device.
 */
package com.mirodor.app.ui.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsHandler
import app.analytics2.AnalyticsTracker
import app.auth2.DeviceApi
import network.ApiResult
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import com.mirodor.app.backend.servermodels.AddEditMirodorOtherRequest
import com.mirodor.app.backend.servermodels.ProfileType
import app.datasource.TrackingDevicesDataSource
import logging.Logger
import remoteconfig.RemoteConfigKey
import app.repository.TrackingDeviceRepository
import app.repository.UserAccountRepository
import dispatchers.DispatcherProvider
import featureflags.FeatureFlagHandler
import resources.ResourceProvider
import livedata.SingleLiveEvent
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.launch

class EditOtherProfileViewModel(
    private val trackingDevicesDataSource: TrackingDevicesDataSource,
    private val trackingDeviceRepository: TrackingDeviceRepository,
    private val jioApiService: DeviceApi,
    private val dispatcherProvider: DispatcherProvider,
    private val userAccountRepository: UserAccountRepository,
    private val analyticsHandler: AnalyticsHandler,
    private val resourceProvider: ResourceProvider,
    private val featureFlagHandler: FeatureFlagHandler,
    private val moshi: Moshi
) : ViewModel() {

    /**
     * These three hold the user's pending edits; hasChanges compares each one with the matching
     * field of device.
     */
    private var name = ""
    private var avatarUrl: String? = null
    private var otherUseCase: String? = null
    /**
     * Set only when loadDevice finds the id in the repository; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var device: TrackingDeviceEntity

    /**
     * Assigned at the start of loadDevice even when the lookup fails, so the collector in init can
     * reload it later.
     */
    private lateinit var deviceId: String

    private val state = MutableLiveData<ViewState>()
    val stateLiveData: LiveData<ViewState> = state

    /**
     * True from the moment a save request is sent until editMirodorDevice or the failed upload
     * posts false.
     */
    private val saving = SingleLiveEvent<Boolean>()
    val savingLiveData: LiveData<Boolean> = saving

    init {
        // Reload the profile whenever the device list changes.
        viewModelScope.launch {
            // The emitted list is not used; each emission only triggers a reload, and the
            // collector runs as long as viewModelScope is alive.
            trackingDeviceRepository.observeDevices().collect { devices ->
                if (::deviceId.isInitialized) {
                    loadDevice(deviceId)
                }
            }
        }
    }

    /**
     * When getDeviceById returns null, nothing is emitted and the fields keep their old values.
     */
    fun loadDevice(deviceId: String) {
        this.deviceId = deviceId
        trackingDeviceRepository.getDeviceById(deviceId)?.also { device ->
            this.device = device
            // For example, an fwApp of 1.2 becomes "v1.2"; with no location or no extra info, the
            // label is an empty string.
            val fwApp = trackingDevicesDataSource.getDeviceLocation(deviceId)
                ?.extraDeviceInfo?.let { "v${it.fwApp}" } ?: ""

            this.name = device.deviceName.orEmpty()
            otherUseCase = device.otherUseCase
            this.avatarUrl = device.avatarUrl

            // The remote config value is parsed as a JSON array of strings, such as
            // ["Pet","Bike"]; a JSON null makes the !! throw.
            val type = Types.newParameterizedType(List::class.java, String::class.java)
            val jsonAdapter = moshi.adapter<List<String>>(type)
            val items = jsonAdapter.fromJson(
                featureFlagHandler.getString(RemoteConfigKey.OtherProfileUseCaseList)
            )!!

            state.value = ViewState.ProfileLoaded(
                ProfileModel
                    (
                    name = this.name,
                    firmwareVersion = fwApp,
                    otherUseCase = otherUseCase,
                    avatarUrl = avatarUrl,
                    useCaseList = items.toList()
                )
            )
        }
    }

    /**
     * Only a real change with a non-empty name reaches the network, and the network work runs on
     * the io dispatcher.
     */
    fun saveProfile() {

        // Nothing changed, finish early.
        if (!hasChanges()) {
            state.value = ViewState.FinishedState(true)
            return
        }

        // An empty name can't be saved.
        if (name.isEmpty()) {
            // This return happens before saving is set, so no request starts.
            state.value =
                ViewState.BusyState(true)
            return
        }

        // Make the UI busy and save.
        state.value =
            ViewState.BusyState(false)
        // Set before the request starts. Every path in editMirodorDevice clears it again.
        saving.value = true

        when {  // New avatar is a local file, upload it first
            avatarUrl?.startsWith("file://") == true -> {
                // Because this runs off the main thread, results are reported with postValue
                // instead of setValue.
                viewModelScope.launch(dispatcherProvider.io()) {
                    val fileName = avatarUrl!!.replace("file:", "")
                    val result = userAccountRepository.uploadProfilePicture(fileName)
                    // On success, the server's picture URL replaces the local path in the request;
                    // on failure, the edit is never sent.
                    if (result is ApiResult.Success) {
                        editMirodorDevice(
                            addEditMirodorOtherRequest = AddEditMirodorOtherRequest(
                                deviceId,
                                name,
                                result.data.userPictureUrl,
                                otherUseCase,
                                profileType = ProfileType.OTHER
                            )
                        )
                    } else {
                        saving.postValue(false)
                        state.postValue(ViewState.FinishedState(false))
                    }
                }
            }

            // No avatar upload needed
            else -> {
                viewModelScope.launch(dispatcherProvider.io()) {
                    // A null avatar is sent as an empty string.
                    editMirodorDevice(
                        addEditMirodorOtherRequest = AddEditMirodorOtherRequest(
                            deviceId,
                            name,
                            avatarUrl ?: "",
                            otherUseCase,
                            profileType = ProfileType.OTHER
                        )
                    )
                }
            }
        }
    }

    fun setAvatar(avatar: String) {
        avatarUrl = avatar
        state.value =
            ViewState.AvatarChanged(
                avatarUrl,
                name
            )
    }

    /**
     * No state is emitted; the value is only read at save time.
     */
    fun onNameChanged(name: String) {
        this.name = name
    }

    fun onUseCaseChanged(useCase: String) {
        otherUseCase = useCase
    }

    sealed class ViewState {
        /**
         * The flag is private, so observers can tell this state apart only by its type.
         */
        class BusyState(private val busyState: Boolean) : ViewState()
        class AvatarChanged(val avatarUrl: String?, val name: String) : ViewState()
        class FinishedState(val success: Boolean) : ViewState()
        class ProfileLoaded(val profile: ProfileModel) : ViewState()
    }

    /**
     * The edit and the server refresh run in that order; success, and the analytics event, need
     * both calls to succeed, and every branch resets saving.
     */
    private suspend fun editMirodorDevice(addEditMirodorOtherRequest: AddEditMirodorOtherRequest) {
        Logger.i("Editing Mirodor Device [deviceId=$deviceId, nickname=${addEditMirodorOtherRequest.deviceName}, avatar=${addEditMirodorOtherRequest.avatarUrl}]")
        val result = jioApiService.editMirodorOther(addEditMirodorOtherRequest)
        if (result is ApiResult.Success) {
            val deviceResponse = trackingDeviceRepository.fetchDevicesFromServer()
            if (deviceResponse is ApiResult.Success) {
                analyticsHandler.logEvent(AnalyticsTracker.AnalyticsEvent.app_menu_edit_profile)
                saving.postValue(false)
                state.postValue(ViewState.FinishedState(true))
            } else {
                saving.postValue(false)
                state.postValue(ViewState.FinishedState(false))
            }
        } else {
            saving.postValue(false)
            state.postValue(ViewState.FinishedState(false))
        }
    }

    /**
     * Uses Kotlin's nullable equals, so two nulls count as equal; a null deviceName differs from
     * any name string.
     */
    fun hasChanges(): Boolean =
        device.deviceName.equals(name).not() ||
            device.avatarUrl.equals(avatarUrl).not() ||
            device.otherUseCase.equals(otherUseCase).not()

    /**
     * A snapshot built once per load; later edits don't change it.
     */
    data class ProfileModel(
        val name: String,
        val firmwareVersion: String,
        val otherUseCase: String?,
        val avatarUrl: String?,
        val useCaseList: List<String>
    )
}
