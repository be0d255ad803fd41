package com.mirodor.app.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mirodor.app.R
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import com.mirodor.app.backend.servermodels.AddEditMirodorRequest
import com.mirodor.app.backend.servermodels.EmergencyProfileRequest
import com.mirodor.app.backend.servermodels.Gender
import com.mirodor.app.backend.servermodels.ProfileType
import cm.DispatcherProvider
import dl.JioApiService
import il.UserAccountRepository
import kl.SingleLiveEvent
import lm.ResourceProvider
import rl.AnalyticsHandler
import sl.AnalyticsEvents
import vd.ApiResult
import zl.TrackingDevicesDataSource
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditKidProfilePicturesViewModel(
    private val trackingDevicesDataSource: TrackingDevicesDataSource,
    private val userAccountRepository: UserAccountRepository,
    private val jioApiService: JioApiService,
    private val dispatcherProvider: DispatcherProvider,
    private val resourceProvider: ResourceProvider,
    private val analyticsHandler: AnalyticsHandler
) : ViewModel() {

    /**
     * Set once by initialize. Reading it earlier throws UninitializedPropertyAccessException, so
     * hasPendingChanges and save need initialize to have run.
     */
    lateinit var deviceId: String

    private val _avatarUrl = MutableLiveData<String?>()
    val avatarUrl: LiveData<String?> = _avatarUrl

    private val _photoUrl = MutableLiveData<String?>()
    val photoUrl: LiveData<String?> = _photoUrl

    private val _uploading = MutableLiveData<Boolean>()
    val uploading: LiveData<Boolean> = _uploading

    private val _noChanges = SingleLiveEvent<Boolean>()
    val noChanges: LiveData<Boolean> = _noChanges

    /**
     * Unlike the SingleLiveEvent fields, this is a plain MutableLiveData, so it keeps its value
     * and sends it again to each new observer.
     */
    val saveConfirmationEvent = MutableLiveData<Boolean>()

    private val _errorMessage = SingleLiveEvent<String>()
    val errorMessage: LiveData<String> = _errorMessage

    private val _deviceDescription = MutableLiveData<String>()
    val deviceDescription: LiveData<String> = _deviceDescription

    private val _upgradePlan = SingleLiveEvent<UpgradePlan>()
    val upgradePlan: LiveData<UpgradePlan> = _upgradePlan

    private val _needsUpgrade = MutableLiveData<Boolean>()
    val needsUpgrade: LiveData<Boolean> = _needsUpgrade

    private val _titleText = MutableLiveData<String>()
    val titleTextLive : LiveData<String> = _titleText

    private fun hasPendingChanges(): Boolean {
        val deviceVal = trackingDevicesDataSource.getTrackingDevice(deviceId)
        return !(deviceVal?.avatarUrl == _avatarUrl.value && deviceVal?.photo == _photoUrl.value)
    }

    fun setAvatarUrl(url: String) {
        _avatarUrl.value = url
    }

    fun setPhotoUrl(url: String) {
        _photoUrl.value = url
    }

    fun requestUpgradePlan() {
        val analyticsMap = HashMap<String, String>().also {
            it["entry"] = "profile_edit_photo"
        }
        analyticsHandler.trackEvent(AnalyticsEvents.AnalyticsEvent.app_upgrade_plan_start, analyticsMap)
        val emergencyPlanOfferId = userAccountRepository.getOfferId(TrackingDeviceEntity.ServiceType.EMERGENCY_SERVICE) ?: ""
        val activePlan = userAccountRepository.getPlanIds()
        // Only the first active plan id is reported, or an empty string when there are none.
        val currentPlan = if (activePlan.isEmpty()) "" else activePlan[0]
        _upgradePlan.value = UpgradePlan(emergencyPlanOfferId, currentPlan)
    }

    fun requestSaveConfirmation() {
        if (hasPendingChanges()) {
            saveConfirmationEvent.value = true
        } else {
            _noChanges.value = true
        }
    }

    /**
     * The upgrade flag and title are worked out again on every call, because the user's plans may
     * have changed.
     */
    fun initialize(deviceId: String) {
        val emergencyPlanOfferId = userAccountRepository.getOfferId(TrackingDeviceEntity.ServiceType.EMERGENCY_SERVICE)
        val activePlans = userAccountRepository.getPlanIds()
        // needsUpgrade is true when the emergency-service offer id is not among the user's active
        // plan ids. It picks which help string becomes the title.
        val needsUpgrade = !activePlans.contains(emergencyPlanOfferId)

        _needsUpgrade.value = needsUpgrade
        _titleText.value = if (needsUpgrade) resourceProvider.getString(R.string.help_personalize_safety_here_text) else resourceProvider.getString(R.string.profile_image_help_text_2)

        // Later calls return here, so URLs the user picked but has not saved are not overwritten
        // by the stored values.
        if (::deviceId.isInitialized) return

        this.deviceId = deviceId
        val device = trackingDevicesDataSource.getTrackingDevice(deviceId)
        _avatarUrl.value = device?.avatarUrl
        _photoUrl.value = device?.photo
        _deviceDescription.value = resourceProvider.getString(
            R.string.edit_profile_avatar_intro,
            device?.deviceName ?: ""
        )
    }

    fun save() {
        // The same noChanges event also fires when a save finishes without error, so the screen
        // handles "nothing to save" and "saved" the same way.
        if (hasPendingChanges() == false) {
            _noChanges.value = true
            return
        }

        _uploading.value = true
        viewModelScope.launch(dispatcherProvider.io) {
            var imageUploadFailed = false
            var emergencyProfileUpdated = false

            // If the device is missing from the local source, only the progress flag is cleared;
            // no error message is posted.
            val device = trackingDevicesDataSource.getTrackingDevice(deviceId) ?: run {
                _uploading.postValue(false)
                return@launch
            }

            // Emergency Profile image first
            var photoToSave = _photoUrl.value
            if (photoToSave?.startsWith("file://") == true) {
                // The "file:" prefix is removed before the path goes to uploadUserPicture. On
                // success, the returned userPictureUrl replaces the local value.
                val uploadResult = userAccountRepository.uploadUserPicture(photoToSave.replace("file:", ""))
                if (uploadResult is ApiResult.Success) {
                    photoToSave = uploadResult.data.userPictureUrl
                } else {
                    _uploading.postValue(false)
                    imageUploadFailed = true
                    _errorMessage.postValue("Error uploading head shot. Please try again.")
                    coroutineContext.cancel()
                }
            }
            // The emergency profile is updated only when the resolved photo URL differs from the
            // stored one. The request copies the device's other emergency fields, so they are sent
            // with their current values.
            if (photoToSave != device.photo) {
                val updateRequest = EmergencyProfileRequest(
                    height = device.height,
                    weight = device.weight,
                    null,
                    null,
                    photo = photoToSave,
                    medications = device.medications,
                    allergies = device.allergies,
                    conditions = device.conditions,
                    race = device.race?.name,
                    firstName = device.firstName,
                    lastName = device.lastName,
                    ethnicity = device.ethnicity?.name
                )
                val updateResult = withContext(dispatcherProvider.io) {
                    jioApiService.updateEmergencyProfile(deviceId, updateRequest)
                }
                if (updateResult is ApiResult.Success) {
                    emergencyProfileUpdated = true
                } else {
                    _uploading.postValue(false)
                    imageUploadFailed = true
                    _errorMessage.postValue("Error uploading head shot. Please try again.")
                    coroutineContext.cancel()
                }
            }

            // Avatar image second
            var avatarToSave = _avatarUrl.value
            if (avatarToSave?.startsWith("file://") == true) {
                val uploadResult = userAccountRepository.uploadUserPicture(avatarToSave.replace("file:", ""))
                if (uploadResult is ApiResult.Success) {
                    avatarToSave = uploadResult.data.userPictureUrl
                } else {
                    _uploading.postValue(false)
                    imageUploadFailed = true
                    _errorMessage.postValue("Error uploading picture. Please try again.")
                    coroutineContext.cancel()
                }
            }
            if (avatarToSave != device.avatarUrl) {
                // deviceName uses !!, so a device with a null name throws here. The other nullable
                // fields fall back to the defaults shown, such as Gender.UNKNOWN and a dateOfBirth
                // of 0L.
                val updateRequest = AddEditMirodorRequest(
                    deviceId = device.deviceId,
                    deviceName = device.deviceName!!,
                    uploadedImageUrl = avatarToSave ?: "",
                    gender = device.gender ?: Gender.UNKNOWN,
                    dateOfBirth = device.dateOfBirth ?: 0L,
                    profileSpecialNeed = device.specialNeeds ?: "",
                    profileType = device.profileType ?: ProfileType.CHILD,
                    trackingMyself = device.trackingMyself)
                val updateResult = jioApiService.updateDevice(updateRequest)
                if (updateResult is ApiResult.Success) {
                    // Success of either server update sets this flag, which makes the device list
                    // refresh below.
                    emergencyProfileUpdated = true
                } else {
                    _uploading.postValue(false)
                    imageUploadFailed = true
                    _errorMessage.postValue("Error uploading picture. Please try again.")
                    coroutineContext.cancel()
                }
            }
            // Refreshing the devices makes later getTrackingDevice calls, such as in
            // hasPendingChanges, see the new URLs.
            if (emergencyProfileUpdated) {
                trackingDevicesDataSource.refreshDevices()
            }
            if (imageUploadFailed.not()) {
                _noChanges.postValue(true)
            }
        }
    }

    /**
     * Holds the emergency-service offer id and the user's first plan id. Each is an empty string
     * when it is not available.
     */
    data class UpgradePlan(val offerId: String, val currentPlan: String)
}
