/*
 * Holds the editable emergency profile of one tracking device as LiveData fields for a screen to
 * observe and edit. Call init first: it stores the device id and seeds the fields once from the
 * repository's device stream. The setters check each edit before storing it, and the consideration
 * list can be edited item by item. confirmButtonClickedScreen2 reads the fields into an
 * EmergencyProfileRequest, sends it through the device API and then refetches devices from the
 * server, with submitting true while that runs; reset clears every field.
 */
package com.mirodor.app.ui.emergency_mode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.DeviceApi
import app.datasource.TrackingDevicesDataSource
import app.repository.TrackingDeviceRepository
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import com.mirodor.app.backend.servermodels.EmergencyProfileRequest
import com.mirodor.app.backend.servermodels.Gender
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dispatchers.DispatcherProvider

class ConfirmInfoViewModel(
    private val trackingDevicesDataSource: TrackingDevicesDataSource,
    private val trackingDeviceRepository: TrackingDeviceRepository,
    private val jioApiService: DeviceApi,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {
    /**
     * Set by init and read by confirmButtonClickedScreen2, which sends nothing while it is still
     * null.
     */
    private var deviceId: String? = null

    /**
     * True from the moment a confirm starts until the server update and the device refetch have
     * both returned.
     */
    private val _submitting = MutableLiveData<Boolean>()
    val submitting: LiveData<Boolean> = _submitting

    private val _deviceTag = MutableLiveData<String>()
    private val deviceTag: LiveData<String> = _deviceTag

    private val _agreed = MutableLiveData<Boolean>()
    val agreed: LiveData<Boolean> = _agreed

    private val _weight = MutableLiveData<String>()
    val weight: LiveData<String> = _weight

    private val _feet = MutableLiveData<String>()
    val feet: LiveData<String> = _feet

    private val _inches = MutableLiveData<String>()
    val inches: LiveData<String> = _inches

    private val _hairColor = MutableLiveData<String>()
    val hairColor: LiveData<String> = _hairColor

    private val _nickname = MutableLiveData<String>()
    val nickname: LiveData<String> = _nickname

    /**
     * Starts as an empty list, so adding or removing an item before init has seeded the fields
     * still works on a real list.
     */
    private val _considerations = MutableLiveData<List<String>>(mutableListOf())
    val considerations: LiveData<List<String>> = _considerations

    private val _photo = MutableLiveData<String>()
    private val photo: LiveData<String> = _photo

    fun init(deviceId: String) {
        this.deviceId = deviceId

        // first suspends until some emitted list holds this device, so the fields stay unset until
        // the device is known locally.
        viewModelScope.launch {
            // The fields are filled once, from the first list that holds the device, so later
            // emissions leave the edits made through the setters alone.
            trackingDeviceRepository.observeDevices().first { devices -> devices.any { it.deviceId == deviceId } }.let { devices ->
                withContext(dispatcherProvider.main()) {
                    // Cannot miss, because first only returned a list that holds a matching
                    // device.
                    val device = devices.firstOrNull { it.deviceId == deviceId }

                    device?.let { d ->
                        _weight.value = d.weight?.toString().orEmpty()
                        _hairColor.value = d.hairColor.orEmpty()
                        _nickname.value = d.nickname.orEmpty()
                        _considerations.value = buildConsiderations(d)
                        _photo.value = d.photo.orEmpty()

                        d.height?.let { height ->
                            _feet.value = (height / 12).toString()
                            _inches.value = (height % 12).toString()
                        } ?: run {
                            _inches.value = ""
                            _feet.value = ""
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts from a copy of the medications, then adds the gender's display name unless it is
     * UNKNOWN, and the special need unless it is empty or "None"; either one is skipped if the
     * list already holds it.
     */
    private fun buildConsiderations(device: TrackingDeviceEntity): MutableList<String> {
        val considerations = device.medications?.toMutableList() ?: mutableListOf()

        device.gender?.takeIf { it != Gender.UNKNOWN }?.let { gender ->
            if (!considerations.contains(gender.displayName)) {
                considerations.add(gender.displayName)
            }
        }

        device.specialNeeds?.takeIf { it != "None" }?.let { specialNeed ->
            if (specialNeed.isNotEmpty() && !considerations.contains(specialNeed)) {
                considerations.add(specialNeed)
            }
        }

        return considerations
    }

    fun removeConsideration(consideration: String) {
        val current = _considerations.value?.toMutableList() ?: mutableListOf()
        // remove drops only the first matching entry, so one of two duplicates stays.
        current.remove(consideration)
        _considerations.value = current
    }

    fun setHairColor(color: String) {
        // Edits longer than 100 characters are ignored and leave the stored value unchanged.
        if (color.length > 100) return
        _hairColor.value = color
    }

    fun setFeet(ft: String) {
        try {
            // Empty input is accepted to clear the field; "9" is over the limit, and non-numeric
            // text such as "-" makes toInt throw into the catch, and both keep the old value.
            if (ft.length > 0 && ft.toInt() > 8) {
                // Re-emit the current value so observers restore the field
                _feet.value = _feet.value
                return
            }
            _feet.value = ft
        } catch (e: Exception) {
            _feet.value = _feet.value
        }
    }

    fun setInches(inches: String) {
        try {
            // The limit is 11 because 12 inches make a whole foot.
            if (inches.length > 0 && inches.toInt() > 11) {
                // Re-emit the current value so observers restore the field
                _inches.value = _inches.value
                return
            }
            _inches.value = inches
        } catch (e: Exception) {
            _inches.value = _inches.value
        }
    }

    fun setNickname(nickname: String) {
        // Allows at most 99 characters, one fewer than the hair colour limit.
        if (nickname.length >= 100) return
        _nickname.value = nickname
    }

    fun setWeight(weight: String) {
        // Only the length is checked here; text that is not a number turns into a null weight at
        // submit through toIntOrNull.
        if (weight.length > 3) return
        _weight.value = weight
    }

    fun addConsideration(value: String) {
        // Blank text is not added, but unlike buildConsiderations, duplicates are.
        if (!value.isBlank()) {
            val current = _considerations.value?.toMutableList() ?: mutableListOf()
            current.add(value)
            _considerations.value = current
        }
    }

    /**
     * Clears every field so the next sheet starts empty; deviceId is kept.
     */
    fun reset() {
        _photo.value = ""
        _submitting.value = false
        _weight.value = ""
        _feet.value = ""
        _inches.value = ""
        _considerations.value = mutableListOf()
        _hairColor.value = ""
        _nickname.value = ""
        _agreed.value = false
        _deviceTag.value = ""
    }

    fun confirmButtonClickedScreen2() {
        // Height in inches
        var height: Int? = null
        val heightFeet = _feet.value
        // Inches count only when feet are given: feet "5" with inches "" gives 60, and feet ""
        // gives a null height even if inches are set.
        if (!heightFeet.isNullOrBlank() && heightFeet != "-") {
            height = heightFeet.toInt() * 12
            val heightInches = _inches.value
            if (!heightInches.isNullOrBlank() && heightInches != "-") {
                height += heightInches.toInt()
            }
        }
        // The confirmed values are read now: the sheet resets the view model once it closes.
        val id = deviceId ?: return
        // Blank text fields are sent as null instead of as empty strings.
        val request = EmergencyProfileRequest(height, _weight.value?.toIntOrNull(), _hairColor.value?.ifBlank { null },
            _nickname.value?.ifBlank { null }, _photo.value?.ifBlank { null }, _considerations.value, null, null, null, null, null, null)

        // Set before the launch so observers see the submit start right away.
        _submitting.value = true

        viewModelScope.launch(dispatcherProvider.io()) {
            jioApiService.updateEmergencyProfile(id, request)
            // Refetching after the update lets the repository hold the profile as the server now
            // has it.
            trackingDeviceRepository.fetchDevicesFromServer()
            // LiveData.value may only be set on the main thread, so the flag is cleared there.
            withContext(dispatcherProvider.main()) { _submitting.value = false }
        }
    }

}
