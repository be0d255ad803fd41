/*
 * Holds the state of a form that creates or edits a pet profile for a tracking device, then sends
 * it to the server. On creation, and again whenever the repository's device list changes, it fills
 * the form from the stored device; filling it also turns on edit mode if that device is
 * registered. User input arrives through the on...Changed methods, which clear matching error
 * flags and recompute form validity. Saving checks required fields, skips saving if nothing
 * changed, and uploads a local photo before the add or update request. Results come back as flags
 * in uiState and as one-off events on eventsFlow.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mirodor.app.R
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import com.mirodor.app.backend.servermodels.AddEditPetMirodorRequest
import com.mirodor.app.backend.servermodels.ErrorResponse
import com.mirodor.app.backend.servermodels.PetType
import com.mirodor.app.backend.servermodels.ProfileType
import com.mirodor.app.backend.servermodels.UploadUserPictureResponse
import app.datasource.TrackingDevicesDataSource
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ApiResult
import org.joda.time.format.DateTimeFormat
import app.repository.TrackingDeviceRepository
import app.repository.UserAccountRepository
import resources.ResourceProvider
import java.text.DateFormatSymbols

class PetWearerProfileViewModel(
    private val resourceProvider: ResourceProvider,
    private val userAccountRepository: UserAccountRepository,
    private val trackingDeviceRepository: TrackingDeviceRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val trackingDevicesDataSource: TrackingDevicesDataSource,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Navigation argument naming the device. If it is null, nothing is loaded, the profile never
     * counts as unchanged, and getDisplayName looks up an empty id.
     */
    private val deviceId: String? = savedStateHandle["deviceId"]

    private val _uiState = MutableStateFlow(ProfileUiState())
    
    val uiState: StateFlow<ProfileUiState> = _uiState.asStateFlow()

    var name by mutableStateOf("")
        private set

    var breed by mutableStateOf<String?>(null)
        private set

    var petType by mutableStateOf<PetType?>(null)
        private set

    var size by mutableStateOf<TrackingDeviceEntity.PetSize?>(null)
        private set

    var avatarUrl by mutableStateOf<String?>(null)
        private set

    var firmwareVersion by mutableStateOf("")
        private set

    var birthMonth by mutableStateOf<String?>(null)
        private set

    var age by mutableStateOf<Int?>(null)
        private set

    /**
     * Carries one-off results (Saved, Edited, Registered) that the screen reacts to once, kept
     * apart from the persistent uiState.
     */
    private val _eventsFlow = MutableSharedFlow<ProfileSaveEvent>()
    val eventsFlow: SharedFlow<ProfileSaveEvent> = _eventsFlow

    val petTypes: Array<PetType> = PetType.values()

    val sizes: Array<TrackingDeviceEntity.PetSize> = TrackingDeviceEntity.PetSize.values()

    /**
     * Loaded from resources the first time a cat is chosen in onPetTypeChanged.
     */
    private val catBreeds: Array<String> by lazy {
        resourceProvider.getStringArray(R.array.cat_breeds)
    }

    private val dogBreeds: Array<String> by lazy {
        resourceProvider.getStringArray(R.array.dog_breeds)
    }

    /**
     * Full month names in the default locale, in calendar order, so index 0 is the first month.
     */
    val months2: List<String> = DateFormatSymbols().months.toList()

    /**
     * Age choices as strings "0" to "50" inclusive, 51 entries.
     */
    val ages: List<String> = (0..50).map { it.toString() }

    private fun toYears(m: Int): Int {
        return try { m / 12 } catch (e: Exception) { 0 }
    }

    /**
     * True only in edit mode when the stored device still matches every form field. Age is
     * compared in months, so changing only the birth month also counts as a change.
     */
    private fun isProfileUnchanged(): Boolean {
        if (!_uiState.value.isEditing) return false
        deviceId ?: return false
        
        // Get current device from DB
        val currentDevice = trackingDeviceRepository.getDeviceById(deviceId) ?: return false
        
        // Compare basic fields
        if (currentDevice.deviceName != name) return false
        if (currentDevice.avatarUrl != avatarUrl) return false
        if (currentDevice.petSize != size) return false
        if (currentDevice.petType != petType) return false
        if (currentDevice.petBreed != breed) return false
        
        // Compare age (stored age is in months)
        val currentAgeInMonths = currentDevice.petAge
        val newAgeInMonths = computeAgeInMonths()
        if (currentAgeInMonths != newAgeInMonths) return false
        
        return true
    }

    /**
     * Order matters here: onPetTypeChanged sets breed to null and, for OTHER, also clears size. So
     * breed and size are applied after the type, and only for types other than OTHER. Because the
     * values go through the on...Changed methods, error flags and validity update as they would
     * for user input.
     */
    private fun loadDeviceProfile() {
        deviceId ?: return
        val device = trackingDeviceRepository.getDeviceById(deviceId)
        if (device == null || !device.registered) return

        _uiState.update { it.copy(isEditing = true) }

        // Live device data is used only for the firmware label.
        val deviceInfo = trackingDevicesDataSource.getLocationData(deviceId)

        // Prefixed with "v"; empty when the device reports no device info.
        firmwareVersion = deviceInfo?.extraDeviceInfo?.let {
            "v${it.fwApp}"
        } ?: ""

        onNameChanged(device.deviceName ?: "")

        device.petType?.let { type ->
            onPetTypeChanged(type)
            if (type != PetType.OTHER) {
                device.petBreed?.let { onBreedChanged(it) }
                device.petSize?.let { onSizeChanged(it) }
            }
        }

        device.avatarUrl?.let { onAvatarUrlChanged(it) }
        
        // Splits the stored month count into years and a month name. For example, 27 gives age 2
        // and birthMonth months[3], the fourth month's name. computeAgeInMonths turns these back
        // into 2*12+3 = 27.
        device.petAge?.let { ageInMonths ->
            age = toYears(ageInMonths)
            birthMonth = getMonthName(ageInMonths)
        }
    }

    /**
     * Runs on the IO dispatcher from checkAndSaveProfile. Leaving early when nothing changed emits
     * Saved without touching isSavingProfile.
     */
    private suspend fun saveProfile() {
        if (isProfileUnchanged()) {
            viewModelScope.launch {
                _eventsFlow.emit(ProfileSaveEvent.Saved)
            }
            return
        }
        setSaving(true)

        if (avatarUrl?.startsWith("file://") == true) {
            val result = uploadPicture()
            if (result is ApiResult.Success) {
                val picPath = result.data.userPictureUrl
                val request = AddEditPetMirodorRequest(
                    deviceId = deviceId!!, 
                    deviceName = name,
                    avatarUrl = picPath, 
                    profileType = ProfileType.PET, 
                    petType = petType ?: PetType.OTHER, 
                    petBreed = if (breed.isNullOrEmpty()) null else breed,
                    petWeight = size?.sizeToSend, 
                    petAge = computeAgeInMonths()
                )
                addOrEditMirodorDevice(request)
            } else {
                // Upload failure ends the save here. The spinner is cleared and the error is shown
                // as an internet error, whatever the actual cause.
                viewModelScope.launch(dispatcherProvider.main) { 
                    setSaving(false)
                    _uiState.update {
                        it.copy(hasInternetError = true)
                    }
                }
            }
        } else {
            // Avatar is already remote or absent; null is sent as an empty string. In both
            // branches an empty breed is sent as null and a missing type as OTHER.
            val request = AddEditPetMirodorRequest(
                deviceId = deviceId!!, 
                deviceName = name,
                avatarUrl = avatarUrl ?: "", 
                profileType = ProfileType.PET, 
                petType = petType ?: PetType.OTHER, 
                petBreed = if (breed.isNullOrEmpty()) null else breed,
                petWeight = size?.sizeToSend, 
                petAge = computeAgeInMonths()
            )
            addOrEditMirodorDevice(request)
        }
    }

    private fun setSaving(isSaving: Boolean) {
        _uiState.update {
            it.copy(isSavingProfile = isSaving)
        }
    }

    /**
     * Edit mode chooses update and creation chooses add, based on the isEditing flag set by
     * loadDeviceProfile. The saving flag is cleared before the result is handled. The result is
     * then mapped on the main dispatcher: success finishes, a network failure sets
     * hasInternetError, and any other outcome sets anyError.
     */
    private suspend fun addOrEditMirodorDevice(request: AddEditPetMirodorRequest) {
        val isEditing = _uiState.value.isEditing
        val rawResult = if (isEditing) trackingDeviceRepository.updatePetMirodor(request) 
                        else trackingDeviceRepository.addPetMirodor(request)
        
        setSaving(false)
        withContext(dispatcherProvider.main) {
            when (rawResult) {
                is ApiResult.Success -> finishRegistration()
                is ApiResult.NetworkError -> _uiState.update { it.copy(hasInternetError = true) }
                else -> _uiState.update { it.copy(anyError = true) }
            }
        }
    }

    /**
     * Refreshes the repository and asks the data source for a new device list, so other screens
     * show the saved profile. It then tells the screen whether an existing profile was edited or a
     * new one registered. The Registered event carries the avatar and name the form holds at that
     * moment.
     */
    private fun finishRegistration() {
        setSaving(false)
        trackingDeviceRepository.refreshDevices()
        trackingDevicesDataSource.request(TrackingDevicesDataSource.RequestType.List, null)
        
        viewModelScope.launch {
            if (_uiState.value.isEditing) {
                _eventsFlow.emit(ProfileSaveEvent.Edited)
            } else {
                _eventsFlow.emit(ProfileSaveEvent.Registered(ProfileType.PET, avatarUrl ?: "", name))
            }
        }
    }

    /**
     * Validates the required fields and marks every missing one at once. Focus goes to the first
     * missing field in the order name, age, birth month, species, breed, size. For example, a form
     * missing only breed and birth month focuses BIRTH_MONTH. Breed and size are required only for
     * a chosen type other than OTHER. currentMissingSpecies is true exactly when no type is
     * chosen.
     */
    fun checkAndSaveProfile() {
        val currentNameEmpty = name.isEmpty()
        val currentMissingSpecies = petType != PetType.OTHER && petType == null
        val currentMissingSize = petType != PetType.OTHER && petType != null && size == null
        val currentMissingBirthMonth = birthMonth == null
        val currentMissingAge = age == null
        val currentMissingBreed = petType != PetType.OTHER && petType != null && breed.isNullOrEmpty()

        if (currentNameEmpty || currentMissingSpecies || currentMissingSize || currentMissingBreed || currentMissingBirthMonth || currentMissingAge) {
            _uiState.update {
                it.copy(
                    hasNameError = currentNameEmpty,
                    hasBreedError = currentMissingBreed,
                    hasSpeciesError = currentMissingSpecies,
                    hasSizeError = currentMissingSize,
                    hasBirthMonthError = currentMissingBirthMonth,
                    hasAgeError = currentMissingAge,
                    focusedField = when {
                        currentNameEmpty -> ProfileField.NAME
                        currentMissingAge -> ProfileField.AGE
                        currentMissingBirthMonth -> ProfileField.BIRTH_MONTH
                        currentMissingSpecies -> ProfileField.SPECIES
                        currentMissingBreed -> ProfileField.BREED
                        currentMissingSize -> ProfileField.SIZE
                        else -> ProfileField.NONE
                    }
                )
            }
            return
        }

        // The save runs off the main thread; results return to main inside addOrEditMirodorDevice
        // or the upload failure branch.
        viewModelScope.launch(dispatcherProvider.io) {
            saveProfile()
        }
    }

    private suspend fun uploadPicture(): ApiResult<UploadUserPictureResponse, ErrorResponse> {
        return userAccountRepository.uploadProfilePicture(avatarUrl!!.replace("file:", ""))
    }

    /**
     * Parses birthMonth with the short-month pattern and converts it to a zero-based month, then
     * adds whole years. For example, age 2 with the third month gives 2*12+2 = 26. A null age
     * counts as 0 years.
     */
    private fun computeAgeInMonths(): Int {
        val displayedMonth = DateTimeFormat.forPattern("MMM").parseDateTime(birthMonth).monthOfYear - 1
        return ((age ?: 0) * 12) + displayedMonth
    }

    /**
     * The remainder of 12 makes any month count map to a valid index, e.g. 27 gives index 3.
     */
    private fun getMonthName(months: Int): String {
        return DateFormatSymbols().months[months % 12]
    }

    /**
     * Prefers the name stored on the device. It falls back to the form's name when the device is
     * missing or its name is null or empty.
     */
    fun getDisplayName(): String? {
        val device = trackingDeviceRepository.getDeviceById(deviceId ?: "")
        return if (device?.deviceName.isNullOrEmpty()) name else device?.deviceName
    }

    fun clearErrorFlags() {
        _uiState.update {
            it.copy(hasInternetError = false)
        }
    }

    /**
     * Despite its name, this clears anyError, the flag set for non-network save failures.
     */
    fun clearSizeError() {
        _uiState.update {
            it.copy(anyError = false)
        }
    }

    /**
     * Only moves focus back to NONE; hasSpeciesError itself is cleared by onPetTypeChanged.
     */
    fun clearSpeciesError() {
        _uiState.update {
            it.copy(focusedField = ProfileField.NONE)
        }
    }

    fun onExitDialogDismissed() {
        _uiState.update { it.copy(showExitDialog = false) }
    }

    /** Closing the error dialog clears both the internet and the other save error. */
    fun onErrorDialogDismissed() {
        clearErrorFlags()
        clearSizeError()
    }

    fun onAvatarUrlChanged(avatarUrl: String) {
        this.avatarUrl = avatarUrl
        updateFormValidity()
    }

    fun onBreedChanged(breed: String) {
        this.breed = breed
        if (breed.isNotEmpty() && _uiState.value.hasBreedError) {
            _uiState.update { it.copy(hasBreedError = false) }
        }
        updateFormValidity()
    }

    /**
     * Unlike name and breed, any selection clears the error, since a chosen month is never empty.
     */
    fun onBirthMonthChanged(month: String) {
        birthMonth = month
        updateFormValidity()
        if (_uiState.value.hasBirthMonthError) {
            _uiState.update { it.copy(hasBirthMonthError = false) }
        }
    }

    fun onNameChanged(name: String) {
        this.name = name
        if (name.isNotEmpty() && _uiState.value.hasNameError) {
            _uiState.update { it.copy(hasNameError = false) }
        }
        updateFormValidity()
    }

    fun onSizeChanged(size: TrackingDeviceEntity.PetSize) {
        this.size = size
        if (_uiState.value.hasSizeError) {
            _uiState.update { it.copy(hasSizeError = false) }
        }
        updateFormValidity()
    }

    /**
     * Every type change drops the chosen breed, because breed lists differ between types. OTHER
     * also drops size and its errors, since it shows neither field. breedData switches to the list
     * for the new type, and is empty for OTHER.
     */
    fun onPetTypeChanged(petType: PetType) {
        this.petType = petType
        val breedsList = when (petType) {
            PetType.DOG -> {
                breed = null
                dogBreeds.toList()
            }
            PetType.CAT -> {
                breed = null
                catBreeds.toList()
            }
            else -> {
                breed = null
                size = null
                _uiState.update {
                    it.copy(
                        hasBreedError = false,
                        hasSizeError = false
                    )
                }
                emptyList()
            }
        }
        _uiState.update {
            it.copy(
                hasSpeciesError = false,
                breedData = breedsList,
                showBreedAndSize = this.petType != PetType.OTHER
            )
        }
        updateFormValidity()
    }

    fun onAgeChanged(age: Int) {
        this.age = age
        updateFormValidity()
        if (_uiState.value.hasAgeError) {
            _uiState.update { it.copy(hasAgeError = false) }
        }
    }

    /**
     * isFormValid does not require breed, even though checkAndSaveProfile does. isPhotoMissing is
     * true only when the form is valid, the breed is filled or not needed, and no avatar is set.
     * This lets the screen single out the photo as the only thing left.
     */
    private fun updateFormValidity() {
        val isValid = name.isNotEmpty()
                && petType != null && birthMonth != null && age != null
                && (petType == PetType.OTHER || size != null)
        // Everything but the photo is filled in
        val isPhotoMissing = isValid && avatarUrl.isNullOrEmpty()
                && (petType == PetType.OTHER || !breed.isNullOrEmpty())
        _uiState.update {
            it.copy(isPhotoMissing = isPhotoMissing, isFormValid = isValid)
        }
    }

    /**
     * Loads once right away, then reloads each time the device list changes. distinctUntilChanged
     * skips repeated equal lists, and every reload writes the stored values back into the form
     * fields.
     */
    init {
        loadDeviceProfile()
        trackingDeviceRepository.observeDevices()
            .distinctUntilChanged()
            .onEach { loadDeviceProfile() }
            .launchIn(viewModelScope)
    }
}
