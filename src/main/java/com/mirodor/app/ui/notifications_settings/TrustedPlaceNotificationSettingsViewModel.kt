/*
 * Holds the notification settings screen for one tracked device's trusted places, and initialize
 * must run first because it sets the lateinit device id and place type that later calls read.
 * After initialize, every distinct emission from the places flow rebuilds a list of
 * NotificationsByDeviceIdModel rows for that device from a fresh snapshot. The UI edits the
 * mutable user-change fields in those rows and passes the list back to onNotificationsLoaded. Only
 * changed rows are sent to the server, and the places are then refreshed. All results reach the UI
 * through read-only LiveData backed by private MutableLiveData.
 */
package com.mirodor.app.ui.notifications_settings

import model.AccountRole
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.NotificationHelper
import com.mirodor.app.R
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import com.mirodor.app.backend.servermodels.EditTrustedPlaceNotificationSettingsRequest
import app.config.model.NotificationSoundEntity
import dispatchers.DispatcherProvider
import featureflags.FeatureFlagHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import app.repository.TrackingDeviceRepository
import app.repository.TrustedPlaceRepository
import app.repository.UserSettingsRepository
import resources.ResourceProvider
import retrofit2.HttpException

class TrustedPlaceNotificationSettingsViewModel(
    private val trackingDeviceRepository: TrackingDeviceRepository,
    private val userNotifHandler: NotificationHelper,
    private val galriVikRepository: TrustedPlaceRepository,
    private val resourceProvider: ResourceProvider,
    private val userSettingsRepository: UserSettingsRepository,
    private val featureFlagHandler: FeatureFlagHandler,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * Reading this or placeType before initialize has run throws
     * UninitializedPropertyAccessException, and that includes calls to updateTitle.
     */
    private lateinit var deviceId: String
    private lateinit var placeType: TrustedPlaceEntity.PlaceType
    /**
     * Replaced with each emission of the latest configs, just before the title is recomputed.
     */
    private var settingsItems: List<NotificationSoundEntity> = ArrayList()

    private val _loading: MutableLiveData<Boolean> = MutableLiveData()
    val loading: LiveData<Boolean> = _loading

    private val _notifications: MutableLiveData<List<NotificationsByDeviceIdModel>> =
        MutableLiveData()
    val notifications: LiveData<List<NotificationsByDeviceIdModel>> = _notifications

    private val _deviceName: MutableLiveData<String> = MutableLiveData()
    val deviceName: LiveData<String> = _deviceName

    private val _title: MutableLiveData<String> = MutableLiveData()
    val title: LiveData<String> = _title

    private val _header: MutableLiveData<String> = MutableLiveData()
    val header: LiveData<String> = _header

    private val _empty: MutableLiveData<Boolean> = MutableLiveData()
    val empty: LiveData<Boolean> = _empty

    private val _isWatcher = MutableLiveData<Boolean>()
    val isWatcher: LiveData<Boolean> = _isWatcher

    private val _saveSuccess: MutableLiveData<Boolean> = MutableLiveData()
    val saveSuccess: LiveData<Boolean> = _saveSuccess

    private val _description: MutableLiveData<String> = MutableLiveData()
    val description: LiveData<String> = _description

    /**
     * A null list means there is nothing to save, so success is reported at once and no request is
     * made.
     */
    fun onNotificationsLoaded(updatedNotifications: List<NotificationsByDeviceIdModel>?) {
        _loading.value = true
        // Check settings have actually been changed
        updatedNotifications?.let {
            checkSettingsChangeAndUpdate(it)
        } ?: kotlin.run {
            _loading.value = false
            _saveSuccess.value = true
        }
    }

    private fun checkSettingsChangeAndUpdate(updatedNotifications: List<NotificationsByDeviceIdModel>) {
        _loading.value = true

        // A row counts as changed when either user toggle differs from the value it was loaded
        // with. For example, enter=true with enterUserChange=false is changed.
        val changedSettings = updatedNotifications.filter {
            it.leave != it.leaveUserChange || it.enter != it.enterUserChange
        }

        if (changedSettings.isEmpty()) {
            // No settings have been changed - return early
            _loading.value = false
            _saveSuccess.value = true
            return
        }

        // This runs on the io dispatcher, so results go out with postValue. Only HttpException is
        // caught here.
        viewModelScope.launch(dispatcherProvider.io) {
            try {
                val settings = changedSettings.map {
                    val changes = mutableListOf<String>()

                    // Each request carries the full wanted set of events for that place, not just
                    // the difference. leaveUserChange=true with enterUserChange=false sends
                    // ["LEAVE"], and both false sends an empty list.
                    if (it.leaveUserChange) {
                        changes.add("LEAVE")
                    }
                    if (it.enterUserChange) {
                        changes.add("ARRIVE")
                    }
                    EditTrustedPlaceNotificationSettingsRequest(
                        it.tzId,
                        it.deviceId,
                        changes
                    )
                }

                // Requests go out one at a time. If one throws, the updates already made stay
                // applied, the rest are skipped, and saveSuccess is posted false.
                settings.forEach {
                    galriVikRepository.updateNotificationSettings(it)
                }

                // The refresh lets the observed places flow emit, and that triggers
                // loadNotifications to rebuild the rows from server state.
                galriVikRepository.refreshPlaces()

                _loading.postValue(false)
                _saveSuccess.postValue(true)
            } catch (error: HttpException) {
                _loading.postValue(false)
                _saveSuccess.postValue(false)
            }
        }
    }

    fun initialize(
        deviceId: String,
        placeType: TrustedPlaceEntity.PlaceType
    ) {
        this.deviceId = deviceId
        this.placeType = placeType

        val device: TrackingDeviceEntity? = trackingDeviceRepository.getDeviceById(deviceId)
        // The !! throws NullPointerException when no device matches the id or its name is null.
        _deviceName.value = device?.deviceName!!
        // This is true exactly when the role is WATCHER, because the second condition follows from
        // the first.
        _isWatcher.value = (device.accountRole == AccountRole.WATCHER) &&
                (device.accountRole != AccountRole.SELF)
        _empty.value = false
        _header.value = resourceProvider.getString(
            R.string.trustedplace_notifications_subtitle, device.deviceName ?: "Trackly"
        )

        viewModelScope.launch(dispatcherProvider.io) {
            // distinctUntilChanged skips repeated equal emissions. Each remaining emission
            // triggers a full reload from getPlacesSnapshot, and the emitted value itself is not
            // used.
            galriVikRepository.observePlaces().distinctUntilChanged().collect {
                loadNotifications()
            }
        }

        // The flow is collected in viewModelScope on its default dispatcher, which is why
        // updateTitle sets .value directly rather than posting.
        userSettingsRepository.getLatestConfigs().onEach { items ->
            settingsItems = items
            updateTitle()
        }.launchIn(viewModelScope)
    }

    /**
     * The device is looked up again by id. If the lookup returns null, a null id goes to the
     * notification helper, and "Default" is shown whenever the helper returns no sound title.
     */
    fun updateTitle() {
        val trackingDevice = trackingDeviceRepository.getDeviceById(deviceId)
        _title.value = resourceProvider.getString(
            R.string.galrivik_alerts_title,
            resolveDeviceName(trackingDevice?.deviceId)
        )
    }

    private fun resolveDeviceName(deviceId: String?): String =
        userNotifHandler.getChannelSoundTitle(deviceId) ?: "Default"

    /**
     * Each call starts its own coroutine, so two reloads that overlap can post their lists in
     * either order.
     */
    private fun loadNotifications() {
        _loading.postValue(true)
        viewModelScope.launch(dispatcherProvider.io) {
            val list: MutableList<NotificationsByDeviceIdModel> = ArrayList()
            galriVikRepository.getPlacesSnapshot()
                .filter {
                    // HOME and OTHER form one group, and ALERT_ZONE stands alone. For example,
                    // placeType OTHER lists both HOME and OTHER places.
                    when (placeType) {
                        TrustedPlaceEntity.PlaceType.OTHER, TrustedPlaceEntity.PlaceType.HOME ->
                            it.trustedPlace.type == TrustedPlaceEntity.PlaceType.HOME || it.trustedPlace.type == TrustedPlaceEntity.PlaceType.OTHER
                        TrustedPlaceEntity.PlaceType.ALERT_ZONE ->
                            it.trustedPlace.type == TrustedPlaceEntity.PlaceType.ALERT_ZONE
                    }
                }
                .forEach {
                    // Each associated entry that matches the device id adds one row for its place.
                    it.associatedDevices.forEach { entity ->
                        if (entity.deviceId == deviceId) {
                            val enter = entity.notificationSettings.contains("ARRIVE")
                            val leave = entity.notificationSettings.contains("LEAVE")
                            // The loaded values and the user-change values start out equal, so a
                            // freshly loaded list contains no changed rows.
                            list.add(
                                NotificationsByDeviceIdModel(
                                    it.trustedPlace.name,
                                    it.trustedPlace.trustedPlaceId,
                                    entity.deviceId,
                                    enter,
                                    leave,
                                    enter,
                                    leave,
                                    arriveModified = false,
                                    leaveModified = false
                                )
                            )
                        }
                    }
                }
            _notifications.postValue(list)
            _loading.postValue(false)
            // This is true when the device is not associated with any place in the selected group.
            _empty.postValue(list.isEmpty())
        }
    }

    @Keep
    data class NotificationsByDeviceIdModel(
        val tpName: String,
        val tzId: Long,
        val deviceId: String,
        val enter: Boolean,
        val leave: Boolean,
        var enterUserChange: Boolean,
        var leaveUserChange: Boolean,
        var arriveModified: Boolean,
        var leaveModified: Boolean
    )
}
