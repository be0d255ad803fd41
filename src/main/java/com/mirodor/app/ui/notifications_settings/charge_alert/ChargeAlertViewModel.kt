/*
 * Exposes the charge-alert settings (a full-charge switch and a low-level percent threshold) as
 * LiveData for the UI, and writes changes back to the server. Values are loaded from the first
 * device config that the repository's flow emits. Each write runs on the io dispatcher, then
 * returns to main to clear the updating flag, and on failure it also sets errorMessage.
 */
package com.mirodor.app.ui.notifications_settings.charge_alert

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.repository.UserSettingsRepository
import dispatchers.DispatcherProvider

import network.ApiResult
import com.mirodor.app.backend.servermodels.BatteryNotificationSettingsResponse
import com.mirodor.app.backend.servermodels.UserSetting

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

class ChargeAlertViewModel(
    private val userSettingsRepository: UserSettingsRepository,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {
    private val chargeCompleteEnabled = MutableLiveData<Boolean>()
    private val chargePercentLive = MutableLiveData<Int>()
    private val chargePercentText = MutableLiveData<String>()
    /**
     * Threshold last loaded or confirmed by the server; it is null until the first config arrives.
     * updateChargePercent compares against it to skip redundant requests: after loading 20,
     * choosing 20 again sends nothing.
     */
    private var lastChargePercent: Int? = null
    private val updating: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    private val updatingState: LiveData<Boolean> = updating
    private val errorMessage = MutableLiveData<String>()

    init {
        // Set before loading starts, so observers begin in the not-updating state.
        updating.value = false
        updateValues()
    }

    private fun updateValues() {
        // Collected for the ViewModel's lifetime, so every emission overwrites all four values. An
        // empty list leaves the previous values in place.
        userSettingsRepository.getDeviceConfigs().onEach {
            if (it.isNotEmpty()) {
                val settings = it[0]
                chargeCompleteEnabled.value = settings.isFullyChargedEnabled
                chargePercentLive.value = settings.lowLevelThreshold
                // For example, a threshold of 15 is shown as "15%".
                chargePercentText.value = "${settings.lowLevelThreshold}%"
                lastChargePercent = settings.lowLevelThreshold
            }
        }.launchIn(viewModelScope)
    }

    fun getChargePercentText(): MutableLiveData<String> {
        return chargePercentText
    }

    fun getChargeCompleteEnabled(): MutableLiveData<Boolean> {
        return chargeCompleteEnabled
    }

    fun getChargePercent(): MutableLiveData<Int> {
        return chargePercentLive
    }

    fun getUpdatingState(): LiveData<Boolean> {
        return updatingState
    }

    fun getErrorMessage(): MutableLiveData<String> {
        return errorMessage
    }

    /**
     * Sends the new switch value together with the current threshold.
     */
    fun updateChargeCompleteUserSetting(enabled: Boolean) {
        updating.value = true
        viewModelScope.launch(dispatcherProvider.io) {
            val result = userSettingsRepository.updateUserSetting(
                UserSetting(
                    null,
                    BatteryNotificationSettingsResponse(enabled, chargePercentLive.value),
                    null
                )
            )
            // LiveData values are assigned directly here, so this must run on the main dispatcher.
            withContext(dispatcherProvider.main) {
                if (result is ApiResult.Success) {
                    updating.value = false
                } else {
                    updating.value = false
                    errorMessage.value = "Error updating setting. Please try again in a few moments."
                    // revert the switch state
                    chargeCompleteEnabled.value = !enabled
                }
            }
        }
    }

    /**
     * The label changes immediately, whatever the request's outcome.
     */
    fun updateChargePercent(percent: Int) {
        chargePercentText.value = "${percent}%"
        if (lastChargePercent != percent) {
            updating.value = true
            viewModelScope.launch(dispatcherProvider.io) {
                val result = userSettingsRepository.updateUserSetting(
                    UserSetting(
                        null,
                        BatteryNotificationSettingsResponse(chargeCompleteEnabled.value, percent),
                        null
                    )
                )
                withContext(dispatcherProvider.main) {
                    if (result is ApiResult.Success) {
                        updating.value = false
                        // Updated only on success. After a failure, the same percent will be sent
                        // again on the next call.
                        lastChargePercent = percent
                    } else {
                        updating.value = false
                        errorMessage.value = "Error updating setting. Please try again in a few moments."
                    }
                }
            }
        }
    }

    /**
     * Changes only the label: showing 30 gives "30%". The server and lastChargePercent are left
     * untouched.
     */
    fun showChargePercentText(percent: Int) {
        chargePercentText.value = "${percent}%"
    }
}
