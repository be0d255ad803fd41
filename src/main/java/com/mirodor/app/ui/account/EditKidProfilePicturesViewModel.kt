package com.mirodor.app.ui.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsHandler
import app.auth2.DeviceApi
import app.repository.TrackingDeviceRepository
import app.repository.UserAccountRepository
import com.mirodor.app.R
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import com.mirodor.app.backend.servermodels.AddEditMirodorRequest
import com.mirodor.app.backend.servermodels.EmergencyProfileRequest
import com.mirodor.app.backend.servermodels.Gender
import com.mirodor.app.backend.servermodels.ProfileType
import dispatchers.DispatcherProvider
import timber.log.Timber
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livedata.SingleLiveEvent
import network.ApiResult
import resources.ResourceProvider

/**
 * Holds the photo and avatar URLs being edited for one tracking device. loadDevice fills them from
 * TrackingDeviceRepository, and save uploads any local file and sends changed URLs through
 * DeviceApi. Call loadDevice before save, promptUploadOrSave or hasChanges, because all three read
 * deviceId.
 */
class EditKidProfilePicturesViewModel(
  private val trackingDeviceRepository: TrackingDeviceRepository,
  private val userAccountRepository: UserAccountRepository,
  private val jioApiService: DeviceApi,
  private val dispatcherProvider: DispatcherProvider,
  private val resourceProvider: ResourceProvider,
  private val analyticsHandler: AnalyticsHandler
): ViewModel() {
  /**
   * Set only by the first loadDevice call. Reading it before then throws
   * UninitializedPropertyAccessException.
   */
  lateinit var deviceId: String

  private val avatarUrlData = MutableLiveData<String?>()
  val avatarUrlLiveData: LiveData<String?> = avatarUrlData

  private val photoUrlData = MutableLiveData<String?>()
  val photoUrlLiveData: LiveData<String?> = photoUrlData

  private val savingData = MutableLiveData<Boolean>()
  val savingLiveData: LiveData<Boolean> = savingData

  private val saveCompleteEvent = SingleLiveEvent<Boolean>()
  val saveCompleteLiveData: LiveData<Boolean> = saveCompleteEvent

  /**
   * Set to true by promptUploadOrSave when the edited URLs differ from the stored device.
   */
  val pendingUploadData = MutableLiveData<Boolean>()

  private val errorMessageEvent = SingleLiveEvent<String>()
  val errorMessage: LiveData<String> = errorMessageEvent

  private val emergencyServiceData = MutableLiveData<Boolean>()
  val emergencyServiceLiveData: LiveData<Boolean> = emergencyServiceData

  private val deviceNameData = MutableLiveData<String?>()
  val deviceNameText: LiveData<String?> = deviceNameData

  private val titleData = MutableLiveData<String>()
  val title: LiveData<String> = titleData

  /**
   * Compares the edited URLs with the repository's copy. If the device is missing, both stored
   * values read as null, so this reports a change only when an edited URL is non-null.
   */
  private fun hasChanges(): Boolean {
    val deviceEntity = trackingDeviceRepository.getDeviceById(deviceId)
    return deviceEntity?.avatarUrl != avatarUrlData.value ||
        deviceEntity?.photo != photoUrlData.value
  }

  fun loadDevice(deviceId: String) {
    // The feature flag and title are refreshed on every call, unlike the fields set after the
    // guard below.
    emergencyServiceData.value =
      trackingDeviceRepository.hasFeature(
        deviceId,
        TrackingDeviceEntity.FeatureType.EMERGENCY_SERVICE
      )

    titleData.value = resourceProvider.getString(R.string.emergency_service)

    // Later calls stop here, so URLs the user has already picked through the setters are not
    // overwritten by the stored ones.
    if (this::deviceId.isInitialized) {
      return
    }

    this.deviceId = deviceId

    val deviceEntity = trackingDeviceRepository.getDeviceById(deviceId)

    avatarUrlData.value = deviceEntity?.avatarUrl
    photoUrlData.value = deviceEntity?.photo

    // Formats the device name into the phone_number string resource. An empty name is used when
    // the device or its name is null.
    deviceNameData.value =
      resourceProvider.getFormattedString(
        R.string.phone_number,
        deviceEntity?.deviceName ?: ""
      )


  }

  /**
   * With no changes, completion is reported at once on the calling thread. Otherwise the work runs
   * on the io dispatcher, which is why the block uses postValue.
   */
  fun save() {
    if (hasChanges()) {
      savingData.value = true

      viewModelScope
        .launch(
          dispatcherProvider.io()
        ) {
          // Becomes true once a server update succeeds, so the repository is refreshed at the end.
          var changesMade = false
          // A device gone from the repository meanwhile ends the save.
          val deviceEntity: TrackingDeviceEntity =
            trackingDeviceRepository.getDeviceById(deviceId) ?: run {
              savingData.postValue(false)
              return@launch
            }

          // Any failed step sets this flag, and the completion event is posted only while it stays
          // false.
          var saveErrorOccurred = false

          // start head photo upload
          var photoUrl: String? = photoUrlData.value
          // check to see if a local file has been selected
          if (photoUrl?.startsWith("file://") == true) {
            // found a local file need to upload
            val uploadResponse =
              userAccountRepository.uploadProfilePicture(
                photoUrl.replace(
                  "file:",
                  ""
                )
              )

            if (uploadResponse is ApiResult.Success) {
              photoUrl = uploadResponse.data
                .userPictureUrl
            } else {
              saveErrorOccurred = true
              savingData.postValue(false)
              errorMessageEvent.postValue("Error uploading head shot. Please try again.")
              coroutineContext.cancel()
            }
          }
          // update them if different from existing
          if (photoUrl != deviceEntity.photo) {
            // update head shot url
            val apiResult = withContext(dispatcherProvider.io()) {
              // Sends the whole emergency profile rebuilt from the stored entity. Only photo comes
              // from the edit, and hairColor and nickname are sent as null.
              jioApiService.updateEmergencyProfile(
                deviceId,
                EmergencyProfileRequest(
                  deviceEntity.height,
                  deviceEntity.weight,
                  hairColor = null,
                  nickname = null,
                  photo = photoUrl,
                  medications = deviceEntity.medications,
                  allergies = deviceEntity.allergies,
                  conditions = deviceEntity.conditions,
                  races = deviceEntity.races,
                  firstName = deviceEntity.firstName,
                  lastName = deviceEntity.lastName,
                  ethnicity = deviceEntity.ethnicity
                )
              )
            }

            // On failure, this clears the saving flag, posts a message for the UI and marks the
            // error so that no completion is reported.
            if (apiResult is ApiResult.Success) {
              changesMade = true
            } else {
              saveErrorOccurred = true

              savingData.postValue(false)
              errorMessageEvent.postValue("Error uploading head shot. Please try again.")
              coroutineContext.cancel()
            }
          }
          // end head photo file upload

          // start mirodor picture upload

          var avatarUrl = avatarUrlData.value
          // check to see if a local file has been selected
          if (avatarUrl?.startsWith("file://") == true) {
            // found a local file need to upload
            val uploadResponse =
              userAccountRepository.uploadProfilePicture(
                avatarUrl.replace(
                  "file:",
                  ""
                )
              )

            // Works the same way as the head shot upload: a successful upload swaps the local path
            // for the server URL before the comparison with the stored avatar.
            if (uploadResponse is ApiResult.Success) {
              avatarUrl = uploadResponse.data
                .userPictureUrl
            } else {
              saveErrorOccurred = true
              savingData.postValue(false)
              errorMessageEvent.postValue("Error uploading picture. Please try again.")
              coroutineContext.cancel()
            }
          }

          // update them if different from existing
          if (avatarUrl != deviceEntity.avatarUrl) {
            // update mirodor picture url
            val apiResult =
              jioApiService
                .editMirodor(
                  AddEditMirodorRequest(
                    deviceId = deviceEntity.deviceId,
                    deviceName = deviceEntity
                      .deviceName !!,
                    avatarUrl = avatarUrl ?: "",
                    gender = deviceEntity.gender ?: Gender.UNKNOWN,
                    dateOfBirth = deviceEntity.dateOfBirth ?: 0L,
                    specialNeed = deviceEntity
                      .specialNeeds ?: "",
                    profileType = deviceEntity.profileType ?: ProfileType.CHILD,
                    trackingMyself = deviceEntity.trackingMyself
                  )
                )

            // The editMirodor call above resends the stored device fields with fallbacks for
            // nulls: avatarUrl "", gender UNKNOWN, dateOfBirth 0, specialNeed "" and profileType
            // CHILD. deviceName must be non-null, because !! throws otherwise.
            if (apiResult is ApiResult.Success) {
              changesMade = true
            } else {
              saveErrorOccurred = true
              savingData.postValue(false)
              errorMessageEvent.postValue("Error uploading picture. Please try again.")
              coroutineContext.cancel()
            }
          }

          if (changesMade) {
            // Reloads the devices so the repository holds the new URLs and a later hasChanges
            // compares against them.
            trackingDeviceRepository.refreshDevices()
          }

          // report completion only when no step failed
          if (!saveErrorOccurred) {
            saveCompleteEvent.postValue(true)
          }
        }
    } else {
      saveCompleteEvent.value = true
    }
  }

  /**
   * postValue applies the value later on the main thread, so a hasChanges call made right after
   * may still read the previous URL.
   */
  fun setAvatarUrl(url: String) {
    avatarUrlData.postValue(url)
  }

  fun setPhotoUrl(url: String) {
    // Logs the picked URL at info level through Timber before storing it.
    Timber.i("Head shot url: $url")
    photoUrlData.postValue(url)
  }

  /**
   * Lets the UI ask before saving. Pending changes raise pendingUploadData; otherwise completion
   * is reported, as in save's no-change branch.
   */
  fun promptUploadOrSave() {
    if (hasChanges()) {
      pendingUploadData.value = true
    } else {
      saveCompleteEvent.value = true
    }
  }

  /**
   * What the kid profile editor opens the upgrade plan with: the emergency service's product and the
   * first product bought (empty when none). The editor reads them as deviceId and deviceName.
   */
  data class UpgradePlan2(val deviceId: String, val deviceName: String)
}
