/*
 * Backs a screen that edits one device's SOS "message me" setting: whether it is on, its trigger
 * mode (double or triple click, with or without sound), its custom text and which care-team
 * members receive it. loadForDevice must run first, because deviceId is lateinit and every
 * repository and Bluetooth call uses it; it starts a flow of stored settings, and each one passes
 * through processSetting, which emits view events and a device-status state. User actions build an
 * SOSMsgMeSetting from currentSetting plus their one change and hand it to postSetting.
 * postSetting updates the server, writes the device config with a changes-pending flag and, on
 * success, may send the trigger mode over Bluetooth. The flags hasPendingChanges,
 * isEnabledChanged, isPosting and isInitialized are shared by these paths and reset by
 * cancelPendingJob and onCleared.
 */
package com.mirodor.app.ui.notifications_settings.message_me

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsHandler
import galrivik.model.PlaceDeviceState
import com.mirodor.app.R
import com.mirodor.app.backend.servermodels.CareTeamDeviceStatus
import com.mirodor.app.backend.servermodels.DeviceUserConfigurationMessage
import com.mirodor.app.backend.servermodels.SOSMsgMeSetting
import com.mirodor.app.backend.servermodels.SOSTriggerMode
import com.mirodor.app.backservices.ble.JioBluetoothManager
import dispatchers.DispatcherProvider
import app.config.model.SosMsgMeEntity
import featureflags.FeatureFlagHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import livedata.SingleLiveEvent
import logging.Logger
import app.repository.CareTeamRepository
import app.repository.SosSettingsRepository
import app.repository.TrackingDeviceRepository
import app.repository.UserSettingsRepository
import resources.ResourceProvider
import network.ApiResult
import app.analytics2.AnalyticsTracker.AnalyticsEvent
import com.mirodor.util.TextUtils2

/**
 * careTeamRepository is not kept as a property; it is only used in init to start the care-team
 * flow.
 */
class MessageMeViewModel(
    private val sosSettingsRepository: SosSettingsRepository,
    careTeamRepository: CareTeamRepository,
    private val userSettingsRepository: UserSettingsRepository,
    private val resourceProvider: ResourceProvider,
    private val trackingDeviceRepository: TrackingDeviceRepository,
    private  val featureFlagHandler: FeatureFlagHandler,
    private val jioBluetoothManager: JioBluetoothManager,
    private val analyticsHandler: AnalyticsHandler,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * isEnabled is a var so the receiver list can be flipped in place; loadReceivers sets it from
     * watcherUserIds and onReceiversSaved collects the userIds whose flag is true.
     */
    data class AdditionalReceiverModel(
        val careTeamName: String,
        var isEnabled: Boolean,
        val userId: String,
        val avatarUrl: String?
    )

    // Keep device ID
    private lateinit var deviceId: String

    /**
     * Pushed onto uiStateLiveData. Saving(true) and Saving(false) bracket each server update, and
     * callers pass true as DeviceStatus's first value when the device is not connected or changes
     * are still pending.
     */
    sealed class UiState {
        object Idle : UiState()
        object Reset : UiState()
        class EditMessage(val existingMsg: String) : UiState()
        object Hide : UiState()
        object Warning : UiState()
        class ErrorMessage(@param:StringRes val messageRes: Int) : UiState()
        class DeviceStatus(val connected: Boolean, val enabledChanged: Boolean) : UiState()
        class Saving(val visible: Boolean) : UiState()
        class PendingMode(val enabledChanged: Boolean) : UiState()
        object Loading : UiState()
    }

    /**
     * Holds changesPending from the first stored device config, as last read in processSetting;
     * emitUiState reuses it when a posted setting does not differ from the stored one.
     */
    private var showWarning = false
    /**
     * Set by postSetting when a setting turns on while the stored one is off, and cleared when
     * turning off a stored enabled setting; it is forwarded in DeviceStatus and PendingMode.
     */
    private var isEnabledChanged =  false
    /**
     * True from the start of postSetting until its result is handled on the main thread;
     * onSaveClicked refuses to finish while it is set. onReceiversSaved does not touch it.
     */
    private var isPosting = false
    /**
     * Gates the one-time Warning check in processSetting.
     */
    private var isInitialized  = false
    /**
     * Sticky: once a post marks changes pending it stays true until a post that goes straight to
     * the device over Bluetooth, cancelPendingJob or onCleared.
     */
    private var hasPendingChanges = false
    /**
     * The delayed error job from a failed onReceiversSaved; cancelPendingJob cancels it.
     */
    private var pendingJob: Job? = null


    private val eventLiveData = SingleLiveEvent<ViewEvent>()
    private val uiStateLiveData = SingleLiveEvent<UiState>()
    private val receiversLiveData = SingleLiveEvent<List<AdditionalReceiverModel>>()
    private val statusMessageLiveData = SingleLiveEvent<String?>()

    val uiState: LiveData<UiState> = uiStateLiveData
    val statusMessage: LiveData<String?> = statusMessageLiveData

    val events: LiveData<ViewEvent> = eventLiveData

    val receivers: LiveData<List<AdditionalReceiverModel>> = receiversLiveData

    private var currentSetting: SosMsgMeEntity? = null

    /**
     * Starts empty and is replaced by each emission of the care-team flow.
     */
    private var careTeamList: List<PlaceDeviceState>? = mutableListOf()

    init {
        // The refresh is requested before subscribing, so the flow below can deliver the refreshed
        // members.
        careTeamRepository.refreshCareTeam()
        careTeamRepository.getCareTeamMembers()
            .onEach {
                careTeamList = it
                // Until a setting has loaded, currentSetting is null here, so the summary comes
                // out as SummaryText(null).
                updateReceiverSummary()
            }
            .launchIn(viewModelScope)
    }

    private fun fetchSetting() {
        // Clears currentSetting and emits EnabledChanged(false) before the stored setting arrives.
        processSetting(null)
        // processSetting(null) ends by setting isInitialized to true, so it is reset here; that
        // way the first real setting from the flow gets the one-time warning check.
        isInitialized = false
        sosSettingsRepository.getSosSetting(deviceId)
            .onEach { setting ->
                processSetting(setting)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Joins the names of care-team members whose primary careTeamUserId appears in watcherUserIds,
     * in watcherUserIds order; ids with no matching member are skipped, and if none match the
     * summary is null.
     */
    private fun updateReceiverSummary() {
        if (currentSetting?.watcherUserIds.isNullOrEmpty()) {
            eventLiveData.value = ViewEvent.SummaryText(null)
        } else {
            val editedWatcherStr = StringBuilder()

            currentSetting?.watcherUserIds?.forEach { userId ->
                careTeamList?.forEach {
                    if (userId == it.primary?.careTeamUserId) {
                        editedWatcherStr.append(it.primary?.careTeamUserName).append(", ");
                    }
                }
            }
            if (editedWatcherStr.toString().isNotEmpty()) {
                // Drops the trailing ", ": for ids [u1, u2] matching Ann and Ben, the text "Ann,
                // Ben, " becomes "Ann, Ben" before it is joined.
                editedWatcherStr.delete(editedWatcherStr.length - 2, editedWatcherStr.length);
                val summaryText = TextUtils2.joinWithAnd(editedWatcherStr)
                eventLiveData.value = ViewEvent.SummaryText(summaryText)
            } else {
                eventLiveData.value = ViewEvent.SummaryText(null)
            }
        }
    }

    /**
     * Only enabled and the mode string are compared; a change to the text alone or to the watchers
     * counts as unchanged. A null argument, or a null currentSetting, counts as changed.
     */
    private fun hasChanged(msgMeSetting: SOSMsgMeSetting?): Boolean {
        if (msgMeSetting == null) return true
        if (currentSetting?.enabled == msgMeSetting.enabled &&
            currentSetting?.mode == msgMeSetting.mode?.value
        ) {
            return false
        }
        return true
    }


    private fun postSetting(setting: SOSMsgMeSetting, hasChangedDeviceMode: Boolean) {
        Logger.log("Posting setting: $setting")
        // The caller can force the change to count as pending; processSetting does so when it
        // re-posts the stored setting.
        var pendingChanges = hasChanged(setting) || hasChangedDeviceMode
        val jioBluetoothDevice = jioBluetoothManager.getConnectedDevice(deviceId)
        // When the device has a connection attempt and a mode is present, the mode is sent over
        // Bluetooth after a successful save, so nothing is marked pending and the sticky flag is
        // cleared.
        val isTriggerModeChanged =
            pendingChanges && jioBluetoothDevice?.isConnectionAttemptedFlag == true && setting.mode != null
        if (isTriggerModeChanged) {
            pendingChanges = false
            hasPendingChanges = false
        }
        // Once hasPendingChanges is true, a later unchanged post cannot clear it.
        if (!hasPendingChanges) {
            hasPendingChanges = pendingChanges
        }

        // Example: the stored setting is off and this one is on, so the flag becomes true; a later
        // post that turns a stored enabled setting off sets it back to false.
        if (!isEnabledChanged) {
            isEnabledChanged =
                setting.enabled && (currentSetting != null && currentSetting?.enabled == false)
        } else if (!setting.enabled) {
            if (currentSetting?.enabled == true) {
                isEnabledChanged = false
            }
        }

        // Runs before the save while currentSetting still holds the stored values, so hasChanged
        // compares the new setting with them.
        emitUiState(setting)
        uiStateLiveData.value = UiState.Saving(true)
        isPosting = true
        viewModelScope.launch(dispatcherProvider.io) {

            // The server is told whether the change still waits for the device.
            val result = sosSettingsRepository.updateSosSetting(
                deviceId,
                setting,
                pendingChanges,
            )
            when (result) {
                is ApiResult.Success -> {

                    // If no config is stored, tracking fields are sent as null; otherwise they are
                    // copied from the first config. A null mode is sent as the DISABLED value, and
                    // changesPending is what processSetting later reads back as showWarning.
                    val deviceConfigList = userSettingsRepository.getConfigsForDevice(deviceId)

                    if (deviceConfigList.isEmpty()) {
                        userSettingsRepository.sendDeviceConfig(
                            DeviceUserConfigurationMessage(
                                trackingInterval = null,
                                trackingActiveEnabled = null,
                                sosMode = setting.mode?.value ?: SOSTriggerMode.DISABLED.value,
                                changesPending = pendingChanges,
                                deviceId = deviceId
                            ), deviceId
                        )
                    } else {
                        userSettingsRepository.sendDeviceConfig(
                            DeviceUserConfigurationMessage(
                                trackingInterval = deviceConfigList[0].trackingInterval,
                                trackingActiveEnabled = deviceConfigList[0].isTrackingActiveEnabled,
                                changesPending = pendingChanges,
                                sosMode = setting.mode?.value ?: SOSTriggerMode.DISABLED.value,
                                deviceId = deviceId
                            ), deviceId
                        )
                    }

                    // The Bluetooth send uses the same condition that cleared pendingChanges
                    // above.
                    withContext(dispatcherProvider.main){
                        uiStateLiveData.value = UiState.Saving(false)
                        isPosting = false
                        if (setting.mode != null && jioBluetoothDevice?.isConnectionAttemptedFlag == true) {
                            Logger.log("Sending SOS command to mirodor")
                            // A disabled setting sends DISABLED whatever mode is stored; the !!
                            // holds because mode was checked non-null on the line above.
                            val mode = if (!setting.enabled) SOSTriggerMode.DISABLED else setting.mode!!
                            jioBluetoothDevice.sendSosTriggerMode(mode)
                        }
                    }
                }

                else -> {
                    // currentSetting was never replaced by this post, so processSetting restores
                    // the view to the stored values. repostPending is false so that the pending
                    // check does not post again.
                    withContext(dispatcherProvider.main) {
                        isPosting = false
                        uiStateLiveData.value = UiState.Saving(false)
                        uiStateLiveData.value = UiState.ErrorMessage(R.string.failed_loading_device_status)
                        processSetting(currentSetting, repostPending = false)
                    }
                }
            }
        }
    }


    /**
     * Stores the setting and emits view events in a fixed order, then asynchronously checks the
     * stored device config for pending changes.
     */
    private fun processSetting(sosMsgMeSetting: SosMsgMeEntity?, repostPending: Boolean = true) {
        currentSetting = sosMsgMeSetting

        if (sosMsgMeSetting == null) {
            eventLiveData.value = ViewEvent.EnabledChanged(false)
        } else {
            // Null, DISABLED and both 3-click modes get the first beep message; both 2-click modes
            // get the second; other modes emit no message.
            val isOnlyDoubleClick =
                sosMsgMeSetting.mode == null || sosMsgMeSetting.mode == SOSTriggerMode.DISABLED.value
                        || sosMsgMeSetting.mode == SOSTriggerMode.ENABLE_3_BUTTON_CLICK.value
                        || sosMsgMeSetting.mode == SOSTriggerMode.ENABLE_3_BUTTON_CLICK_NO_SOUND.value
            if (isOnlyDoubleClick) {
                eventLiveData.value = ViewEvent.ShowMessageRes(R.string.mirodor_will_beep_when_you_press_the_sos_button)
            } else if (sosMsgMeSetting.mode == SOSTriggerMode.ENABLE_2_BUTTON_CLICK.value
                || sosMsgMeSetting.mode == SOSTriggerMode.ENABLE_2_BUTTON_CLICK_NO_SOUND.value
            ) {
                eventLiveData.value = ViewEvent.ShowMessageRes(R.string.mirodor_will_beep_when_pressed)
            }
            // True only for the two modes with sound, and only if enabled.
            val showEnabled =
                (sosMsgMeSetting.mode == SOSTriggerMode.ENABLE_2_BUTTON_CLICK.value || sosMsgMeSetting.mode == SOSTriggerMode.ENABLE_3_BUTTON_CLICK.value) && sosMsgMeSetting.enabled
            // getDefaultMessage needs deviceId, so this relies on loadForDevice having run.
            val message = sosMsgMeSetting.msgMeText ?: getDefaultMessage()
            val enabledAlertMode = sosMsgMeSetting.alertModeEnabled ?: false
            // True for any enabled, non-DISABLED mode. For example, ENABLE_3_BUTTON_CLICK_NO_SOUND
            // while enabled gives EnabledChanged(true) but ShowEnabled(false).
            val enabledChanged =
                sosMsgMeSetting.mode != null && sosMsgMeSetting.mode != SOSTriggerMode.DISABLED.value && sosMsgMeSetting.enabled

            eventLiveData.value = ViewEvent.ShowEnabled(showEnabled)
            eventLiveData.value = ViewEvent.CustomMessageText(message)
            eventLiveData.value = ViewEvent.EnabledChanged(enabledChanged)
            updateReceiverSummary()
        }
        // Shows the Warning only once per load, and only when the stored setting is off and the
        // device is not connected; a null setting skips it, since null is not equal to false.
        if (!isInitialized) {
            if (sosMsgMeSetting?.enabled == false) {
                if (!isDeviceConnected(
                        deviceId
                    )
                ) {
                    uiStateLiveData.value = UiState.Warning
                }
            }
        }
        // If the stored device config says changes are still pending, either show that the device
        // is not reachable or re-post the stored setting so it is sent over Bluetooth (not right
        // after that post failed, which would retry it without end).
        viewModelScope.launch(dispatcherProvider.io) {
            val deviceConfigList = userSettingsRepository.getConfigsForDevice(deviceId)
            withContext(dispatcherProvider.main) {
                if (deviceConfigList.isNotEmpty()) {
                    // Only the first config is consulted.
                    showWarning = deviceConfigList[0].changesPending
                    Logger.log("Changes pending: $showWarning")
                    if (showWarning) {
                        val jioBluetoothDevice =
                            jioBluetoothManager.getConnectedDevice(deviceId)
                        // This check also requires a connection attempt, so it is stricter than
                        // isDeviceConnected.
                        val connected =
                            jioBluetoothDevice?.isConnected == true && jioBluetoothDevice.isConnectionAttemptedFlag
                        if (!connected) {
                            // An unreachable device with pending changes shows the warning state.
                            uiStateLiveData.value = UiState.DeviceStatus(true, isEnabledChanged)
                        } else if (repostPending) {
                            currentSetting?.let {
                                // A missing mode is re-posted as ENABLE_2_BUTTON_CLICK_NO_SOUND.
                                val deviceMode = SOSTriggerMode.valueOf(
                                    it.mode ?: SOSTriggerMode.ENABLE_2_BUTTON_CLICK_NO_SOUND.value)
                                // Passing true marks the change as pending. Since a connection was
                                // attempted and the mode is set, postSetting clears the pending
                                // state and sends the mode over Bluetooth if the same device is
                                // still returned.
                                postSetting(
                                    SOSMsgMeSetting(
                                        enabled = it.enabled,
                                        msgMeText = it.msgMeText,
                                        allowedWatcherUserIds = it.watcherUserIds,
                                        mode = deviceMode,
                                        alertModeEnabled = it.alertModeEnabled
                                    ),
                                    true
                                )
                                uiStateLiveData.value = UiState.DeviceStatus(false, isEnabledChanged)
                            }
                        }

                    } else {
                        uiStateLiveData.value = UiState.DeviceStatus(false, isEnabledChanged)
                    }
                }
            }

        }
        // Set right away, before the coroutine above has read the config.
        isInitialized = true
    }

    /**
     * Looks only at isConnected; when there is no connected device for the id, the result is
     * false.
     */
    private fun isDeviceConnected(deviceId: String): Boolean {
        val jioBluetoothDevice =
            jioBluetoothManager.getConnectedDevice(deviceId)
        return jioBluetoothDevice?.isConnected ?: false
    }

    /**
     * A changed setting shows the warning when the device is not connected; an unchanged one keeps
     * the last known pending state.
     */
    private fun emitUiState(setting: SOSMsgMeSetting?) {
        if (hasChanged(setting)) {
            val connected = isDeviceConnected(deviceId)
            uiStateLiveData.value = UiState.DeviceStatus(!connected, isEnabledChanged)
        } else {
            uiStateLiveData.value = UiState.DeviceStatus(showWarning, isEnabledChanged)
        }
    }

    /**
     * Must be called before any other method, since deviceId is read by all of them.
     */
    fun loadForDevice(deviceId: String) {
        this.deviceId = deviceId

        fetchSetting()
    }

    /**
     * Lists care-team members with at least one ACCEPTED entry for this device; the !! calls
     * expect such members to have a primary with a name and an id.
     */
    fun loadReceivers() {
        val watcherList = mutableListOf<AdditionalReceiverModel>()
        careTeamList?.forEach { user ->
            val miroDorList = user.entries?.filter { it.deviceId == deviceId }
            val acceptEntries =
                miroDorList?.filter { it.status == CareTeamDeviceStatus.ACCEPTED.toString() }
            if (!acceptEntries.isNullOrEmpty()) {
                watcherList.add(
                    AdditionalReceiverModel(
                    careTeamName = user.primary!!.careTeamUserName!!,
                    isEnabled = false,
                    userId = user.primary!!.careTeamUserId!!,
                    avatarUrl = user.primary!!.careTeamUserPhotoUrl
                )
                )
            }
        }
        // Receivers already in the stored watcher list start checked.
        currentSetting?.watcherUserIds?.let { userIds ->
            watcherList.forEach { receiver ->
                if (userIds.contains(receiver.userId)) {
                    receiver.isEnabled = true
                }
            }
        }
        // With no receivers, a status message naming the device (or a fallback name) is shown;
        // otherwise null clears any earlier message.
        if (watcherList.isEmpty()) {
            val deviceName =
                trackingDeviceRepository.getDeviceById(deviceId)?.deviceName ?: "this Mirodor"
            statusMessageLiveData.value =
                resourceProvider.getString(R.string.no_additional_receivers_available, deviceName)
        } else {
            statusMessageLiveData.value = null
        }
        receiversLiveData.value = watcherList
    }

    fun toggleAlert(isChecked: Boolean) {
        // When enabling, the stored mode is kept, but DISABLED or a mode that cannot be parsed
        // becomes null. postSetting then skips the Bluetooth send and writes DISABLED as sosMode.
        val msgMeSetting = if (isChecked) {
            val deviceMode: SOSTriggerMode? = try {
                currentSetting?.mode?.let { SOSTriggerMode.valueOf(it) }
                    ?.takeIf { it != SOSTriggerMode.DISABLED }
            } catch (e: Exception) {
                null
            }
            // When enabling, a missing alertModeEnabled becomes false; when disabling it is passed
            // through as stored.
            val alertModeEnabled = currentSetting?.alertModeEnabled ?: false
            SOSMsgMeSetting(
                isChecked,
                currentSetting?.msgMeText,
                currentSetting?.watcherUserIds,
                deviceMode,
                alertModeEnabled
            )
        } else {
            // When disabling, a mode is always present, so postSetting can send DISABLED over
            // Bluetooth.
            SOSMsgMeSetting(
                enabled = isChecked,
                msgMeText = currentSetting?.msgMeText,
                allowedWatcherUserIds = currentSetting?.watcherUserIds,
                mode = SOSTriggerMode.valueOf(
                    currentSetting?.mode ?: SOSTriggerMode.ENABLE_2_BUTTON_CLICK_NO_SOUND.value),
                alertModeEnabled = currentSetting?.alertModeEnabled
            )
        }
        postSetting(msgMeSetting, false)
        analyticsHandler.logEvent(if (!isChecked) AnalyticsEvent.app_alert_me_disable else AnalyticsEvent.app_alert_me_enable)
        // Emitted at once, before the server answers.
        eventLiveData.value = ViewEvent.EnabledChanged(isChecked)
    }

    fun dismissWarning() {
        uiStateLiveData.value = UiState.Reset
    }

    fun onSaveClicked() {
        // Finishing is refused while a post is still in progress.
        if (isPosting) {
            uiStateLiveData.value = UiState.ErrorMessage(R.string.unable_to_update_it_to_update)
            return
        }
        // The pending state is read here, before cancelPendingJob below resets it.
        if (hasPendingChanges) {
            uiStateLiveData.value = UiState.PendingMode(isEnabledChanged)
        } else {
            uiStateLiveData.value = UiState.Idle
        }
        cancelPendingJob()
    }

    fun onReceiversSaved(receivers: List<AdditionalReceiverModel>?) {
        val watcherIds = mutableListOf<String>()
        receivers?.forEach { receiver ->
            if (receiver.isEnabled) {
                watcherIds.add(receiver.userId)
            }
        }
        // List equality depends on order, so the same ids in a different order count as a change.
        // A null stored list never equals the collected list, so the setting is posted.
        if (watcherIds == currentSetting?.watcherUserIds) {
            uiStateLiveData.value = UiState.Idle
            return
        }
        // The analytics event fires only when the number of watchers grows.
        if (watcherIds.size > (currentSetting?.watcherUserIds?.size ?: 0)) {
            analyticsHandler.logEvent(AnalyticsEvent.app_alert_me_add_allowed_watcher)
        }

        val updatedSettings = SOSMsgMeSetting(
            enabled = currentSetting?.enabled ?: true,
            msgMeText = currentSetting?.msgMeText,
            allowedWatcherUserIds = watcherIds,
            mode = SOSTriggerMode.valueOf(
                currentSetting?.mode ?: SOSTriggerMode.ENABLE_2_BUTTON_CLICK_NO_SOUND.value),
            alertModeEnabled = currentSetting?.alertModeEnabled
        )
        // Goes straight to the repository instead of postSetting, so no device config is written,
        // nothing is sent over Bluetooth and isPosting stays unchanged.
        uiStateLiveData.value = UiState.Saving(true)
            viewModelScope.launch(dispatcherProvider.io) {
            val result = sosSettingsRepository.updateSosSetting(
                deviceId,
                updatedSettings,
                hasPendingChanges
            )
            if (result is ApiResult.Success) {
                withContext(dispatcherProvider.main) {
                    uiStateLiveData.value = UiState.Saving(false)
                    uiStateLiveData.value = UiState.Idle
                }
            } else {
                withContext(dispatcherProvider.main) {
                    uiStateLiveData.value = UiState.Saving(false)
                    uiStateLiveData.value = UiState.Idle
                    // The error appears 400 ms after Saving(false) and Idle. The job is stored so
                    // that cancelPendingJob can stop it; launch without a dispatcher runs on
                    // viewModelScope's main dispatcher.
                    setJob(viewModelScope.launch {
                        delay(400)
                        uiStateLiveData.value =
                            UiState.ErrorMessage(R.string.failed_loading_device_status)
                    })
                }
            }
            }
    }

    fun onEditMessage(existingMsg: String) {
        uiStateLiveData.value = UiState.EditMessage(existingMsg)
    }

    /**
     * Keeps the click count of the stored mode: both 2-click modes give Double_Click, and anything
     * else, null included, gives Triple_Click. Example: the stored mode is
     * ENABLE_2_BUTTON_CLICK_NO_SOUND and isOnlyButton is true, so the result is
     * ENABLE_2_BUTTON_CLICK.
     */
    fun onClickModeChanged(isOnlyButton: Boolean) {
        val currentMode = if (currentSetting?.mode == SOSTriggerMode.ENABLE_2_BUTTON_CLICK_NO_SOUND.value) {
            ClickMode.Double_Click
        } else if (currentSetting?.mode == SOSTriggerMode.ENABLE_2_BUTTON_CLICK.value) {
            ClickMode.Double_Click
        } else {
            ClickMode.Triple_Click
        }

        val deviceMode =
            when (currentMode) {
                ClickMode.Double_Click -> if (isOnlyButton) {
                    SOSTriggerMode.ENABLE_2_BUTTON_CLICK
                } else {
                    SOSTriggerMode.ENABLE_2_BUTTON_CLICK_NO_SOUND
                }

                ClickMode.Triple_Click -> if (isOnlyButton) {
                    SOSTriggerMode.ENABLE_3_BUTTON_CLICK
                } else {
                    SOSTriggerMode.ENABLE_3_BUTTON_CLICK_NO_SOUND
                }
            }

        // Choosing a mode always turns the setting on.
        val msgMeSetting = SOSMsgMeSetting(
            enabled = true,
            msgMeText = currentSetting?.msgMeText,
            allowedWatcherUserIds = currentSetting?.watcherUserIds,
            mode = deviceMode,
            alertModeEnabled = currentSetting?.alertModeEnabled
        )

        postSetting(msgMeSetting, false)
        analyticsHandler.logEventWithParams(
            AnalyticsEvent.app_alert_me_enable,
            object : HashMap<String, Any>() {
                init {
                    put("trigger_mode", deviceMode.value)
                }
            }
        )
    }

    fun onDismiss() {
        uiStateLiveData.value = UiState.Hide
    }

    /**
     * The same mapping as onClickModeChanged, but the click count is given; a true button picks
     * the mode without NO_SOUND.
     */
    fun onModeSelected(mode: ClickMode, button: Boolean) {
        val deviceMode = when (mode) {
            ClickMode.Double_Click -> if (button) {
                SOSTriggerMode.ENABLE_2_BUTTON_CLICK
            } else {
                SOSTriggerMode.ENABLE_2_BUTTON_CLICK_NO_SOUND
            }

            ClickMode.Triple_Click -> if (button) {
                SOSTriggerMode.ENABLE_3_BUTTON_CLICK
            } else {
                SOSTriggerMode.ENABLE_3_BUTTON_CLICK_NO_SOUND
            }
        }
        val msgMeSetting = SOSMsgMeSetting(
            enabled = true,
            msgMeText = currentSetting?.msgMeText,
            allowedWatcherUserIds = currentSetting?.watcherUserIds,
            mode = deviceMode,
            alertModeEnabled = currentSetting?.alertModeEnabled
        )
        postSetting(msgMeSetting, false)
        analyticsHandler.logEventWithParams(
            AnalyticsEvent.app_alert_me_enable,
            object : HashMap<String, Any>() {
                init {
                    put("trigger_mode", deviceMode.value)
                }
            }
        )
    }

    /**
     * Besides cancelling the delayed error, it clears the summary and every flag; with
     * isInitialized false, the next setting processed gets the warning check again.
     */
    fun cancelPendingJob() {
        pendingJob?.cancel()
        pendingJob = null
        eventLiveData.value = ViewEvent.SummaryText(null)
        isEnabledChanged = false
        hasPendingChanges = false
        isInitialized = false
        isPosting = false
    }

    /**
     * A text-only edit counts as unchanged in hasChanged, so emitUiState reuses showWarning, and
     * it is not pending unless an earlier post left hasPendingChanges set.
     */
    fun onMessageChanged(message: String) {
        val msgMeSetting =
            SOSMsgMeSetting(
                enabled = currentSetting?.enabled ?: true,
                msgMeText = message,
                allowedWatcherUserIds = currentSetting?.watcherUserIds,
                mode = SOSTriggerMode.valueOf(
                    currentSetting?.mode ?: SOSTriggerMode.ENABLE_2_BUTTON_CLICK_NO_SOUND.value),
                alertModeEnabled = currentSetting?.alertModeEnabled
            )
        postSetting(msgMeSetting, false)
        analyticsHandler.logEvent(AnalyticsEvent.app_alert_me_change_text)
    }

    /**
     * Replaces the reference without cancelling the previous job.
     */
    fun setJob(job: Job?) {
        pendingJob = job
    }

    /**
     * Only the flags are reset here; coroutines in viewModelScope are cancelled by the ViewModel
     * itself.
     */
    override fun onCleared() {
        super.onCleared()
        Logger.log("On cleared called")
        isEnabledChanged = false
        hasPendingChanges = false
        isInitialized = false
        isPosting = false
    }

    /**
     * Requires loadForDevice first; falls back to "Mirodor" when the device has no name.
     */
    fun getDefaultMessage(): String {
        val deviceName = trackingDeviceRepository.getDeviceById(deviceId)?.deviceName ?: "Mirodor"
        return resourceProvider.getString(R.string.default_msgme_message, deviceName)
    }

    // Defines View specific events
    sealed class ViewEvent {
        /**
         * A null summary means no receiver names are shown.
         */
        class SummaryText(val summary: String?) : ViewEvent()
        class CustomMessageText(val customMessage: String) : ViewEvent()
        class EnabledChanged(val enabled: Boolean) : ViewEvent()
        class ShowEnabled(val enabled: Boolean): ViewEvent()
        class ShowMessageRes(@param:StringRes val messageRes: Int): ViewEvent()
    }
    /**
     * Double_Click maps to the 2-button-click trigger modes and Triple_Click to the 3-button-click
     * ones, with sound or without.
     */
    enum class ClickMode{
        Double_Click,
        Triple_Click
    }
}
