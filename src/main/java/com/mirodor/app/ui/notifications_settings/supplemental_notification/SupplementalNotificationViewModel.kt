/*
 * Drives a settings screen with two switches that turn SMS and email supplemental notifications on
 * or off for every tracking device of one owner. initView must run first: it stores the owner id
 * and collects the settings flow, which replaces the cached notification list and refreshes the
 * allowed and checked LiveData. A switch change turns off readiness, saves on the io dispatcher,
 * then returns to main to restore readiness or, on failure, flip the switch back and post an error
 * message. The read helpers and the save path all scan the cached list against the owner's
 * devices.
 */
package com.mirodor.app.ui.notifications_settings.supplemental_notification

import android.telephony.PhoneNumberUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import network.ApiResult
import dispatchers.DispatcherProvider
import resources.ResourceProvider
import app.config.model.SupplementalNotificationsEntity
import logging.Logger
import app.repository.TrackingDeviceRepository
import app.repository.UserAccountRepository
import app.repository.UserSettingsRepository
import com.mirodor.app.R
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import com.mirodor.app.backend.servermodels.SupplementalNotificationSettings
import com.mirodor.app.backend.servermodels.UserSetting
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import java.util.Locale

class SupplementalNotificationViewModel(
    private val userSettingsRepository: UserSettingsRepository,
    private val trackingDeviceRepository: TrackingDeviceRepository,
    private val userAccountRepository: UserAccountRepository,
    private val resourceProvider: ResourceProvider,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {
    /**
     * Set only by initView; a switch handler called before initView throws because this lateinit
     * is still unset.
     */
    private lateinit var ownerId: String
    /**
     * Replaced on each emission of the settings flow; the read helpers and the save path both scan
     * this list.
     */
    private var supplementalNotifications: List<SupplementalNotificationsEntity> = mutableListOf()
    /**
     * Carries the failure text after a save that did not succeed; nothing here clears it.
     */
    val switchMessage = MutableLiveData<String>()

    private val _switchInProgress = MutableLiveData<Boolean>()
    val switchInProgress: LiveData<Boolean>
        get() = _switchInProgress

    val smsSwitchChecked = MutableLiveData<Boolean>()
    val emailSwitchChecked = MutableLiveData<Boolean>()

    private val _smsAllowed = MutableLiveData<Boolean>()
    val smsAllowed: LiveData<Boolean>
        get() = _smsAllowed

    private val _emailAllowed = MutableLiveData<Boolean>()
    val emailAllowed: LiveData<Boolean>
        get() = _emailAllowed

    /**
     * False while a save runs, so the screen can block further toggles until the result is
     * applied.
     */
    private val _isSwitchReady = MutableLiveData<Boolean>()
    val isSwitchReady: LiveData<Boolean>
        get() = _isSwitchReady

    private val _emailText = MutableLiveData<String>()
    val emailText: LiveData<String>
        get() = _emailText

    private val _phoneNumberText = MutableLiveData<String>()
    val phoneNumberText: LiveData<String>
        get() = _phoneNumberText

    /**
     * True on the first owner device that has a notification entry and whose
     * SUPPLEMENTAL_NOTIFICATIONS feature allows the channel; empty device or notification lists
     * give false, and a missing feature counts as not allowed.
     */
    private fun hasDeviceFeatureAllowed(ownerId: String, isEmail: Boolean): Boolean {
        val deviceList = trackingDeviceRepository.getDevices().filter {
            it.ownerId == ownerId
        }.map { it.deviceId }.distinct()

        for (id in deviceList) {
            for (notification in supplementalNotifications) {
                // The feature depends only on id, yet it is fetched again for each notification in
                // the inner loop.
                val feature = trackingDeviceRepository.getFeature(
                    id,
                    TrackingDeviceEntity.FeatureType.SUPPLEMENTAL_NOTIFICATIONS
                )
                if (notification.deviceId == id) {
                    if (isEmail && (feature?.emailAllowed == true)) {
                        return true
                    } else if (!isEmail && (feature?.smsAllowed == true)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Same scan as above, but reads the stored enabled flag; comparing with true makes a null flag
     * count as off, so one enabled device is enough to show the switch checked.
     */
    private fun hasNotificationEnabled(ownerId: String, isEmail: Boolean): Boolean {
        val deviceList = trackingDeviceRepository.getDevices().filter {
            it.ownerId == ownerId
        }.map { it.deviceId }.distinct()

        for (id in deviceList) {
            for (notification in supplementalNotifications) {
                if (notification.deviceId == id) {
                    if ((if (isEmail) notification.emailEnabled else notification.smsEnabled) == true) {
                        return true
                    }
                }
            }
        }
        return false
    }

    // Only devices of the owner that allow email or SMS are sent; a null switch keeps the stored value.
    private suspend fun saveSupplementalNotificationSetting(
        ownerId: String?,
        smsSwitchSetting: Boolean?,
        emailSwitchSetting: Boolean?
    ): Boolean {
        // A null owner, or a user without a userId below, stops the save and reports failure,
        // which makes the caller revert the switch.
        if (ownerId == null) return false

        val notificationSettings = hashMapOf<String, SupplementalNotificationSettings>()

        // Entries are keyed by device id, so a later entry for the same device overwrites an
        // earlier one in the map.
        for (notification in supplementalNotifications) {
            val device = trackingDeviceRepository.getDeviceById(notification.deviceId)
            val feature = trackingDeviceRepository.getFeature(
                notification.deviceId,
                TrackingDeviceEntity.FeatureType.SUPPLEMENTAL_NOTIFICATIONS
            )
            // Example: SMS switched on for a device that allows both channels with email stored
            // true sends email true and SMS true; if only SMS were allowed, the email slot would
            // be null.
            if (device?.ownerId == ownerId && feature != null && (feature.emailAllowed == true || feature.smsAllowed == true)) {
                notificationSettings[notification.deviceId] = SupplementalNotificationSettings(
                    if (feature.emailAllowed == true) emailSwitchSetting
                        ?: notification.emailEnabled else null,
                    if (feature.smsAllowed == true) smsSwitchSetting
                        ?: notification.smsEnabled else null,
                    null,
                    null
                )
            }
        }
        val owner = userAccountRepository.getUser()
        if (owner?.userId == null) return false
        // The other fields of the update are null, so only the notification map is sent.
        val userSetting = UserSetting(notificationSettings, null, null)
        val result = userSettingsRepository.updateUserSetting(userSetting)
        return result is ApiResult.Success
    }

    /**
     * Collapses all owner devices into one summary; the first two arguments are the enabled flags
     * and the last two the allowed flags, email before SMS in each pair.
     */
    private fun getSupplementalSettings(ownerId: String): SupplementalNotificationSettings {
        return SupplementalNotificationSettings(
            hasNotificationEnabled(ownerId, true),
            hasNotificationEnabled(ownerId, false),
            hasDeviceFeatureAllowed(ownerId, true),
            hasDeviceFeatureAllowed(ownerId, false)
        )
    }

    fun initView(ownerId: String) {
        this.ownerId = ownerId
        _isSwitchReady.value = true
        // The collection is bound to viewModelScope, so LiveData values are set on the main thread
        // and it stops when the ViewModel is cleared.
        userSettingsRepository.getSettingsList().mapLatest {
            supplementalNotifications = it
            val setting = getSupplementalSettings(ownerId)
            Logger.log("Supp $setting")
            // A null allowed flag counts as false here.
            _smsAllowed.value = setting.smsAllowed == true
            _emailAllowed.value = setting.emailAllowed == true
            smsSwitchChecked.value = setting.smsEnabled ?: false
            emailSwitchChecked.value = setting.emailEnabled ?: false
        }.launchIn(viewModelScope)
        // When formatting yields null, such as when there is no phone number, the fallback text is
        // put into the placeholder.
        val user = userAccountRepository.getUser()
        val phoneNumber = PhoneNumberUtils.formatNumber(
            user?.phoneNumber,
            Locale.getDefault().country
        )
        _phoneNumberText.value = resourceProvider.getString(
            R.string.placeholder_phone_number,
            phoneNumber ?: "No phone number provided"
        )
        _emailText.value = resourceProvider.getString(
            R.string.placeholder_email,
            userAccountRepository.getUser()?.email ?: "No email provided"
        )
    }

    /**
     * Passes null for email so the save keeps each device's stored email value and changes only
     * SMS.
     */
    fun smsSwitchSettingChanged(btnStateValue: Boolean) {
        _switchInProgress.value = true
        _isSwitchReady.value = false
        viewModelScope.launch(dispatcherProvider.io) {
            val result = saveSupplementalNotificationSetting(ownerId, btnStateValue, null)
            // LiveData values must be set on the main thread, so the result is applied after
            // switching back from io.
            withContext(dispatcherProvider.main) {
                if (result) {
                    _switchInProgress.value = false
                    _isSwitchReady.value = true
                } else {
                    _switchInProgress.value = false
                    _isSwitchReady.value = true
                    // Reverting the switch keeps the UI in line with the unchanged stored setting
                    // after a failed save.
                    smsSwitchChecked.value = !btnStateValue
                    switchMessage.value = resourceProvider.getString(
                        R.string.setting_update_failed
                    )
                }
            }
        }
    }

    /**
     * Mirror of the SMS handler: SMS is passed as null so only the email value changes.
     */
    fun emailSwitchSettingChanged(btnStateValue: Boolean) {
        _switchInProgress.value = true
        _isSwitchReady.value = false
        viewModelScope.launch(dispatcherProvider.io) {
            val result = saveSupplementalNotificationSetting(
                ownerId,
                null,
                btnStateValue
            )
            withContext(dispatcherProvider.main) {
                if (result) {
                    _switchInProgress.value = false
                    _isSwitchReady.value = true
                } else {
                    _switchInProgress.value = false
                    _isSwitchReady.value = true
                    // On failure the email switch goes back to its previous state and the shared
                    // error message is posted.
                    emailSwitchChecked.value = !btnStateValue
                    switchMessage.value = resourceProvider.getString(
                        R.string.setting_update_failed
                    )
                }
            }
        }
    }
}
