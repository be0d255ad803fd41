package com.mirodor.app.ui.notifications_settings.notification_sound

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.mirodor.app.backend.servermodels.UserSetting
import io.reactivex.disposables.CompositeDisposable
import livedata.SingleLiveEvent
import repositories.UserSettingsRepository

class NotificationSoundSettingsViewModel(
    private val userSettingsRepository: UserSettingsRepository,
) : ViewModel() {
    private val mutableErrorMessage = SingleLiveEvent<String>()
    val errorMessage: LiveData<String> = mutableErrorMessage

    private val mutableLoading = SingleLiveEvent<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableUpdateSucceeded = SingleLiveEvent<Boolean>()
    val updateSucceeded: LiveData<Boolean> = mutableUpdateSucceeded

    private val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        // Disposing pending requests keeps their callbacks from posting after the ViewModel is
        // cleared.
        disposables.clear()
    }

    /**
     * Loading stays on until either the success or the error callback clears it.
     */
    fun updateSound(deviceId: String, soundFileName: String) {
        mutableLoading.value = true
        disposables.add(
            userSettingsRepository.getDeviceNotificationSounds()
                .m()
                .r { userSettings ->
                    // Keeps every device's current sound and replaces the one of the selected device.
                    userSettings.associateTo(HashMap<String, String>()) {
                        // A null sound is stored as an empty string; if a device appears twice,
                        // its last entry wins.
                        it.deviceId to it.soundFileName.orEmpty()
                    }.apply {
                        // Adds the device if the fetched settings had no entry for it.
                        this[deviceId] = soundFileName
                    }
                }
                .m { settings ->
                    userSettingsRepository.updateUserSetting(UserSetting(null, null, null, settings))
                }
                .y(uq.a_2.c())
                .r(yp.a_2.b())
                .w(
                    {
                        mutableLoading.value = false
                        mutableUpdateSucceeded.value = true
                    },
                    {
                        mutableErrorMessage.value = "Error updating notification sound."
                        mutableLoading.value = false
                    }
                )
        )
    }
}
