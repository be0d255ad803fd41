/*
 * Backs a form that creates or edits the profile of a tracked wearer, holding each field in
 * Compose state and the derived form status in a StateFlow of UniversalWearerProfileUIState. When
 * a registered device matches the saved deviceId, loadDeviceDetails fills the fields and switches
 * to edit mode. A save runs onNextClicked, then needsCoppaVerification, then saveProfile, which
 * may upload a local avatar first, then submitAddOrEdit, the add or edit call, and
 * finishRegistration. Navigation and dialogs are sent as one-off ViewEvent values on eventFlow,
 * while loading, errors, alerts and snackbars live in the UI state.
 */
package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile

import analytics.AnalyticsHandler
import android.telephony.PhoneNumberUtils
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import network.ApiResult
import com.mirodor.app.R
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import com.mirodor.app.backend.servermodels.AddEditMirodorRequest
import com.mirodor.app.backend.servermodels.ErrorResponse
import com.mirodor.app.backend.servermodels.Gender
import com.mirodor.app.backend.servermodels.ProfileType
import com.mirodor.app.backend.servermodels.UploadUserPictureResponse
import app.datasource.TrackingDevicesDataSource
import dispatchers.DispatcherProvider
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Years
import app.repository.TrackingDeviceRepository
import app.repository.UserAccountRepository
import resources.ResourceProvider
import app.analytics2.AnalyticsTracker
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UniversalWearerProfileViewModel(
    private val userAccountRepository: UserAccountRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val resourceProvider: ResourceProvider,
    private val trackingDeviceRepository: TrackingDeviceRepository,
    private val trackingDevicesDataSource: TrackingDevicesDataSource,
    private val analyticsHandler: AnalyticsHandler,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * One-off signals for the screen, emitted on eventFlow by the navigation and save paths below.
     */
    sealed class ViewEvent {
        object SaveProfileEvent : ViewEvent()
        object EditAvatarEvent : ViewEvent()
        object EditPhoneNumberEvent : ViewEvent()
        object RequestParentalConsentEvent : ViewEvent()
        object FinishRegistrationEvent : ViewEvent()
        class NavigateToConfirmEvent(
            val profileType: ProfileType,
            val name: String,
            val avatarUrl: String
        ) : ViewEvent()
        data class UpgradePlan(
            val planId: String,
            val currentPlan: String
        ) : ViewEvent()
    }

    /**
     * Calculate ProfileType based on the age at birthDateMillis
     */
    fun calculateProfileType(): ProfileType {
        // Years.yearsBetween counts only full years, so someone one day short of a birthday is
        // still the lower age.
        val ageInYears = Years.yearsBetween(
            DateTime(birthDateMillis),
            DateTime.now()
        ).years

        // Boundaries trace as: age 12 gives CHILD, 13 to 49 give ADULT, 50 and over give SENIOR;
        // CHILD is what triggers the parental consent check.
        return when {
            ageInYears >= 50 -> ProfileType.SENIOR
            ageInYears >= 13 && ageInYears < 50 -> ProfileType.ADULT
            else -> ProfileType.CHILD  // Age < 13
        }
    }

    // Data models for the form
    private val currentYear: Int
        get() = Calendar.getInstance().get(Calendar.YEAR)

    /**
     * Set either from a stored date in setBirthDate or rebuilt from the year and month fields in
     * updateBirthDateFromFields; the age and profile type are derived from it.
     */
    var birthDateMillis: Long = -1L
        private set
    /**
     * English month names whose positions are used as month indexes, so month text is matched
     * against this list, not against the device locale.
     */
    val monthNames = DateFormatSymbols(Locale.US).months.toList()
    val specialNeedsOptions = resourceProvider.getStringArray(R.array.special_needs)
    /**
     * Year choices run newest first, from the current year down to 1900.
     */
    val birthYears = (1900..currentYear).reversed().map { it.toString() }
    val deviceId = savedStateHandle.get<String>("deviceId")
    /**
     * Prefers the stored device name when it is non-empty, otherwise falls back to the name typed
     * into the form.
     */
    val displayName: String
        get() = trackingDeviceRepository
            .getDeviceById(deviceId ?: "")
            ?.deviceName
            ?.takeIf { it.isNotEmpty() }
            ?: name

    // Parameter indicating if the profile is for self
    val isForMyself = savedStateHandle.get<Boolean>("forMyself") ?: false

    /**
     * Each field is a Compose state whose setter is private, so screens read the getters and write
     * only through the on...Changed handlers, which also refresh validation.
     */
    private val _name = mutableStateOf("")
    val name: String
        get() = _name.value

    private val _nickname = mutableStateOf("")
    val nickname: String
        get() = _nickname.value


    private val _firmwareVersion = mutableStateOf("")
    val firmwareVersion: String
        get() = _firmwareVersion.value

    private val _birthYear = mutableStateOf("")
    val birthYear: String
        get() = _birthYear.value

    private val _birthMonth = mutableStateOf("")
    val birthMonth: String
        get() = _birthMonth.value

    private val _specialNeeds = mutableStateOf("")
    val specialNeeds: String
        get() = _specialNeeds.value

    private val _phoneNumber = mutableStateOf("")
    val phoneNumber: String
        get() = _phoneNumber.value

    private val _avatarUrl = mutableStateOf<String?>(null)
    val avatarUrl: String?
        get() = _avatarUrl.value

    private val _headshotUrl = mutableStateOf<String?>(null)
    val headshotUrl: String?
        get() = _headshotUrl.value

    private fun setAvatarUrl(value: String) {
        _avatarUrl.value = value
    }

    private fun setBirthMonth(value: String) {
        _birthMonth.value = value
    }

    private fun setBirthYear(value: String) {
        _birthYear.value = value
    }

    private fun setFirmwareVersion(value: String) {
        _firmwareVersion.value = value
    }

    private fun setHeadshotUrl(value: String) {
        _headshotUrl.value = value
    }

    private fun setName(value: String) {
        _name.value = value
    }

    private fun setPhoneNumber(value: String) {
        _phoneNumber.value = value
    }

    private fun setSpecialNeeds(value: String) {
        _specialNeeds.value = value
    }

    private fun setNickname(value: String) {
        _nickname.value = value
    }
    // UI state of the form
    private val _uiState = MutableStateFlow(UniversalWearerProfileUIState())
    /**
     * Read-only view of the form status; every change goes through _uiState.update with copy, so
     * concurrent updates replace whole snapshots.
     */
    val uiStateFlow = _uiState.asStateFlow()

     fun setBirthDate(value: Long) {
        birthDateMillis = value

        // Read in UTC so the month and year match the UTC first-of-month value that
        // updateBirthDateFromFields produces.
        val dateTime = DateTime(value, DateTimeZone.UTC)

        // monthOfYear is 1-based, so a monthOfYear of 3 selects monthNames[2].
        val monthName = monthNames[dateTime.monthOfYear - 1]
        val yearValue = dateTime.year.toString()

        // Goes through the change handlers rather than the setters so error flags clear and form
        // validity is recomputed.
        onBirthMonthChanged(monthName)
        onBirthYearChanged(yearValue)
    }

    // Method to update birthDateMillis from birthYear and birthMonth
    fun updateBirthDateFromFields() {
        // In UTC, as the readers of a birth date (setBirthDate, the other profile screens) take it.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // Requires birthYear to be numeric and birthMonth to be one of monthNames; callers reach
        // here after the form checks or in edit mode, where the fields were filled from a stored
        // date.
        val yearValue = birthYear.toInt()
        val monthIndex = monthNames.indexOf(birthMonth)
        // Only month and year are collected, so any birth date becomes the first of its month, and
        // a stored date mid-month no longer matches after this runs.
        val dayValue = 1  // Default to first day of month

        // Calendar months are 0-based, the same as the monthNames index, so no offset is needed
        // here.
        calendar.set(yearValue, monthIndex, dayValue)

        // Reset time components
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        // Overwrites the value set by setBirthDate, which calculateProfileType and the save
        // request then use.
        birthDateMillis = calendar.timeInMillis
    }

    // One-off events sent to the UI
    private val _events = MutableSharedFlow<ViewEvent>()
    /**
     * A SharedFlow with no replay, so an event emitted while no screen is collecting is lost
     * rather than delivered later.
     */
    val eventFlow: SharedFlow<ViewEvent> = _events

    fun onAvatarUrlChanged(avatarUrl: String) {
        setAvatarUrl(avatarUrl)
        updateFormValidity()
    }

    fun onBirthMonthChanged(month: String) {
        setBirthMonth(month)
        // Errors are only cleared here, never set; validateInputs is the only place that raises
        // them.
        if (month.isNotEmpty() && uiStateFlow.value.birthMonthError) {
            _uiState.update { it.copy(birthMonthError = false) }
        }
        updateFormValidity()
    }

    fun onBirthYearChanged(year: String) {
        setBirthYear(year)
        if (year.isNotEmpty() && uiStateFlow.value.birthYearError) {
            _uiState.update { it.copy(birthYearError = false) }
        }
        updateFormValidity()
    }

    fun onHeadshotUrlChanged(headshotUrl: String) {
        setHeadshotUrl(headshotUrl)
    }

    fun onNameChanged(name: String) {
        setName(name)
        if (name.isNotEmpty() && uiStateFlow.value.nameError) {
            _uiState.update { it.copy(nameError = false) }
        }
        updateFormValidity()
    }

    fun onSpecialNeedChanged(specialNeed: String) {
        setSpecialNeeds(specialNeed)

        if (specialNeed.isNotEmpty() && uiStateFlow.value.specialNeedError) {
            _uiState.update { it.copy(specialNeedError = false) }
        }
        updateFormValidity()
    }

    fun onNextClicked() {
        // The button state comes from updateFormValidity; when it is disabled, a press only marks
        // the missing fields as errors.
        if (uiStateFlow.value.nextButtonEnabled) {
            // Must run before the type is computed so the age reflects the current year and month
            // fields.
            updateBirthDateFromFields()
            needsCoppaVerification(calculateProfileType())
        } else {
            validateInputs()
        }
    }

    fun validateInputs() {
        // Each check only sets its flag, so flags raised earlier stay raised until the matching
        // change handler clears them.
        if (name.isBlank()) {
            _uiState.update { it.copy(nameError = true) }
        }
        if (specialNeeds.isEmpty()) {
            _uiState.update { it.copy(specialNeedError = true) }
        }
        if (birthYear.isEmpty()) {
            _uiState.update { it.copy(birthYearError = true) }
        }
        if (birthMonth.isEmpty()) {
            _uiState.update { it.copy(birthMonthError = true) }
        }
    }

    private fun updateFormValidity() {
        // Checks run in a fixed order and the first empty field decides; with every field filled,
        // the avatar tooltip shows only when no avatar is set yet.
        when {
            name.isBlank() -> _uiState.update {
                it.copy(
                    showAvatarToolTip = false,
                    nextButtonEnabled = false
                )
            }
            specialNeeds.isEmpty() -> _uiState.update {
                it.copy(
                    showAvatarToolTip = false,
                    nextButtonEnabled = false
                )
            }
            birthYear.isEmpty() -> _uiState.update {
                it.copy(
                    showAvatarToolTip = false,
                    nextButtonEnabled = false
                )
            }
            birthMonth.isEmpty() -> _uiState.update {
                it.copy(
                    showAvatarToolTip = false,
                    nextButtonEnabled = false
                )
            }
            else -> _uiState.update {
                it.copy(
                    showAvatarToolTip = avatarUrl.isNullOrEmpty(),
                    nextButtonEnabled = true
                )
            }
        }
    }

    private suspend fun uploadPicture(): ApiResult<UploadUserPictureResponse, ErrorResponse> {
        val imagePath = avatarUrl!!.replace("file:", "")
        return userAccountRepository.uploadProfilePicture(imagePath)
    }
    private suspend fun editMirodorDevice(request: AddEditMirodorRequest) {
        // Runs on the io dispatcher launched by submitAddOrEdit.
        val editResult = trackingDeviceRepository.updateMirodor(request)
        if (editResult is ApiResult.Success) {
            // The device list is refetched before finishing, so an edit counts as successful only
            // when both the update and the refresh succeed.
            withContext(dispatcherProvider.main()) {
                val refreshResult = trackingDeviceRepository.fetchDevicesFromServer()
                if (refreshResult is ApiResult.Success) {
                    // The edit-profile analytics event is logged only on that double success.
                    analyticsHandler.logEvent(AnalyticsTracker.AnalyticsEvent.app_menu_edit_profile)
                    finishRegistration(request.profileType)
                } else {
                    _uiState.update {
                        it.copy(
                            showLoading = false,
                            alertDialogState = ProfileUpdateStatus.PROFILE_UPDATED_FAIL
                        )
                    }
                }
            }
        } else {
            _uiState.update {
                it.copy(
                    showLoading = false,
                    alertDialogState = ProfileUpdateStatus.PROFILE_UPDATED_FAIL
                )
            }
        }
    }

    private suspend fun addMirodorDevice(request: AddEditMirodorRequest) {
        val response = trackingDeviceRepository.addMirodor(request)
        withContext(dispatcherProvider.main()) {
            // A NetworkError shows the internet alert; every other non-success result shows the
            // registration alert.
            when (response) {
                is ApiResult.Success -> {
                    finishRegistration(request.profileType)
                }
                is ApiResult.NetworkError -> {
                    _uiState.update {
                        it.copy(
                            showLoading = false,
                            alertDialogState = ProfileUpdateStatus.INTERNET_ERRROR
                        )
                    }
                }
                else -> {
                    _uiState.update {
                        it.copy(
                            showLoading = false,
                            alertDialogState = ProfileUpdateStatus.REGISTRATION_ERROR
                        )
                    }
                }
            }

        }
    }
    private fun submitAddOrEdit(request: AddEditMirodorRequest) {
        // Loading stays on until one of the result branches or finishRegistration turns it off.
        _uiState.update { it.copy(showLoading = true) }
        viewModelScope.launch(dispatcherProvider.io()) {
            // Add or edit is chosen by isEditting, which only loadDeviceDetails sets, when the
            // device is registered.
            if (_uiState.value.isEditting) {
                editMirodorDevice(request)
            } else {
                addMirodorDevice(request)
            }
        }
    }

    private fun finishRegistration(profileType: ProfileType) {
        _uiState.update {
            it.copy(showLoading = false)
        }
        // Both local device caches are refreshed so other screens see the new or changed profile.
        trackingDeviceRepository.refreshDevices()
        trackingDevicesDataSource.loadDevices(TrackingDevicesDataSource.RequestType.List, null)
        if (_uiState.value.isEditting) {
            // In edit mode, a CHILD profile whose cached user has no parental consent gets a
            // consent request and no success snackbar or finish event.
            if (profileType == ProfileType.CHILD) {
                // Reads the locally cached user, unlike needsCoppaVerification, which asks the
                // repository for the account through an ApiResult call.
                val accountFlow = userAccountRepository.getUser()
                if (accountFlow?.parentalConsent == false) {
                    viewModelScope.launch {
                        _events.emit(ViewEvent.RequestParentalConsentEvent)
                    }
                    return
                }
            }
            _uiState.update {
                it.copy(
                    snackBarState = ProfileUpdateStatus.PROFILE_UPDATED_SUCCESS,
                )
            }
            viewModelScope.launch {
                _events.emit(ViewEvent.FinishRegistrationEvent)
            }
        } else {
            // A new profile moves on to confirmation with the name and avatar as they were when
            // saved.
            viewModelScope.launch {
                _events.emit(
                    ViewEvent.NavigateToConfirmEvent(
                        profileType = profileType,
                        name = name,
                        avatarUrl = avatarUrl ?: "null"
                    )
                )
            }
        }
    }

    fun goToEditAvatar() {
        viewModelScope.launch {
            _events.emit(ViewEvent.EditAvatarEvent)
        }
    }

    fun loadDeviceDetails() {
        // Does nothing without a deviceId or when the device is missing or unregistered, so the
        // form stays in add mode.
        deviceId?.let { deviceId ->
            trackingDeviceRepository.getDeviceById(deviceId)?.takeIf { it.registered }
                ?.let { device ->
                    _uiState.update {
                        it.copy(isEditting = true)
                    }

                    // The firmware text is "v" followed by fwApp from the last known location, or
                    // empty when none is known.
                    val location = trackingDevicesDataSource
                        .getDeviceLocation(deviceId)
                    setFirmwareVersion(location?.extraDeviceInfo?.let {
                        "v${it.fwApp}"
                    } ?: "")

                    setNickname(device.deviceName ?: "")
                    // The name, month, year, special needs and avatar go through the change
                    // handlers, so validity and error flags follow the loaded values.
                    onNameChanged(device.deviceName ?: "")
                    device.dateOfBirth?.let {
                        setBirthDate(it)
                    }
                    device.specialNeeds?.let {
                        // Free-text special needs not among the predefined options are shown as
                        // "Yes", so the selector always holds a known value.
                        val specialNeedText = if (
                            it.isNotEmpty() && !specialNeedsOptions.contains(it)
                        ) "Yes" else it

                        onSpecialNeedChanged(specialNeedText)
                    }
                    device.avatarUrl?.let {
                        onAvatarUrlChanged(it)
                    }

                    device.photo?.let {
                        onHeadshotUrlChanged(it)
                    }

                    // The phone row is shown only when the device has the emergency service
                    // feature and the user's number could be formatted.
                    val showEditPhoneNumber = trackingDeviceRepository.hasFeature(
                        deviceId,
                        TrackingDeviceEntity.FeatureType.EMERGENCY_SERVICE
                    )
                    val phoneNumber = PhoneNumberUtils.formatNumber(
                        userAccountRepository.getUser()?.phoneNumber,
                        Locale.getDefault().country
                    )
                    phoneNumber?.let {
                        setPhoneNumber(it)
                    }

                    _uiState.update {
                        it.copy(
                            hasEmergencyService = showEditPhoneNumber,
                            showEditPhoneNumber = phoneNumber != null && showEditPhoneNumber
                        )
                    }
                }
        }
    }


    fun hasValidationErrors(): Boolean {
        validateInputs()
        // Reads the flags after validateInputs, so it is true whenever any field is currently
        // empty or an earlier error flag is still set.
        return uiStateFlow.value.birthMonthError ||
                uiStateFlow.value.birthYearError ||
                uiStateFlow.value.specialNeedError ||
                uiStateFlow.value.nameError
    }

    fun isProfileUnchanged(): Boolean {
        val uiState = uiStateFlow.value
        // Only edit mode can be unchanged; a new profile always counts as changed.
        if (uiState.isEditting) {
            // Rebuilds birthDateMillis from the fields so the comparison sees the form's month and
            // year.
            updateBirthDateFromFields()
            val trackingDevice = deviceId?.let { trackingDeviceRepository.getDeviceById(it) }
            when {
                // A missing device makes this comparison true, so it returns false before the next
                // lines rely on a non-null device.
                trackingDevice?.deviceName != name -> return false
                trackingDevice.dateOfBirth == null -> return false
                trackingDevice.dateOfBirth != birthDateMillis -> return false
                trackingDevice.specialNeeds != specialNeeds -> return false
                trackingDevice.avatarUrl != avatarUrl -> return false
            }
            return true
        }
        return false
    }

    fun needsCoppaVerification(profileType: ProfileType) {
        // Only CHILD profiles need parental consent; every other type saves at once.
        if (profileType != ProfileType.CHILD) {
            saveProfile()
        } else {
            viewModelScope.launch {
                // Launched on viewModelScope's default Main dispatcher; the result is handled on
                // main so events and state updates reach the screen in order.
                val accountFlow = userAccountRepository.getUserAccount()
                withContext(dispatcherProvider.main()) {
                    if (accountFlow is ApiResult.Success) {
                        val userAccount = accountFlow.data
                        if (userAccount.user.parentalConsent) {
                            saveProfile()
                        } else {
                            // Saving stops here and the screen must collect this event to ask for
                            // consent.
                            _events.emit(ViewEvent.RequestParentalConsentEvent)
                        }
                    } else {
                        _uiState.update {
                            it.copy(
                                showLoading = false,
                                alertDialogState = ProfileUpdateStatus.INTERNET_ERRROR
                            )
                        }
                    }
                }
            }
        }
    }
    fun saveProfile() {
        // Edit mode with any empty field ends in the update-failed alert instead of a request.
        if (hasValidationErrors() && _uiState.value.isEditting) {
            _uiState.update {
                it.copy(
                    showLoading = false,
                    alertDialogState = ProfileUpdateStatus.PROFILE_UPDATED_FAIL
                )
            }
            return
        }

        // An unchanged edit skips every network call and only tells the screen that saving is
        // done.
        if (isProfileUnchanged()) {
            viewModelScope.launch {
                _events.emit(ViewEvent.SaveProfileEvent)
            }
            return
        }

        val profileType = calculateProfileType()

        // A local file avatar must be uploaded first so the request carries the server URL
        // returned by the upload.
        if (avatarUrl?.startsWith("file://") == true) {
            _uiState.update {
                it.copy(showLoading = true)
            }
            viewModelScope.launch(dispatcherProvider.io()) {
                val uploaded = uploadPicture()
                withContext(dispatcherProvider.main()) {
                    if (uploaded is ApiResult.Success) {
                        // Built on main after the upload, using the uploaded picture URL in place
                        // of the local path.
                        val addEditRequest = AddEditMirodorRequest(
                            deviceId = deviceId!!,
                            deviceName = name,
                            avatarUrl = uploaded.data.userPictureUrl,
                            gender = Gender.UNKNOWN,
                            dateOfBirth = birthDateMillis,
                            specialNeed = specialNeeds.ifEmpty { "No" },
                            profileType = profileType,
                            trackingMyself = isForMyself  // Pass the isForMyself flag
                        )
                        // A failed upload stops the save and shows the internet alert, and no add
                        // or edit request is sent.
                        submitAddOrEdit(addEditRequest)
                    } else {
                        _uiState.update {
                            it.copy(
                                showLoading = false,
                                alertDialogState = ProfileUpdateStatus.INTERNET_ERRROR
                            )
                        }
                    }
                }
            }
        } else {
            // Any avatar that is not a local file is sent as it stands, with no upload.
            submitAddOrEdit(
                AddEditMirodorRequest(
                    deviceId = deviceId!!,
                    deviceName = name,
                    avatarUrl = avatarUrl ?: "null",
                    gender = Gender.UNKNOWN,
                    dateOfBirth = birthDateMillis,
                    specialNeed = specialNeeds.ifEmpty { "No" },
                    profileType = profileType,
                    trackingMyself = isForMyself  // Pass the isForMyself flag
                )
            )
        }
    }

    fun editPhoneNumber() {
        viewModelScope.launch {
            _events.emit(ViewEvent.EditPhoneNumberEvent)
        }
    }

    /**
     * Closes the alert dialog; the snackbar state is left as it is.
     */
    fun clearError() {
        _uiState.update { it.copy(alertDialogState = ProfileUpdateStatus.NONE) }
    }

    /**
     * Unlike clearError, this clears the snackbar state together with the alert.
     */
    fun updateUiStateCancelled() {
        _uiState.update {
            it.copy(
                alertDialogState = ProfileUpdateStatus.NONE,
                snackBarState = ProfileUpdateStatus.NONE
            )
        }
    }

    init {
        // Fills the form once, then again on each emission of observeDevices, so a change to the
        // stored devices resets the fields to the stored values.
        loadDeviceDetails()
        viewModelScope.launch {
            trackingDeviceRepository.observeDevices().collect {
                loadDeviceDetails()
            }
        }
    }
}
