/*
 * Backs an emergency profile editor for one tracking device. It copies the stored device's name,
 * weight, height, photo, races, ethnicity and medical lists into LiveData and Compose state, lets
 * the form edit them, and sends them to the server through updateEmergencyProfile. The device id
 * comes from the SavedStateHandle, and start or setDeviceId may replace it; start then loads the
 * device, fills the fields and sets the save state. Each field setter updates its field and
 * recomputes saveEnabledLive through refreshSaveState. hasChanges compares the form with the
 * loaded device, which decides both whether leaving asks to save and whether saveProfile sends
 * anything.
 */
package com.mirodor.app.ui.emergency_mode

import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsHandler
import app.auth2.DeviceApi
import com.mirodor.app.R
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity.FeatureType
import com.mirodor.app.backend.servermodels.EmergencyProfileRequest
import com.mirodor.app.backend.servermodels.Ethnicity
import com.mirodor.app.backend.servermodels.ProfileType
import com.mirodor.app.backend.servermodels.Race
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import logging.Logger
import network.ApiResult
import app.repository.TrackingDeviceRepository
import app.repository.UserAccountRepository
import resources.ResourceProvider
import app.settings.AppPreferences
import app.analytics2.AnalyticsTracker.AnalyticsEvent

/**
 * The loaded device, the flags derived from it and every form field are held here. All LiveData
 * writes happen on the main thread, including those made after the network call returns.
 */
class EmergencyProfileViewModel(
    private val trackingDeviceRepository: TrackingDeviceRepository,
    private val jioApiService: DeviceApi,
    private val dispatcherProvider: DispatcherProvider,
    private val userAccountRepository: UserAccountRepository,
    private val analyticsHandler: AnalyticsHandler,
    private val resourceProvider: ResourceProvider,
    private val sharedPrefsStorage: AppPreferences,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Construction throws if the SavedStateHandle has no "deviceId". start and setDeviceId may
     * replace it later, and every repository lookup, pref key, analytics parameter and save
     * request uses the current value.
     */
    private var deviceId: String = savedStateHandle.get<String>("deviceId")!!
    /**
     * init sets this only when the repository already has the device, while loadDevice always sets
     * it. hasChanges checks isInitialized before reading it.
     */
    private lateinit var device: TrackingDeviceEntity
    /**
     * True only when all ten profile fields of the loaded device are null. After a successful save
     * it picks the added analytics event instead of the changed one.
     */
    private var isNewProfile = false

    val firstNameLive = MutableLiveData<String>()
    val lastNameLive = MutableLiveData<String>()
    val weightLive = MutableLiveData<String>()
    val heightFeetLive = MutableLiveData<String>()
    val heightInchesLive = MutableLiveData<String>()
    val photoLive = MutableLiveData<String>()
    val ethnicityLive = MutableLiveData<String>()
    /**
     * The lists start empty rather than null, so the add and remove methods always have a list to
     * copy.
     */
    val medicationsLive = MutableLiveData<List<String>>(arrayListOf())
    val allergiesLive = MutableLiveData<List<String>>(arrayListOf())
    val conditionsLive = MutableLiveData<List<String>>(arrayListOf())

    /**
     * Display names of the chosen races. They are saved through toRaces, so each entry must match
     * a Race displayName.
     */
    val selectedRaces = mutableStateOf<Set<String>>(emptySet())
    /**
     * Maps each Race displayName to whether it can still be picked. Every race starts as true and
     * becomes false while selected. selectRace, removeRace and loadDevice change the map in place.
     */
    val raceSelectionMap = mutableStateOf(Race.values().associate { it.displayName to true }.toMutableMap())

    val saveEnabledLive = MutableLiveData<Boolean>()
    /**
     * Feet choices run from "1ft" to "8ft". At both ends, setHeightFeet narrows the inch choices.
     */
    val feetOptions = (1..8).map { "${it}ft" }

    /**
     * updateInchesOptions replaces this list: 8in to 11in for 1ft, 0in to 4in for 8ft, and 0in to
     * 11in otherwise.
     */
    val inchesOptions = MutableLiveData<List<String>>((0..11).map { "${it}in" })
    val ethnicityNames = Ethnicity.values().map { it.displayName }
    /**
     * Carries the message for each handled saveProfile result, including the success text.
     */
    val errorMessageEvent = SingleLiveEvent<String>()
    /**
     * Set to true after a successful save, and also when saveProfile finds nothing to send.
     * getDeviceLiveData exposes it.
     */
    val incompleteErrorLive = MutableLiveData<Boolean>()
    /**
     * True from the start of a save until the server answers with one of the four handled result
     * types.
     */
    val savingLive = MutableLiveData<Boolean>()

    // The names the profile view reads the fields under.
    val heightFt get() = heightFeetLive
    val heightIn get() = heightInchesLive
    val ethnicity get() = ethnicityLive
    val medicationsList get() = medicationsLive
    val allergiesList get() = allergiesLive
    val conditionsList get() = conditionsLive

    fun getHeightInList() = inchesOptions

    /** The name fields write their LiveData first, so only the save state is left to refresh. */
    fun onNameChanged() = refreshSaveState()

    // The names EmergencyProfileFragment reads the profile under.
    val showProgressIndicator get() = savingLive
    val photo get() = photoLive
    val errorMessage get() = errorMessageEvent

    // The fragment's single-page form edits these too; the profile request has no field for them.
    val name = mutableStateOf("")
    val gender = mutableStateOf("")
    val bloodGroup = mutableStateOf("")
    val healthCondition = mutableStateOf("")
    val additionalNotes = mutableStateOf("")

    /** Set when the user leaves with unsaved changes: the form asks to save or discard them. */
    val openSaveDialog = MutableLiveData(false)

    /** Each emission tells the form to leave: a back press with nothing to save, or a saved profile. */
    val effects = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * The order matters. The new id must be set before loadDevice reads the device, and
     * onScreenOpened runs last so it sees the loaded fields. A null id keeps the current one.
     */
    fun start(deviceId: String?) {
        deviceId?.let { this.deviceId = it }
        loadDevice()
        onScreenOpened()
    }

    /**
     * Closes the save dialog first. saveProfile still sends only when hasChanges is true.
     */
    fun submit() {
        openSaveDialog.value = false
        saveProfile()
    }

    fun onBackPressed() {
        if (hasChanges()) openSaveDialog.value = true else effects.tryEmit(Unit)
    }

    fun setProfileImageUri(uri: Uri) {
        // The photo is kept as the Uri's string form and is sent as-is when not blank.
        photoLive.value = uri.toString()
    }

    // The medications and allergies lists edit an entry by taking it off the list (its chip's close icon).
    fun editMedication(value: String) = removeMedication(value)

    fun editAllergy(value: String) = removeAllergy(value)

    // The names the older kid profile editor (settings/EditKidProfileFragment) reads the profile under.
    fun getDeviceLiveData(): LiveData<Boolean> = incompleteErrorLive

    fun getLoadingLive(): LiveData<Boolean> = savingLive

    fun getToastEvent(): LiveData<String> = errorMessageEvent

    /** True each time the form may leave: the profile was saved, or there was nothing to save. */
    fun getSaveEvent(): LiveData<Boolean> = effects.map { true }.asLiveData()

    /** Asks to save the unsaved changes (the save dialog), or leaves at once when there are none. */
    fun requestSaveConfirmation() = onBackPressed()

    fun canShowEmergencyDetails() = hasChanges()

    fun setDeviceId(deviceId: String) {
        this.deviceId = deviceId
    }

    fun loadEmergencyProfile(deviceId: String) = start(deviceId)

    fun isEmergencyFeatureEnabled() = trackingDeviceRepository.hasFeature(deviceId, FeatureType.EMERGENCY_SERVICE)

    /** Whether the editor shows the emergency details expanded; toggle flips it. */
    private var showEmergencyDetailsInProfile = false

    fun setShowEmergencyDetailsInProfile(show: Boolean) {
        showEmergencyDetailsInProfile = show
    }

    fun toggle() {
        showEmergencyDetailsInProfile = !showEmergencyDetailsInProfile
    }


    init {
        // This runs after all property initializers. If the repository does not yet have the
        // device, device stays uninitialized and saveEnabledLive stays unset until start or
        // loadDevice runs.
        trackingDeviceRepository.getDeviceById(deviceId)?.let {
            device = it
            initSaveState()
        }
    }

    fun loadDevice() {
        // A device must exist for the current id, or the !! throws. Unlike init, this also copies
        // every field into the form.
        device = trackingDeviceRepository.getDeviceById(deviceId)!!

        firstNameLive.value = device.firstName.orEmpty()
        lastNameLive.value = device.lastName.orEmpty()
        weightLive.value = device.weight?.let { "$it" }.orEmpty()
        photoLive.value = device.photo.orEmpty()

        selectedRaces.value = device.races?.let { raceNames(it) } ?: emptySet()
        // Marks each already chosen race as not pickable in the selection map.
        selectedRaces.value.forEach { raceSelectionMap.value[it] = false }

        ethnicityLive.value = device.ethnicity?.displayName.orEmpty()
        // Height is stored in inches and shown as feet plus inches
        device.height?.let {
            // Example: a stored height of 70 gives "5ft" and "10in".
            heightFeetLive.value = "${it / 12}ft"
            heightInchesLive.value = "${it % 12}in"
            // Going through the setters narrows inchesOptions for 1ft and 8ft and may clamp the
            // inches. A stored 13 gives "1ft" and "1in", which setHeightFeet turns into "8in".
            heightFeetLive.value?.let { feet -> setHeightFeet(feet) }
            heightInchesLive.value?.let { inches -> setHeightInches(inches) }
        } ?: kotlin.run {
            // These are empty strings rather than null, so getHeightTotalInches returns null and
            // matches a device with no height.
            heightInchesLive.value = ""
            heightFeetLive.value = ""
        }
        medicationsLive.value = device.medications ?: arrayListOf()
        allergiesLive.value = device.allergies ?: arrayListOf()
        conditionsLive.value = device.conditions ?: arrayListOf()

        isNewProfile = device.firstName == null
                && device.lastName == null
                && device.weight == null
                && device.photo == null
                && device.races == null
                && device.ethnicity == null
                && device.height == null
                && device.medications == null
                && device.allergies == null
                && device.conditions == null
    }


    /**
     * Applies the same rule as refreshSaveState but reads the stored device instead of the form
     * fields. Only init calls it.
     */
    private fun initSaveState() {
        val hasEmergencyServiceFeature =
            trackingDeviceRepository.hasFeature(deviceId, FeatureType.EMERGENCY_SERVICE)
        // Because the whole conjunction is negated, profileComplete is true when any of the six
        // listed fields is missing.
        val profileComplete = !(
                !device.firstName.isNullOrEmpty()
                        && !device.lastName.isNullOrEmpty()
                        && !device.races.isNullOrEmpty()
                        && device.ethnicity != null
                        && device.weight != null
                        && device.height != null)

        // Without the emergency service feature, the result is the negation of the stored
        // per-device pref flag; with the feature, it is profileComplete.
        saveEnabledLive.value = when (hasEmergencyServiceFeature) {
            false -> !sharedPrefsStorage.isEmergencyProfileComplete(deviceId)
            else -> profileComplete
        }

    }

    fun onScreenOpened() {
        // Without the feature, saving is disabled and the pref flag is set to true for this
        // device. Later refreshSaveState calls then also give false, because they negate that
        // flag.
        if (!trackingDeviceRepository.hasFeature(
                deviceId,
                FeatureType.EMERGENCY_SERVICE
            )
        ) {
            saveEnabledLive.value = false
            sharedPrefsStorage.setEmergencyProfileComplete(deviceId, true)
        } else {
            refreshSaveState()
        }
    }

    fun setWeight(lbs: String) {
        // Accepts at most three characters. "0" becomes "1", and "" clears the weight. Non-numeric
        // text such as "ab" keeps the previous weight. "1234" re-sets the old value, so observers
        // see it again.
        if (lbs.length <= 3) {
            try {
                // toInt throws on "" and on non-digits, which sends control to the catch below.
                weightLive.value = if (lbs.toInt() == 0) "1" else lbs
            } catch (e: Exception) {
                // Unparsable input keeps the current weight, empty input clears it
                weightLive.value = if (lbs.isEmpty()) "" else weightLive.value
            }
        } else {
            // Re-emit the current weight
            weightLive.value = weightLive.value
        }
        refreshSaveState()
    }


    /**
     * Clamps the inches to the range that updateInchesOptions will offer. With "1ft", anything
     * below 8in becomes "8in"; with "8ft", anything above 4in becomes "0in".
     */
    fun setHeightFeet(ft: String) {
        heightFeetLive.value = ft

        // Keep the inches within the range offered for 1ft and 8ft
        if (ft == "1ft" || ft == "8ft") {
            try {
                val inchStr = heightInchesLive.value
                // The number is the text before "in": one digit for a three-character value like
                // "5in", two digits for "10in". Empty inch text makes substring throw, and the
                // empty catch leaves the inches unchanged.
                val inchInt = if (inchStr != null && inchStr.length == 3) {
                    inchStr.substring(0, 1).toInt()
                } else {
                    inchStr?.substring(0, 2)?.toInt()
                }

                inchInt?.let {
                    when (ft) {
                        "1ft" -> {
                            if (it < 8) heightInchesLive.value = "8in"
                        }

                        "8ft" -> {
                            if (it > 4) heightInchesLive.value = "0in"
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
        // The options are replaced after the clamp, so the chosen inches already fall within the
        // new list.
        updateInchesOptions(ft)
        refreshSaveState()
    }

    fun setHeightInches(inches: String) {
        heightInchesLive.value = inches
        refreshSaveState()
    }

    private fun updateInchesOptions(feet: String) {
        inchesOptions.value = when (feet) {
            "1ft" -> (8..11).map { "${it}in" }
            "8ft" -> (0..4).map { "${it}in" }
            else -> (0..11).map { "${it}in" }
        }
    }

    fun setEthnicity(ethnicity: String) {
        ethnicityLive.value = ethnicity
        refreshSaveState()
    }

    /**
     * Blank entries are ignored, but duplicates are kept. A new list is assigned rather than the
     * old one changed, so observers see a new value and hasChanges compares against a separate
     * list. The medical list editors do not call refreshSaveState, because the save-state check
     * does not read these lists.
     */
    fun addMedication(value: String) {
        if (value.isNotBlank()) {
            val updatedList = medicationsLive.value?.toMutableList() ?: mutableListOf()
            updatedList.add(value)
            medicationsLive.value = updatedList
        }
    }

    fun removeMedication(medication: String) {
        // Removes only the first equal entry. An absent value leaves the contents as they were but
        // still assigns a new list.
        val updatedList = medicationsLive.value?.toMutableList() ?: mutableListOf()
        updatedList.remove(medication)
        medicationsLive.value = updatedList
    }

    fun addAllergy(value: String) {
        if (value.isNotBlank()) {
            val updatedList = allergiesLive.value?.toMutableList() ?: mutableListOf()
            updatedList.add(value)
            allergiesLive.value = updatedList
        }
    }

    fun removeAllergy(allergy: String) {
        val updatedList = allergiesLive.value?.toMutableList() ?: mutableListOf()
        updatedList.remove(allergy)
        allergiesLive.value = updatedList
    }

    fun addCondition(value: String) {
        if (value.isNotBlank()) {
            val updatedList = conditionsLive.value?.toMutableList() ?: mutableListOf()
            updatedList.add(value)
            conditionsLive.value = updatedList
        }
    }

    fun removeCondition(condition: String) {
        val updatedList = conditionsLive.value?.toMutableList() ?: mutableListOf()
        updatedList.remove(condition)
        conditionsLive.value = updatedList
    }

    /**
     * Blank names are ignored. Assigning a new set lets the Compose state see the change, and the
     * race is marked not pickable in raceSelectionMap.
     */
    fun selectRace(value: String) {
        if (value.isNotBlank()) {
            this.selectedRaces.value = this.selectedRaces.value.toMutableSet().also {
                it.add(value)
                raceSelectionMap.value = raceSelectionMap.value.also { map -> map[value] = false }
            }
            refreshSaveState()
        }
    }

    /**
     * There is no blank check here. Removing a name that is not in the set still marks it pickable
     * and refreshes the save state.
     */
    fun removeRace(value: String) {
        this.selectedRaces.value = this.selectedRaces.value.toMutableSet().also {
            it.remove(value)
            raceSelectionMap.value = raceSelectionMap.value.also { map -> map[value] = true }
        }
        refreshSaveState()
    }


    /**
     * Returns true at the first field that differs from the loaded device. For the names and the
     * photo, empty text and null count as equal. The result is always false before a device is
     * loaded and for a device whose profileType is OTHER, so neither the save dialog nor a save
     * happens for those.
     */
    fun hasChanges(): Boolean {
        if (!this::device.isInitialized) {
            return false
        }

        if (device.profileType == ProfileType.OTHER) {
            return false
        }

        if (firstNameLive.value?.takeIf { it.isNotEmpty() }
            != device.firstName?.takeIf { it.isNotEmpty() }) {
            return true
        }
        if (lastNameLive.value?.takeIf { it.isNotEmpty() }
            != device.lastName?.takeIf { it.isNotEmpty() }) {
            return true
        }

        // Height is compared as total inches, so "5ft" with "10in" equals a stored 70.
        if (getHeightTotalInches() != device.height) {
            return true
        }

        // An empty or unparsable weight parses to null and matches a device with no weight.
        if (parseWeight() != device.weight) {
            return true
        }

        if (photoLive.value?.takeIf { it.isNotEmpty() } != device.photo?.takeIf { it.isNotBlank() }) {
            return true
        }

        // Together, the two containsAll checks amount to set equality, so the order of the stored
        // races does not matter.
        if (!raceNames(device.races ?: listOf()).containsAll(selectedRaces.value)
            || !selectedRaces.value.containsAll(raceNames(device.races ?: listOf()))) {
            return true
        }

        // Ethnicity text with no matching displayName maps to null, which equals a device with no
        // ethnicity.
        if (Ethnicity.values().firstOrNull { it.displayName == ethnicityLive.value } != device.ethnicity) {
            return true
        }

        // Lists are compared element by element, in order. A stored null equals an empty form
        // list.
        if ((device.medications ?: listOf()) != medicationsLive.value) {
            return true
        }

        if ((device.allergies ?: listOf()) != allergiesLive.value) {
            return true
        }

        if ((device.conditions ?: listOf()) != conditionsLive.value) {
            return true
        }

        return false
    }


    /**
     * Sends only when hasChanges is true; otherwise it just sets incompleteErrorLive. Weight,
     * races and ethnicity are read before the coroutine starts, and the other fields are read
     * inside it.
     */
    fun saveProfile() {
        if (hasChanges()) {
            savingLive.value = true
            val weightInt = parseWeight()
            val races = selectedRaces.value.toRaces().toList()
            val ethnicity = Ethnicity.values().firstOrNull { it.displayName == ethnicityLive.value }

            // The request runs on the IO dispatcher. The result is handled in a child launch on
            // the main dispatcher, where LiveData values may be set directly.
            viewModelScope.launch(dispatcherProvider.io()) {
                val result = jioApiService.updateEmergencyProfile(deviceId,
                    EmergencyProfileRequest(
                        getHeightTotalInches(),
                        weightInt,
                        null,
                        null,
                        photoLive.value?.ifBlank { null },
                        medicationsLive.value,
                        allergiesLive.value,
                        conditionsLive.value,
                        races,
                        firstNameLive.value?.ifBlank { null },
                        lastNameLive.value?.ifBlank { null },
                        ethnicity
                    ).also {
                        Logger.AppLogger.log(it.toString())
                    })
                launch(dispatcherProvider.main()) {
                    // NetworkError and ServerError show the same network message, and Failure
                    // shows the save-failed message. Any other result type leaves savingLive and
                    // the messages as they are.
                    when (result) {
                        is ApiResult.Success -> {
                            // The event depends on whether the profile was entirely empty when
                            // loaded, not on the fields just sent.
                            if (isNewProfile) {
                                analyticsHandler.logEventWithParams(
                                    AnalyticsEvent.app_sos_emergency_information_added,
                                    DeviceIdParams(this@EmergencyProfileViewModel)
                                )
                            } else {
                                analyticsHandler.logEventWithParams(
                                    AnalyticsEvent.app_sos_emergency_information_changed,
                                    DeviceIdParams(this@EmergencyProfileViewModel)
                                )
                            }
                            // Asks the repository to refetch its devices. Then the progress flag
                            // is cleared, the success message is posted, and effects tells the
                            // form to leave. The local device field is not reassigned here.
                            trackingDeviceRepository.fetchDevicesFromServer()
                            savingLive.value = false
                            errorMessageEvent.value =
                                resourceProvider.getString(R.string.updated_safety_service_profile)
                            incompleteErrorLive.value = true
                            effects.tryEmit(Unit)
                        }

                        is ApiResult.NetworkError -> {
                            savingLive.value = false
                            errorMessageEvent.value =
                                resourceProvider.getString(R.string.emergency_profile_network_error)
                        }

                        is ApiResult.Failure -> {
                            savingLive.value = false
                            errorMessageEvent.value =
                                resourceProvider.getString(R.string.emergency_profile_save_failed)
                        }

                        is ApiResult.ServerError -> {
                            Logger.AppLogger.log(result.error.toString())
                            savingLive.value = false
                            errorMessageEvent.value =
                                resourceProvider.getString(R.string.emergency_profile_network_error)
                        }

                        else -> {

                        }
                    }
                }
            }
        } else {
            // Nothing differs from the loaded device, so no request is made.
            incompleteErrorLive.value = true
        }
    }

    /**
     * Reads the form fields rather than the device. Height counts as present when the inch text is
     * non-empty. onNameChanged and every field setter except the medical list editors call this.
     */
    fun refreshSaveState() {
        val hasEmergencyServiceFeature =
            trackingDeviceRepository.hasFeature(deviceId, FeatureType.EMERGENCY_SERVICE)
        // The same negated conjunction as in initSaveState. For example, it is true when no race
        // is selected.
        val profileComplete = !(
                !firstNameLive.value.isNullOrEmpty()
                        && !lastNameLive.value.isNullOrEmpty()
                        && selectedRaces.value.isNotEmpty()
                        && !ethnicityLive.value.isNullOrBlank()
                        && !weightLive.value.isNullOrEmpty()
                        && !heightInchesLive.value.isNullOrEmpty())

        saveEnabledLive.value = when (hasEmergencyServiceFeature) {
            false -> !sharedPrefsStorage.isEmergencyProfileComplete(deviceId)
            else -> profileComplete
        }

    }

    /**
     * Gives null for null, empty or non-numeric weight text.
     */
    private fun parseWeight() = try {
        weightLive.value?.toInt()
    } catch (e: Exception) {
        null
    }

    /**
     * Parses the number before "ft" and the number before "in", and an unparsable part counts as
     * 0. The result is null only when both texts are null or empty. For example, "5ft" with ""
     * gives 60, and "" with "7in" gives 7.
     */
    fun getHeightTotalInches(): Int? {
        var feet: Int? = null
        heightFeetLive.value?.let {
            if (it.isNotEmpty()) {
                try {
                    val feetText = it.substringBefore("ft")
                    feet = feetText.toInt()
                } catch (e: Exception) { }
            }
        }

        var inches: Int? = null
        heightInchesLive.value?.let {
            if (it.isNotEmpty()) {
                try {
                    val inchesText = it.substringBefore("in")
                    inches = inchesText.toInt()
                } catch (e: Exception) {

                }
            }
        }

        return if (heightFeetLive.value.isNullOrEmpty() && heightInchesLive.value.isNullOrEmpty()) {
            null
        } else ((feet ?: 0) * 12) + (inches ?: 0)
    }

    /**
     * Returns the set of display names used to fill and compare selectedRaces.
     */
    private fun raceNames(races: List<Race>) = races
        .map { it.displayName }
        .toSet()

    /**
     * Reverses raceNames. The !! throws on any name that is not a Race displayName.
     */
    private fun Set<String>.toRaces() = map { raceName ->
        Race.values().firstOrNull { it.displayName == raceName }!!
    }

    /**
     * An analytics parameter map holding only "device_id", read from the view model when the map
     * is built.
     */
    private class DeviceIdParams(model: EmergencyProfileViewModel) : HashMap<String, Any>() {
        init {
            put("device_id", model.deviceId)
        }
    }
}
