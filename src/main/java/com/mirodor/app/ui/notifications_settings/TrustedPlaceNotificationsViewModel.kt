/*
 * Builds the rows for the notification settings screen: one header row for each owner of
 * registered Mirodor devices, followed by rows for that owner's devices and phones. In init, four
 * settings flows from the user settings and SOS repositories are combined. Each combined emission
 * caches the lists in fields and rebuilds the rows through loadOwnersAndNames, which reads those
 * cached lists, the device repository and the logged-in user. The result is published through
 * ownersAndNames. loadingState is set true at construction and false after each rebuild. The
 * delivery-method helpers decide for each owner whether its header offers email or SMS delivery
 * options.
 */
package com.mirodor.app.ui.notifications_settings

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import com.mirodor.app.backend.servermodels.SupplementalNotificationSettings
import app.datasource.SosSetting
import app.datasource.TrackingDevicesDataSource
import model.AccountRole
import devices.DeviceType
import dispatchers.DispatcherProvider
import app.config.model.DeviceConfigurationEntity
import app.config.model.NotificationSoundEntity
import app.config.model.SosMsgMeEntity
import app.config.model.SupplementalNotificationsEntity
import livedata.SingleLiveEvent
import featureflags.FeatureFlagHandler
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import logging.Logger
import app.auth.NotificationHelper
import remoteconfig.RemoteConfigKey
import app.repository.SosSettingsRepository
import app.repository.TrackingDeviceRepository
import app.repository.TrustedPlaceRepository
import app.repository.UserAccountRepository
import app.repository.UserSettingsRepository
import resources.ResourceProvider

class TrustedPlaceNotificationsViewModel(
    private val mTrackingDevicesDataSource: TrackingDevicesDataSource,
    private val trackingDevicesRepository: TrackingDeviceRepository,
    private val mUserAccountRepository: UserAccountRepository,
    private val mGalriVikRepository: TrustedPlaceRepository,
    private val sosMsgMeSettingsRepository: SosSettingsRepository,
    private val userSettingsRepository: UserSettingsRepository,
    private val userNotifHandler: NotificationHelper,
    private val resourceProvider: ResourceProvider,
    private val featureFlagHandler: FeatureFlagHandler,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    val loadingState = SingleLiveEvent<Boolean>()
    val messageEvent = SingleLiveEvent<String>()

    /**
     * These caches are filled by the combined flow in init. Each starts empty and is replaced as a
     * whole on every emission, so loadOwnersAndNames always sees the latest values from all four
     * flows.
     */
    private var messageMeSettings: List<SosMsgMeEntity> = mutableListOf()
    private var commuteAlerts: List<DeviceConfigurationEntity> = mutableListOf()
    private var deliveryMethods: List<SupplementalNotificationsEntity> = mutableListOf()

    private var notificationSounds: List<NotificationSoundEntity> = mutableListOf()

    /**
     * Falls back to the literal "Default" when the helper returns no title for the device's
     * channel.
     */
    private fun resolveNotificationSoundName(deviceId: String): String {
        return userNotifHandler.getChannelSoundTitle(
            deviceId
        ) ?: "Default"
    }

    /**
     * Arguments are passed by position in the order email enabled, SMS enabled, email allowed, SMS
     * allowed. Each flag is true if any one of the owner's devices qualifies.
     */
    private fun buildSupplementalSettings(userId: String) = SupplementalNotificationSettings(
        isDeliveryMethodEnabled(userId, true),
        isDeliveryMethodEnabled(userId, false),
        hasSupplementalFeatureEnabled(userId, true),
        hasSupplementalFeatureEnabled(userId, false)
    )

    /**
     * True when some distinct device of the owner has an entry in deliveryMethods and its
     * supplemental notifications feature allows email (isEmail) or SMS. Example: an owner has
     * devices A and B, and there is an entry only for B. If B's feature has smsAllowed true and
     * emailAllowed null, the result is true for SMS and false for email.
     */
    private fun hasSupplementalFeatureEnabled(ownerId: String, isEmail: Boolean) =
        trackingDevicesRepository.getDevices()
            .filter { it.ownerId == ownerId }
            .map { it.deviceId }
            .distinct()
            .any { deviceId ->
                deliveryMethods.any { feature ->
                    val deviceFeature = trackingDevicesRepository.getFeature(
                        deviceId,
                        TrackingDeviceEntity.FeatureType.SUPPLEMENTAL_NOTIFICATIONS
                    )
                    // The == true check makes a missing feature (null) count as not allowed.
                    feature.deviceId == deviceId
                            && (if (isEmail) {
                        deviceFeature?.emailAllowed
                    } else {
                        deviceFeature?.smsAllowed
                    } == true)
                }
            }

    /**
     * True when any of the owner's devices has a deliveryMethods entry with the chosen channel
     * enabled. With no cached entries, or an owner with no devices, the result is false.
     */
    private fun isDeliveryMethodEnabled(ownerId: String, isEmail: Boolean) =
        trackingDevicesRepository.getDevices()
            .filter { it.ownerId == ownerId }
            .map { it.deviceId }
            .distinct()
            .any { deviceId ->
                deliveryMethods.any { settings ->
                    settings.deviceId == deviceId
                            && if (isEmail) settings.emailEnabled else settings.smsEnabled
                }
            }

    /**
     * Only the allowed flags matter here. An owner whose email and SMS are both disallowed gets no
     * delivery-method options on the header, whatever is enabled.
     */
    private fun isNotificationAllowed(userId: String): Boolean {
        val settings = buildSupplementalSettings(userId)
        return settings.emailAllowed == true || settings.smsAllowed == true
    }

    /**
     * Written only by loadOwnersAndNames. The screen observes the read-only ownersAndNames view.
     */
    private val mutableOwnersAndNames = MutableLiveData<List<OwnerAndDeviceNames>>()
    val ownersAndNames: LiveData<List<OwnerAndDeviceNames>> = mutableOwnersAndNames

    init {
        // Rebuild the list whenever any of the notification settings sources changes
        viewModelScope.launch(dispatcherProvider.io()) {
            // combine emits only after each of the four flows has emitted once, and then again on
            // any change, passing the latest value of every flow. launchIn starts collection as
            // its own coroutine in viewModelScope, so the io launch only sets it up, and
            // collection ends when the ViewModel is cleared.
            combine(
                userSettingsRepository.getSettingsList(),
                userSettingsRepository.getLatestConfigs(),
                sosMsgMeSettingsRepository.getSosSettings(),
                userSettingsRepository.fetchSettings()
            ) { deliveryMethods, configs, messageMeSettings, commuteAlerts ->
                this@TrustedPlaceNotificationsViewModel.deliveryMethods = deliveryMethods
                this@TrustedPlaceNotificationsViewModel.notificationSounds = configs
                this@TrustedPlaceNotificationsViewModel.commuteAlerts = commuteAlerts
                this@TrustedPlaceNotificationsViewModel.messageMeSettings = messageMeSettings

                Logger.d("Updating list")
                loadOwnersAndNames()
            }.launchIn(viewModelScope)
        }

        // Cleared by loadOwnersAndNames once the first combined emission has produced a list.
        loadingState.setValue(true)

        userSettingsRepository.setSyncEnabled(false)

        mGalriVikRepository.invalidatePlaces()

        // Runs once per ViewModel. Only registered Mirodor devices with an ADMIN role and the SOS
        // feature lose their config.
        trackingDevicesRepository.getDevices()
            .filter {
                // hasFeature is checked last, so only devices that pass the cheaper field checks
                // query it.
                it.registered
                        && it.deviceType == DeviceType.MIRODOR
                        && it.accountRole == AccountRole.ADMIN
                        && trackingDevicesRepository.hasFeature(
                    it.deviceId,
                    TrackingDeviceEntity.FeatureType.SOS
                )
            }
            .forEach {
                userSettingsRepository.deleteConfig(it.deviceId)
            }
    }

    /**
     * Rebuilds the whole row list from scratch on each call. It reads the cached fields, so a call
     * made before the first combined emission builds rows with empty settings.
     */
    fun loadOwnersAndNames() {
        val devices = trackingDevicesRepository.getDevices()
        // Owner pairs come only from registered Mirodor devices that have an owner. The HashSet
        // removes duplicate (id, name) pairs, so devices D1 and D2 of owner u1 named Ann, plus D3
        // of u2 named Bob, yield [(u1, Ann), (u2, Bob)]. The same id with two different names
        // stays as two pairs.
        val ownersAndNames = devices
            .filter {
                it.registered && it.ownerId != null
                        && it.deviceType == DeviceType.MIRODOR
            }
            .mapTo(HashSet()) {
                it.ownerId to it.ownerName
            }
            .toList()
            .sortedWith(OwnerNameComparator())
            .toMutableList()

        // The logged-in user is listed first
        ownersAndNames.indexOfFirst { (id, _) ->
            id == mUserAccountRepository.getUser()?.userId
        }.takeIf { it != -1 }?.let {
            // Moves the match to the front, so [(u2, Ann), (u1, Bob)] with logged-in user u1
            // becomes [(u1, Bob), (u2, Ann)]. With no user or no match, the name order is kept.
            val item = ownersAndNames[it]
            ownersAndNames.removeAt(it)
            ownersAndNames.add(0, item)
        }

        val stateList: MutableList<OwnerAndDeviceNames> = mutableListOf()
        // Rows are emitted owner by owner: a header row followed by that owner's device rows, so
        // devices are grouped under owners rather than sorted across the whole list.
        for (ownerAndNames in ownersAndNames) {
            // In the header row, id is the owner id, and stableId is derived from that id's hash,
            // so the header keeps the same identity across rebuilds.
            stateList.add(
                OwnerAndDeviceNames(
                    true,
                    ownerAndNames.first,
                    ownerAndNames.second,
                    avatarUrl = null,
                    isAdmin = mUserAccountRepository.getUser()?.userId
                            == ownerAndNames.first,
                    messageMe = null,
                    showSyncMessage = false,
                    showDeliveryMethods = ownerAndNames.first != null
                            && isNotificationAllowed(ownerAndNames.first!!),
                    notificationSound = null,
                    stableId = ownerAndNames.first.hashCode().toLong(),
                    showMessageMe = false,
                    showCommuteAlerts = false
                )
            )

            // && binds tighter than ||, so phones are included even when unregistered, while
            // Mirodor devices must be registered. Both kinds must belong to this owner.
            devices
                .filter {
                    (it.registered && it.deviceType == DeviceType.MIRODOR
                            || it.deviceType == DeviceType.PHONE)
                            && it.ownerId == ownerAndNames.first
                }
                .forEach { device ->
                    val isLoggedInUser =
                        mUserAccountRepository.getUser()?.userId == ownerAndNames.first
                    // The SOS option needs both the SOS setting enabled for the device and the SOS
                    // feature present.
                    val hasSos = (mTrackingDevicesDataSource.isSettingEnabled(
                        device.deviceId,
                        SosSetting.SOS
                    )
                            && trackingDevicesRepository.hasFeature(
                        device.deviceId,
                        TrackingDeviceEntity.FeatureType.SOS
                    ))
                    // Commute alerts need tracking active on the device and the DeveloperOptions
                    // remote flag enabled.
                    val showCommuteAlerts = (mTrackingDevicesDataSource.isSettingEnabled(
                        device.deviceId,
                        SosSetting.TRACKING_ACTIVE
                    ) && featureFlagHandler.isEnabled(RemoteConfigKey.DeveloperOptions))

                    // Message-me and commute-alert settings are looked up only for the logged-in
                    // user's non-phone devices, taking the first cached entry for the device id.
                    // For all other devices they are null.
                    val messageMeSettings =
                        if (isLoggedInUser && device.deviceType != DeviceType.PHONE) {
                            messageMeSettings.firstOrNull { config -> config.deviceId == device.deviceId }
                        } else {
                            null
                        }

                    val commuteAlerts =
                        if (isLoggedInUser && device.deviceType != DeviceType.PHONE) this@TrustedPlaceNotificationsViewModel.commuteAlerts.firstOrNull { config -> config.deviceId == device.deviceId }
                        else null

                    // The user's own phone is not listed
                    val isOwnPhone = device.ownerId == ownerAndNames.first
                            && device.deviceType == DeviceType.PHONE
                            && device.accountRole == AccountRole.SELF
                    // Only non-phone devices and phones that are not the user's own SELF phone get
                    // a row.
                    if (!isOwnPhone) {
                        // In a device row, header is false and id is the device id.
                        // showSyncMessage is true only when a commute-alert config exists with
                        // changesPending true. Phones never show message-me or commute-alert
                        // options.
                        val item = OwnerAndDeviceNames(
                            false,
                            device.deviceId,
                            if (isOwnPhone) "Your Phone" else device.deviceName,
                            device.avatarUrl,
                            isLoggedInUser,
                            messageMeSettings,
                            commuteAlerts?.changesPending == true,
                            showDeliveryMethods = false,
                            notificationSound = resolveNotificationSoundName(device.deviceId),
                            stableId = device.deviceId.hashCode().toLong(),
                            showMessageMe = if (device.deviceType == DeviceType.PHONE) false else hasSos,
                            showCommuteAlerts = if (device.deviceType == DeviceType.PHONE) false else showCommuteAlerts
                        )
                        if (!isOwnPhone) {
                            stateList.add(item)
                        } else {
                            stateList.add(1, item)
                        }
                    }
                }
        }
        // postValue hands the list to the main thread asynchronously, so observers receive it
        // after this method returns.
        viewModelScope.launch(dispatcherProvider.main()) {
            mutableOwnersAndNames.postValue(stateList)
        }
        loadingState.postValue(false)
    }

    @Keep
    data class OwnerAndDeviceNames(
        val header: Boolean,
        val id: String?,
        val name: String?,
        val avatarUrl: String?,
        val isAdmin: Boolean,
        val messageMe: SosMsgMeEntity?,
        val showSyncMessage: Boolean,
        val showDeliveryMethods: Boolean,
        val notificationSound: String?,
        val stableId: Long,
        val showMessageMe: Boolean,
        val showCommuteAlerts: Boolean,
    )

}
