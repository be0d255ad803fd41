/*
 * Runs a step-by-step flow that creates an "other" profile: the screen supplies a name, a use case
 * and a picture, and the view model sends them to trackingDeviceRepository as one add request.
 * Prompts, loading, errors and the current step all reach the UI through LiveData. deviceId must
 * be set, and enterName and selectUseCase called, before a picture is confirmed, because saving
 * reads all three without null checks. A local picture is uploaded first. When the add succeeds,
 * the device list is refreshed and the Saved state is emitted.
 */
package com.mirodor.app.ui.mirodor_profile_setup.other_profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mirodor.app.R
import com.mirodor.app.backend.servermodels.AddEditMirodorOtherRequest
import com.mirodor.app.backend.servermodels.ErrorResponse
import com.mirodor.app.backend.servermodels.ProfileType
import com.mirodor.app.backend.servermodels.UploadUserPictureResponse
import app.datasource.TrackingDevicesDataSource
import dispatchers.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livedata.SingleLiveEvent
import app.repository.TrackingDeviceRepository
import app.repository.UserAccountRepository
import resources.ResourceProvider
import network.ApiResult

class OtherProfileViewModel(
    private val resourceProvider: ResourceProvider,
    private val trackingDevicesDataSource: TrackingDevicesDataSource,
    private val trackingDeviceRepository: TrackingDeviceRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val userAccountRepository: UserAccountRepository
) : ViewModel() {

    /**
     * Steps the UI reacts to. Only Saved carries data: the image value and name held when the
     * server accepted the add.
     */
    sealed class ProfileState {
        object Idle : ProfileState()
        class Saved(
            val selectedImgUrl: String?,
            val name: String,
        ) : ProfileState()

        object NameEntered : ProfileState()
        object UseCaseSelected : ProfileState()
    }

    private var name: String? = null

    var imageUri: String? = null
    var useCase: String? = null
        private set
    /**
     * Must be assigned before onPictureSelected saves. Reading it unset throws
     * UninitializedPropertyAccessException when the request is built.
     */
    lateinit var deviceId: String

    private val _state = MutableLiveData<ProfileState>()
    val state: LiveData<ProfileState>
        get() = _state

    private val _title = SingleLiveEvent<String>()
    val title: LiveData<String>
        get() = _title

    private val _subtitle = SingleLiveEvent<String>()
    val subtitle: LiveData<String>
        get() = _subtitle

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _errorMessage = SingleLiveEvent<String>()
    val errorMessage: LiveData<String>
        get() = _errorMessage

    private val _saveError = SingleLiveEvent<String>()
    val saveError: LiveData<String>
        get() = _saveError

    /**
     * Each step sets the title and subtitle together. Only EnterName has a real subtitle; the
     * other steps blank it with "" so an earlier subtitle does not linger.
     */
    fun showPrompt(screen: ProfileStep) {
        when (screen) {
            ProfileStep.EnterName -> {
                _title.value = resourceProvider.getString(R.string.please_enter_another_title)
                _subtitle.value =
                    resourceProvider.getString(R.string.please_enter_another_subtitle)
            }
            ProfileStep.SelectUseCase -> {
                _title.value =
                    resourceProvider.getString(R.string.select_use_case)
                _subtitle.value = ""
            }
            ProfileStep.AddPic -> {
                _title.value = resourceProvider.getString(R.string.please_add_another_profile_pic)
                _subtitle.value = ""
            }

            ProfileStep.SelectAvatar -> {
                _title.value = resourceProvider.getString(R.string.please_add_another_subtitle)
                _subtitle.value = ""
            }
        }

    }

    /**
     * Sets Idle, which handleOnRemovePhotoButtonPressed also relies on to return to the avatar
     * list.
     */
    fun reset() {
        _state.value = ProfileState.Idle
    }

    private val _enableConfirmButton = MutableLiveData<Boolean>()
    /** True while a photo is held, so the add-picture screen can confirm it. */
    val enableConfirmButton: LiveData<Boolean> = _enableConfirmButton

    val photo: String?
        get() = imageUri

    /**
     * Only stores the photo and enables confirmation. Nothing is sent until onPictureSelected is
     * called.
     */
    fun handleOnNewPhotoSelected(photoUrl: String) {
        imageUri = photoUrl
        _enableConfirmButton.value = true
    }

    /** The select-avatar choice: the photo held is dropped and the flow goes on to the avatar list (Idle). */
    fun handleOnRemovePhotoButtonPressed() {
        imageUri = null
        _enableConfirmButton.value = false
        reset()
    }

    fun handleOnPhotoReceived(photoUrl: String?) = onPictureSelected(photoUrl)

    /**
     * A null picture leaves imageUri as it was and only reports an error. A non-null one replaces
     * imageUri and starts the save.
     */
    fun onPictureSelected(imgUrl: String?) {
        if (imgUrl == null) {
            _errorMessage.value = "Select a profile picture."
        } else {
            imageUri = imgUrl
            saveProfile()
        }
    }

    // Local images ("file://") are uploaded first; remote URLs are sent as they are.
    private fun saveProfile() {
        val imgUrlName = imageUri
        // A null imageUri makes this test false, so it goes to the else branch and is sent as an
        // empty string.
        if (imgUrlName?.startsWith("file://") == true) {
            _isLoading.value = true
            viewModelScope.launch(dispatcherProvider.io()) {
                val uploadPictureResponse = uploadPicture()
                when(uploadPictureResponse) {
                    is ApiResult.Success -> {
                        val request =
                            AddEditMirodorOtherRequest(
                                deviceId,
                                name!!,
                                uploadPictureResponse.data.userPictureUrl,
                                useCase!!,
                                profileType = ProfileType.OTHER
                            )
                        addMirodorDevice(request)
                    }
                    else -> {
                        // postValue is used here because this code runs on the IO dispatcher.
                        _isLoading.postValue(false)
                        _errorMessage.postValue("Error: Please check internet connection and try again.")
                    }
                }

            }
        } else {
            val request =
                AddEditMirodorOtherRequest(
                    deviceId,
                    name!!,
                    imgUrlName?:"",
                    useCase!!,
                    profileType = ProfileType.OTHER
                )
            addMirodorDevice(request)
        }
    }

    private suspend fun uploadPicture(): ApiResult<UploadUserPictureResponse, ErrorResponse> {
        val imgUrlName = imageUri
        return userAccountRepository.uploadProfilePicture(imgUrlName!!.replace("file:",""))
    }

    private fun addMirodorDevice(request: AddEditMirodorOtherRequest) {
        // postValue is used because the upload branch calls this from an IO coroutine. On the main
        // thread it simply queues the value.
        _isLoading.postValue(true)
        viewModelScope.launch(dispatcherProvider.io()) {
            val deviceAddedResponse = trackingDeviceRepository.addOtherDevice(request)
            // Results are handled on the main dispatcher so that onDeviceAdded and the error
            // branch can set LiveData values directly.
            withContext(dispatcherProvider.main()) {
                when (deviceAddedResponse) {
                    is ApiResult.Success -> {
                        onDeviceAdded()
                    }
                    else -> {
                        _isLoading.value = false
                        _saveError.value =
                            resourceProvider.getString(R.string.mirodor_add_device_failed)
                    }
                }
            }

        }
    }

    /**
     * Clears loading, asks the repository to refresh, reloads the device list, then emits Saved. A
     * missing name becomes "".
     */
    private fun onDeviceAdded() {
        _isLoading.value = false
        trackingDeviceRepository.refreshDevices()
        trackingDevicesDataSource.loadDevices(TrackingDevicesDataSource.RequestType.List, null)
        _state.value = ProfileState.Saved(imageUri, name?:"")


    }

    /**
     * Stores the choice before emitting UseCaseSelected, so observers reacting to the state can
     * already read useCase.
     */
    fun selectUseCase(useCase: String) {
        this.useCase = useCase
        _state.value = ProfileState.UseCaseSelected

    }

    /**
     * Stores the name that saveProfile later requires, then emits NameEntered.
     */
    fun enterName(name: String) {
        this.name = name
        _state.value = ProfileState.NameEntered
    }

    enum class ProfileStep {
        EnterName, SelectUseCase, AddPic, SelectAvatar
    }
}
