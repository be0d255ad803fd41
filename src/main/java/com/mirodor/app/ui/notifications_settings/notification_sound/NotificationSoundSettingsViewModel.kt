/*
 * Holds the state behind the notification sound dialog, which saves a new sound for one device and
 * reports the outcome through three events. updateSound raises loading and reads the current
 * per-device sounds from the repository. It swaps in the new sound and sends the whole map back as
 * a user setting. The result then clears loading and fires either the success or the error event.
 */
package com.mirodor.app.ui.notifications_settings.notification_sound

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mirodor.app.backend.servermodels.UserSetting
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livedata.SingleLiveEvent
import network.ApiResult
import app.repository.UserSettingsRepository

class NotificationSoundSettingsViewModel(
    private val userSettingsRepository: UserSettingsRepository,
) : ViewModel() {
    /**
     * Each event's mutable source stays private and is exposed only as read-only LiveData.
     */
    private val mutableErrorMessage = SingleLiveEvent<String>()
    val errorMessage: LiveData<String> = mutableErrorMessage

    private val mutableLoading = SingleLiveEvent<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableUpdateSucceeded = SingleLiveEvent<Boolean>()
    val updateSucceeded: LiveData<Boolean> = mutableUpdateSucceeded

    private val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    fun updateSound(deviceId: String, soundFileName: String) {
        // Loading is raised before the coroutine starts, so the progress bar shows at once.
        mutableLoading.value = true
        viewModelScope.launch {
            // The settings are read and sent on the IO dispatcher, as the repository stores what
            // the server answers.
            val result = withContext(Dispatchers.IO) {
                // Keeps every device's current sound and replaces the one of the selected device.
                val settings = userSettingsRepository.getDeviceNotificationSounds().first()
                    .associateTo(HashMap<String, String>()) {
                        // A device whose sound is null is sent with an empty string rather than
                        // left out.
                        it.deviceId to it.sound.orEmpty()
                    }.apply {
                        // The chosen device overwrites its entry, or is added if missing: {A: x,
                        // B: y} with device B and sound z becomes {A: x, B: z}.
                        this[deviceId] = soundFileName
                    }
                // Only the third UserSetting argument carries data; the first two are null.
                userSettingsRepository.updateUserSetting(UserSetting(null, null, settings))
            }
            // This runs back on viewModelScope's main dispatcher, so the events can be set through
            // value.
            if (result is ApiResult.Success) {
                mutableLoading.value = false
                mutableUpdateSucceeded.value = true
            } else {
                // Any result other than Success is treated as a failure.
                mutableErrorMessage.value = "Error updating notification sound."
                mutableLoading.value = false
            }
        }
    }
}
