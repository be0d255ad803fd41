/*
 * Backs the screen that edits one tracked profile. loadDevice copies a device from
 * TrackingDevicesDataSource into mutable form fields and publishes them as ViewState.Loaded, and
 * the setters overwrite those fields as the user edits. saveProfile validates the fields,
 * optionally uploads a local picture, and sends an edit request through jioApiService on the IO
 * dispatcher, then resyncs devices over Rx before reporting a ViewState.ShowMessage. All methods
 * share the fields and device, so loadDevice (or setDeviceId) must run before saveProfile,
 * hasProfileChanges or canShowEmergencyDetails. Birth dates move as year, English month name and
 * day strings and are stored as UTC-midnight milliseconds.
 */
package com.mirodor.app.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import com.mirodor.app.backend.servermodels.AddEditMirodorOtherRequest
import com.mirodor.app.backend.servermodels.AddEditMirodorRequest
import com.mirodor.app.backend.servermodels.Gender
import com.mirodor.app.backend.servermodels.ProfileType
import com.mirodor.app.R
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import server.ServerRequestHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import logging.Logger
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import resources.ResourceProvider
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Years
import app.analytics2.AnalyticsTracker as AnalyticsEvents
import remoteconfig.RemoteConfigKey as FeatureFlags
import com.mirodor.app.ui.account.EditKidProfilePicturesViewModel
import network.ApiResult
import app.datasource.TrackingDevicesDataSource
import app.auth2.DeviceApi as JioApiService
import dispatchers.DispatcherProvider
import app.repository.UserAccountRepository
import analytics.AnalyticsHandler
import featureflags.FeatureFlagHandler
import cl.BleConstants

/**
 * A [ViewModel] to edit kid profile
 */
class EditKidProfileViewModel(
    private val trackingDevicesDataSource: TrackingDevicesDataSource,
    private val jioApiService: JioApiService,
    private val dispatcherProvider: DispatcherProvider,
    private val userAccountRepository: UserAccountRepository,
    private val analyticsHandler: AnalyticsHandler,
    private val resourceProvider: ResourceProvider,
    private val featureFlagHandler: FeatureFlagHandler,
    private val serverRequestHandler: ServerRequestHandler,
    private val moshi: Moshi
) : ViewModel() {
    /**
     * Holds the device-stream subscription from init and each post-save sync subscription, and is
     * cleared in onCleared.
     */
    private val disposables = CompositeDisposable()

    /**
     * Outcomes for the main screen LiveData; each new value replaces the last one held by state.
     */
    sealed class ViewState {
        class Loaded(val profile: ProfileModel) : ViewState()
        class AvatarChanged(val avatarUrl: String?, val name: String) : ViewState()
        // saveProfile posts it with true when the birth date fails validation and with false when
        // it passes.
        class ShowUpgradePrompt(val show: Boolean) : ViewState() {
            /** The name the screen reads the flag under: whether the birth date error shows. */
            val profile get() = show
        }
        class ShowNameError(private val show: Boolean) : ViewState()
        // Final save result: success flag, message text (null when nothing changed), and whether
        // parental consent should be asked.
        class ShowMessage(
            val success: Boolean,
            val values: String?,
            val showParentalConsent: Boolean
        ) : ViewState() {
            // The names the screen reads the outcome under.
            val isLoading get() = success
            val isAlertShown get() = showParentalConsent
            val profile get() = values
        }
    }

    /**
     * Written with setValue on the main thread and with postValue from IO-dispatcher coroutines.
     */
    private val state = MutableLiveData<ViewState>()
    val stateLiveData: LiveData<ViewState> = state

    /**
     * Busy flag: saveProfile sets it true before any request, and each request path ends by
     * setting it false.
     */
    private val loadingState = SingleLiveEvent<Boolean>()
    val loadingLiveData: LiveData<Boolean> = loadingState

    /**
     * Only openUpgradePlan writes this.
     */
    private val picturesState = SingleLiveEvent<EditKidProfilePicturesViewModel.UpgradePlan2>()
    val picturesLiveData: LiveData<EditKidProfilePicturesViewModel.UpgradePlan2> = picturesState

    /**
     * Set by loadDevice even when no device is found, so later device-stream emissions retry the
     * load.
     */
    private lateinit var deviceId: String
    /**
     * An empty name makes saveProfile stop with ShowNameError(true).
     */
    private var name: String = ""
    /**
     * Holds a display string, not a Gender; getGender maps it back to a Gender value.
     */
    private var gender = Gender.UNKNOWN.displayName
    private var specialNeeds: String? = null
    private var otherUseCase: String? = null
    /**
     * Year digits, full English month name and day number. They stay null until loadDevice finds a
     * nonzero birth date or the setters fill them.
     */
    private var birthYear: String? = null
    private var birthDay: String? = null
    private var birthMonth: String? = null
    private var avatarUrl: String? = null
    private var photo: String? = null

    /**
     * Accessing it before loadDevice has found a device throws
     * UninitializedPropertyAccessException.
     */
    lateinit var device: TrackingDeviceEntity

    // The names the screen calls the view model under.
    fun getState() = stateLiveData

    fun getPicturesState() = picturesLiveData

    fun getLoading() = loadingLiveData

    fun setDeviceId(deviceId: String) = loadDevice(deviceId)

    fun hasPendingChanges() = canShowEmergencyDetails()

    fun isEmergencyProfileAvailable() = canShowEmergencyDetails()

    fun save() = saveProfile()

    fun requestUpgrade() = openUpgradePlan()
    /**
     * Read once when the view model is built, so a later flag change only applies to a new
     * instance.
     */
    val showEmergencyDetailsInProfile =
        featureFlagHandler.getBoolean(FeatureFlags.ShowEmergencyDetailsInProfile)

    /**
     * Reloads the current device whenever the device stream emits a value that differs from the
     * previous one. An error ends the subscription silently.
     */
    init {
        disposables.add(
            trackingDevicesDataSource.observeDevices()
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe({
                    // No deviceId exists until the screen calls setDeviceId or loadDevice, so
                    // early emissions are skipped.
                    if (::deviceId.isInitialized) {
                        loadDevice(deviceId)
                    }
                }, {
                    // errors are ignored
                })
        )
    }

    /**
     * Rebuilds every form field from the stored device, which discards unsaved edits, and
     * publishes one ViewState.Loaded. A missing device leaves all fields and state untouched.
     */
    @Suppress("CyclomaticComplexMethod")
    fun loadDevice(deviceId: String) {
        this.deviceId = deviceId
        val device = trackingDevicesDataSource.getDevice(deviceId)
        if (device == null) {
            return
        }
        this.device = device
        val deviceLocationData = trackingDevicesDataSource.getDeviceLocationData(deviceId)
        val title = resourceProvider.getFormattedString(R.string.device_title, device.deviceName ?: "")
        // A firmware version "1.2" becomes "v1.2"; without location or firmware data it is "".
        val firmwareVersion = deviceLocationData?.firmwareInfo?.let { "v${it.version}" } ?: ""
        name = device.deviceName ?: ""

        // A stored UNKNOWN shows as "Rather not say". Unless some displayName equals that text,
        // getGender maps it back to UNKNOWN.
        gender = if (device.gender == Gender.UNKNOWN) {
            "Rather not say"
        } else {
            device.gender?.displayName ?: Gender.UNKNOWN.displayName
        }

        specialNeeds = device.specialNeeds
        otherUseCase = device.otherUseCase

        // A zero timestamp counts as no birth date. UTC matches the UTC midnight that
        // getBirthMillis stores, so the day cannot shift by time zone.
        device.dateOfBirth?.takeIf { it != 0L }?.let { birthDate ->
            val dateOfBirth = DateTime(birthDate, DateTimeZone.UTC)
            birthYear = dateOfBirth.year.toString()
            birthDay = dateOfBirth.dayOfMonth.toString()
            // Joda months run 1 to 12 and getMonthName indexes 0 to 11, so March (3) becomes index
            // 2, "March".
            birthMonth = getMonthName(dateOfBirth.monthOfYear - 1)
        }
        avatarUrl = device.avatarUrl
        photo = device.photo
        val genderList = resourceProvider.getStringArray(R.array.genders)
        val adapter =
            moshi.adapter<MutableList<String>>(
                Types.newParameterizedType(
                    MutableList::class.java,
                    String::class.java
                )
            )
        // The flag must hold a JSON string array. A JSON null makes fromJson return null and the
        // !! throws.
        val specialNeedsList: List<String> =
            adapter.fromJson(featureFlagHandler.getString(FeatureFlags.SpecialNeeds))!!.toMutableList()

        val useCaseList = featureFlagHandler.getUseCaseList()
        val monthList = resourceProvider.getStringArray(R.array.month_list)
        val emergencyContact =
            userAccountRepository.getProductId(TrackingDeviceEntity.FeatureType.EMERGENCY_SERVICE)
        // The upgrade button shows while the emergency-service product is not among the purchased
        // product IDs.
        val showUpgradePlanButton = userAccountRepository.getPurchasedProductIds()
            .contains(emergencyContact).not()

        // The new avatar view needs the emergency-details flag and a profile that is neither OTHER
        // nor PET.
        val showNewAvatarView =
            showEmergencyDetailsInProfile && device.profileType != ProfileType.OTHER && device.profileType != ProfileType.PET
        // The headshot alert only appears once the plan is owned and no photo is stored.
        val showHeadshotAlert = showNewAvatarView && !showUpgradePlanButton
                && photo.isNullOrEmpty()

        // The arguments are positional and must follow the ProfileModel field order.
        // showEmergencyButton needs the flag off plus an emergency service on the device, while
        // showEmergencyDetails is the same test as canShowEmergencyDetails.
        state.setValue(
            ViewState.Loaded(
                ProfileModel(
                    title,
                    name,
                    firmwareVersion,
                    gender,
                    specialNeeds,
                    otherUseCase,
                    birthYear,
                    birthDay,
                    birthMonth,
                    avatarUrl,
                    photo,
                    monthList,
                    genderList,
                    specialNeedsList,
                    useCaseList,
                    !showEmergencyDetailsInProfile && trackingDevicesDataSource.hasService(
                        deviceId,
                        TrackingDeviceEntity.FeatureType.EMERGENCY_SERVICE
                    )
                            && device.profileType != ProfileType.OTHER && device.profileType != ProfileType.PET,
                    device.profileType != ProfileType.OTHER && device.profileType != ProfileType.PET && showEmergencyDetailsInProfile,
                    device.profileType == ProfileType.OTHER,
                    showUpgradePlanButton,
                    showNewAvatarView,
                    showHeadshotAlert
                )
            )
        )
    }

    /**
     * Snapshot of the form for one load; the screen reads it through the alias getters below.
     */
    data class ProfileModel(
        val title: String,
        val name: String,
        val firmwareVersion: String,
        val gender: String?,
        val specialNeeds: String?,
        val otherUseCase: String?,
        val birthYear: String?,
        val birthDay: String?,
        val birthMonth: String?,
        val avatarUrl: String?,
        val headShotUrl: String?,
        val monthsList: Array<String>,
        val genderList: Array<String>,
        val specialNeedsList: List<String>,
        val useCaseList: List<String>,
        val showEmergencyButton: Boolean,
        val showEmergencyDetails: Boolean,
        val otherProfileType: Boolean,
        val showUpgradePlanButton: Boolean,
        val showNewAvatarView: Boolean,
        val showHeadshotAlert: Boolean

    ) {
        // The names the screen reads the form under.
        val emergency get() = firmwareVersion
        val useCaseOptions get() = useCaseList
        val specialNeedOptions get() = specialNeedsList
        val monthOptions get() = monthsList
        val genderOptions get() = genderList
        val isOther get() = otherProfileType
        val showEmergency get() = showEmergencyDetails
        val showBaseline get() = showEmergencyButton
        val hasPicture get() = showNewAvatarView
        val avatar get() = avatarUrl
        val photo get() = headShotUrl
        val showAlert get() = showHeadshotAlert
        val canUpgrade get() = showUpgradePlanButton
    }

    /**
     * Checks run in order: no changes, then birth date (not for OTHER profiles), then empty name.
     * Each failing check posts its state and returns before loading starts.
     */
    fun saveProfile() {
        // Nothing changed, so success is reported with no message and no request is sent.
        if (!hasProfileChanges()) {
            state.setValue(ViewState.ShowMessage(true, null, false))
            return
        }
        // OTHER profiles carry no birth date, so only the remaining profile types are validated.
        if (device.profileType != ProfileType.OTHER) {
            if (isBirthDateValid()) {
                state.setValue(ViewState.ShowUpgradePrompt(false))
            } else {
                state.setValue(ViewState.ShowUpgradePrompt(true))
                return
            }
        }

        if (name.isEmpty()) {
            state.setValue(ViewState.ShowNameError(true))
            return
        } else {
            state.setValue(ViewState.ShowNameError(false))
        }


        loadingState.setValue(true)
        if (avatarUrl?.startsWith("file://") == true) {
            viewModelScope.launch(dispatcherProvider.io()) {
                val sDataResult =
                    userAccountRepository.uploadUserPicture(avatarUrl!!.replace("file:", ""))
                if (sDataResult is ApiResult.Success) {
                    // Computed before the branch, although only the non-OTHER request uses it.
                    val birthMillis: Long = getBirthMillis()
                    if (device.profileType == ProfileType.OTHER) {
                        val request = AddEditMirodorOtherRequest(
                            deviceId,
                            name,
                            sDataResult.data.userPictureUrl,
                            otherUseCase,
                            ProfileType.OTHER
                        )
                        editOtherMirodorDevice(request)

                    } else {
                        val request = AddEditMirodorRequest(
                            deviceId,
                            name,
                            sDataResult.data.userPictureUrl,
                            getGender(),
                            birthMillis,
                            specialNeeds.orEmpty(),
                            getProfileTypeForBirth(birthMillis),
                            device.trackingMyself
                        )
                        editMirodorDeviceRequest(request)
                    }
                } else {
                    // This coroutine runs on the IO dispatcher, so LiveData is updated with
                    // postValue.
                    loadingState.postValue(false)
                    state.postValue(
                        ViewState.ShowMessage(
                            false,
                            resourceProvider.getString(R.string.edit_error_message), false
                        )
                    )
                }
            }
        } else {
            // A remote or empty avatar is sent as it stands, with null turned into "".
            viewModelScope.launch(dispatcherProvider.io()) {
                if (device.profileType == ProfileType.OTHER) {
                    val request = AddEditMirodorOtherRequest(
                        deviceId,
                        name,
                        avatarUrl.orEmpty(),
                        otherUseCase,
                        ProfileType.OTHER
                    )
                    editOtherMirodorDevice(request)

                } else {
                    val birthMillis: Long = getBirthMillis()
                    val request = AddEditMirodorRequest(
                        deviceId,
                        name,
                        avatarUrl.orEmpty(),
                        getGender(),
                        birthMillis,
                        specialNeeds.orEmpty(),
                        getProfileTypeForBirth(birthMillis),
                        device.trackingMyself
                    )
                    editMirodorDeviceRequest(request)
                }
            }

        }
    }

    /**
     * The only setter that emits state, so the screen can redraw the avatar along with the current
     * name.
     */
    fun setAvatarUrl(avatarUrl: String) {
        this.avatarUrl = avatarUrl
        state.setValue(ViewState.AvatarChanged(this.avatarUrl, this.name))
    }

    /**
     * These setters only store values; hasProfileChanges compares them with device when saving.
     */
    fun setGender(gender: String) {
        this.gender = gender
    }

    fun setName(name: String) {
        this.name = name
    }

    fun setBirthDay(birthDay: String) {
        this.birthDay = birthDay
    }

    fun setBirthMonth(birthMonth: String) {
        this.birthMonth = birthMonth
    }

    fun setBirthYear(birthYear: String) {
        this.birthYear = birthYear
    }

    fun setSpecialNeeds(specialNeeds: String) {
        this.specialNeeds = specialNeeds
    }

    fun setOtherUseCase(useCase: String) {
        otherUseCase = useCase
    }

    /**
     * Requires device to be loaded; hasPendingChanges and isEmergencyProfileAvailable both
     * delegate here.
     */
    fun canShowEmergencyDetails(): Boolean {
        return device.profileType != ProfileType.OTHER && device.profileType != ProfileType.PET && showEmergencyDetailsInProfile
    }

    /**
     * Called from the IO coroutine in saveProfile. On success it resyncs tracking devices before
     * reporting, so the success message appears only after the sync completes.
     */
    private suspend fun editMirodorDeviceRequest(request: AddEditMirodorRequest) {
        Logger.debug(
            "Editing Mirodor Device [deviceId=$deviceId, nickname=${request.deviceName}, avatar=${request.avatarUrl}]"
        )
        when (val updateChildProfileInfoResult = jioApiService.editDeviceAccess(request)) {
            is ApiResult.Success -> {
                // Switches to the main dispatcher so setValue in the callbacks is called on the
                // main thread.
                viewModelScope.launch(dispatcherProvider.main()) {
                    disposables.add(
                        serverRequestHandler.syncTrackingDevices()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                analyticsHandler.logEvent(AnalyticsEvents.AnalyticsEvent.app_menu_edit_profile)
                                loadingState.setValue(false)
                                val message = resourceProvider.getString(R.string.edit_success_message)
                                // a child profile needs the parent's consent if it was not given yet
                                val showParentalConsent = request.profileType == ProfileType.CHILD &&
                                        userAccountRepository.getUser()?.let { !it.parentalConsent } == true
                                // If getUser returns null, the comparison with true fails and no
                                // consent prompt is shown.
                                state.setValue(
                                    ViewState.ShowMessage(
                                        true, message, showParentalConsent
                                    )
                                )
                            }, {
                                // A failed sync reports edit_error_message even though the edit
                                // call returned Success.
                                loadingState.setValue(false)
                                state.setValue(
                                    ViewState.ShowMessage(
                                        false,
                                        resourceProvider.getString(R.string.edit_error_message), false
                                    )
                                )
                            })
                    )
                }
            }
            else -> {
                viewModelScope.launch(dispatcherProvider.main()) {
                    loadingState.setValue(false)
                    state.setValue(
                        ViewState.ShowMessage(
                            false,
                            resourceProvider.getString(R.string.edit_error_message), false
                        )
                    )
                }
            }
        }
    }

    /**
     * Compares the form fields with the loaded device. OTHER profiles check name, avatar and use
     * case; the others check name, avatar, gender, special needs and birth date.
     */
    fun hasProfileChanges(): Boolean {
        if (device.profileType == ProfileType.OTHER) {
            if (!device.deviceName.equals(name) || !device.avatarUrl.equals(avatarUrl) ||
                !device.otherUseCase.equals(otherUseCase)
            ) {
                return true
            }
        } else {
            // Kotlin's String?.equals treats two nulls as equal. A null stored name against the ""
            // set by loadDevice counts as a change.
            if (!device.deviceName.equals(name) || !device.avatarUrl.equals(avatarUrl) ||
                device.gender != getGender() ||
                !device.specialNeeds.equals(specialNeeds)
            ) {
                return true
            }
            // With no stored birth date this always reports a change, which forces the birth-date
            // check in saveProfile.
            val deviceBirthDay = device.dateOfBirth
            val birthMillis = getBirthMillis()
            if (deviceBirthDay == null || deviceBirthDay != birthMillis) {
                return true
            }
        }
        return false
    }

    /**
     * Same flow as editMirodorDeviceRequest, but the sync is subscribed directly from the IO
     * coroutine. observeOn delivers its callbacks on the main thread, and there is no consent
     * check.
     */
    private suspend fun editOtherMirodorDevice(request: AddEditMirodorOtherRequest) {
        Logger.debug(
            "Editing Mirodor Device [deviceId=$deviceId, nickname=${request.deviceName}, avatar=${request.avatarUrl}]"
        )
        when (val updateChildProfileInfoResult = jioApiService.editOtherDeviceAccess(request)) {
            is ApiResult.Success -> {
                disposables.add(
                    serverRequestHandler.syncTrackingDevices()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            analyticsHandler.logEvent(AnalyticsEvents.AnalyticsEvent.app_menu_edit_profile)
                            loadingState.setValue(false)
                            state.setValue(
                                ViewState.ShowMessage(
                                    true, resourceProvider.getString(R.string.edit_success_message), false
                                )
                            )
                        },
                            {
                                loadingState.setValue(false)
                                state.setValue(
                                    ViewState.ShowMessage(
                                        false,
                                        resourceProvider.getString(R.string.edit_error_message),
                                        false
                                    )
                                )
                            })
                )

            }
            else -> {
                // Still on the IO dispatcher here, hence postValue.
                loadingState.postValue(false)
                state.postValue(
                    ViewState.ShowMessage(
                        false,
                        resourceProvider.getString(R.string.edit_error_message), false
                    )
                )
            }
        }
    }

    /**
     * Takes a 0-based month and returns its full English name. Anything outside 0 to 11, including
     * the empty thirteenth entry of DateFormatSymbols.months, yields "wrong".
     */
    private fun getMonthName(month: Int): String {
        val dfs = DateFormatSymbols(Locale.US)
        val monthsNames = dfs.months
        return if (month in 0..11) {
            monthsNames[month]
        } else {
            "wrong"
        }
    }

    /**
     * Returns the first Gender whose displayName equals the stored string exactly, or UNKNOWN when
     * none matches.
     */
    private fun getGender(): Gender {
        for (gender in Gender.values()) {
            if (gender.displayName == this.gender) {
                return gender
            }
        }
        return Gender.UNKNOWN
    }

    /**
     * This formatter is lenient, so a rollover is caught by formatting the parsed date again.
     * "2020-February-30" parses as 1 March and formats as "2020-March-1", which differs, so the
     * date is rejected.
     */
    private fun isValidDate(date: String): Boolean {
        val sdf = SimpleDateFormat("yyyy-MMMM-d", Locale.US)
        try {
            // Parse given date
            val dat = sdf.parse(date)

            // To check if the date was rolled over
            if (sdf.format(dat) != date) {
                Logger.warn("Not a valid date")
                return false
            }
        } catch (pe: ParseException) {
            return false
        }
        // Rejects years before 1900 or after the current year. Later dates within the current year
        // still pass.
        val parsedBirthDate = parseBirthDate(date)
        val year = parsedBirthDate.get(Calendar.YEAR)
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        if (year !in 1900..currentYear) {
            return false
        }

        return true
    }

    /**
     * Parses strictly. On a parse failure the exception is swallowed and the Calendar keeps the
     * current date and time.
     */
    private fun parseBirthDate(date: String): Calendar {
        val sdf = SimpleDateFormat("yyyy-MMMM-d", Locale.US)
        val parsedDate = Calendar.getInstance()
        sdf.isLenient = false
        try {
            parsedDate.time = sdf.parse(date)
        } catch (e: ParseException) {
        }
        return parsedDate
    }

    /**
     * "2015-March-7" gives Calendar month 2, and +1 gives Joda month 3, so the result is 7 March
     * 2015 00:00 UTC. Only calendar fields are read, so the device time zone does not move the
     * day.
     */
    private fun getBirthMillis(): Long {
        val parsedDate = parseBirthDate("$birthYear-$birthMonth-$birthDay")
        return DateTime(
            parsedDate.get(Calendar.YEAR),
            parsedDate.get(Calendar.MONTH) + 1, parsedDate.get(Calendar.DAY_OF_MONTH), 0, 0, 0,
            DateTimeZone.UTC
        )
            .millis
    }

    /**
     * Logs the upgrade start with entry "profile", then emits the emergency-service product ID and
     * the first purchased product ID, using "" for each when absent.
     */
    fun openUpgradePlan() {
        analyticsHandler.logEvent(
            AnalyticsEvents.AnalyticsEvent.app_upgrade_plan_start,
            hashMapOf("entry" to "profile")
        )
        picturesState.setValue(
            EditKidProfilePicturesViewModel.UpgradePlan2(
                userAccountRepository.getProductId(
                    TrackingDeviceEntity.FeatureType.EMERGENCY_SERVICE
                ).orEmpty(),
                userAccountRepository.getPurchasedProductIds().firstOrNull().orEmpty()
            )
        )
    }

    /**
     * The day is written back without its leading zero, because the d pattern formats 5 as "5".
     * Otherwise "05" would fail the round-trip check in isValidDate.
     */
    private fun isBirthDateValid(): Boolean {
        birthDay?.let {
            if (it.length == 2 && it.startsWith("0")) {
                birthDay = it.substring(1)
            }
        }
        return isValidDate("$birthYear-$birthMonth-$birthDay")
    }

    /**
     * Counts whole years from the birth instant to now. Ages at or above SENIOR_AGE give SENIOR,
     * ages from ADULT_AGE up to SENIOR_AGE give ADULT, and younger ages give CHILD.
     */
    private fun getProfileTypeForBirth(birthDateMillis: Long): ProfileType {
        val profileAge = Years.yearsBetween(DateTime(birthDateMillis), DateTime()).years
        return when {
            profileAge >= BleConstants.SENIOR_AGE -> ProfileType.SENIOR
            (profileAge >= BleConstants.ADULT_AGE) && (profileAge < BleConstants.SENIOR_AGE) -> {
                ProfileType.ADULT
            }
            else -> ProfileType.CHILD
        }
    }

    /**
     * Disposes the device stream and any pending sync so their callbacks stop touching this view
     * model.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

}
