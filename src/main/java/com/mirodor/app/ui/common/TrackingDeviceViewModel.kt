/*
 * Carries one tracker's identity, location, battery, connection and alert state for the dashboard
 * and turns it into a single DeviceStatusInfo through buildDisplayState. Constructor values
 * describe the device. The body flags, such as refreshing, updating, resetting and locating, and
 * resources are assigned afterwards. They must be set before buildDisplayState runs, because it
 * reads resources before picking a branch. buildDisplayState walks an ordered chain of branches
 * and returns the first one that matches. equals and hashCode cover the constructor values and
 * most body properties, but not accuracy, isNearby or the flags from isConnected to isSyncing.
 */
package com.mirodor.app.ui.common

import app.alertmanager.AlertManager
import android.text.TextUtils
import com.mirodor.app.R
import com.mirodor.app.model.data.DeviceLocationData
import com.mirodor.app.ui.dashboard.DashboardInfoLabel
import com.mirodor.app.ui.dashboard.ThemeStyle
import devices.DeviceType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.settings.AppPreferences
import app.settings.LocationFormatter
import state.RunState
import resources.ResourceProvider

/**
 * Holds one device's dashboard state, which buildDisplayState turns into a DeviceStatusInfo. Only
 * online, internetReachable, locationDetail and deviceInfo can change among the constructor values.
 * The body properties are set after construction.
 */
class TrackingDeviceViewModel(
    val deviceSource: DeviceType?,
    val displayName: String?,
    val model: String?,
    val deviceId: String?,
    val nickname: String?,
    private val address: String,
    val batteryLevel: Int,
    private val lastSeenMillis: Long,
    val named: Boolean,
    val deviceName: String?,
    val deviceNote: String?,
    val unavailable: Boolean,
    val stale: Boolean,
    val latitude: Double,
    val longitude: Double,
    val userName: String,
    val locationName: String?,
    val locationStatus: DeviceLocationData.UpdateStatus.UpdateState?,
    private var locationDetail: DeviceLocationData.UpdateStatus.ErrorType?,
    val statusMessage: String?,
    private val moving: Boolean,
    var online: Boolean,
    var internetReachable: Boolean,
    val oobeStatus: AppPreferences.Companion.OobeState,
    val mode: Int,
    private val warning: Boolean,
    val showEmergencyButton: Boolean,
    val isEmergencyMode: Boolean,
    val isWifiFenced: Boolean,
    var deviceInfo: DashboardInfoLabel?,
    val ringProgress: StateFlow<Pair<Float, Int>>?,
    val lightProgress: StateFlow<Pair<Float, Int>>?,
    private val alertEnabled: Boolean,
    private val bannerReason: BannerReason?,
    val ringStatus: AlertManager.AlertState,
    val lightStatus: AlertManager.AlertState,
    val ringAvailable: Boolean,
    private val lightAvailable: Boolean,
    val deviceType: DeviceModel
) {
    /**
     * buildDisplayState does not read this. It only takes part in equals and hashCode.
     */
    var progress: Float = 0f
    /** Radius in meters of the reported position's accuracy; the dashboard sets it after construction. */
    var accuracy: Float = 0f
    /** True while the phone is close to the tracker. */
    var isNearby = false
    /**
     * Read only inside the refreshing branch of buildDisplayState. There it picks the non-Bare
     * no-internet and reserve variants, and it leads to WithYouStatus or WithYouDarwinStatus once
     * the internet and battery checks pass.
     */
    var locating = false
    /**
     * When true, most branches of buildDisplayState skip their internet and battery checks and
     * return that branch's alert status. It is the only flag that does this in the Stationary
     * branch.
     */
    var updating = false
    /**
     * When true, buildDisplayState returns from the refreshing branch. No later branch is
     * considered, whatever deviceName, named, locationStatus or moving hold.
     */
    var refreshing = false
    /**
     * Acts like updating in buildDisplayState, except in the Stationary branch, which does not
     * check it.
     */
    var resetting = false
    /**
     * buildDisplayState never reads this property. The locals named dismissed inside it are
     * separate values computed from bannerReason.
     */
    var dismissed = false
    /**
     * Each instance starts with its own new flow. Equality therefore depends on which flow object
     * is assigned, since equals compares this field directly.
     */
    var speedHistory: Flow<Double> = MutableSharedFlow()
    var timeHistory: Flow<Long>? = null
    var ready = false
    var paused = false
    /**
     * Starts as Stopped. It is compared in equals but not read by buildDisplayState.
     */
    var playbackState: RunState = RunState.Stopped
    var brightness: StateFlow<Float> = MutableStateFlow(0f)
    /**
     * Must be non-null before buildDisplayState is called. That method dereferences it with !!
     * while building its texts, before any branch, so a null here throws a NullPointerException
     * even for branches that never show those texts.
     */
    var resources: ResourceProvider? = null

    /** Bluetooth state of the tracker, copied from the Bluetooth manager by the dashboard. */
    var isConnected = false
    /**
     * Like isConnected above, this flag and the ones below it are read neither by
     * buildDisplayState nor by equals and hashCode. Changing them never makes two instances
     * unequal.
     */
    var isMobileFenceOn = false
    var isVirtualLeashOn = false
    var isLeashAlarming = false
    var isConnecting = false
    var isBonded = false
    var isInRange = false
    var isWithYou = false
    var isFollowMeOn = false
    var isSyncing = false

    /** Placeholder entry for a device that is not registered yet. */
    constructor(isFollowing: Boolean) : this(
        deviceSource = null,
        displayName = "Unregistered",
        model = null,
        deviceId = null,
        nickname = null,
        address = "",
        batteryLevel = -1,
        lastSeenMillis = 0L,
        named = false,
        deviceName = null,
        deviceNote = null,
        unavailable = false,
        stale = false,
        latitude = 0.0,
        longitude = 0.0,
        userName = "",
        locationName = null,
        locationStatus = null,
        locationDetail = null,
        statusMessage = null,
        moving = false,
        online = isFollowing,
        internetReachable = false,
        oobeStatus = AppPreferences.Companion.OobeState.None,
        mode = 1,
        warning = false,
        showEmergencyButton = false,
        isEmergencyMode = false,
        isWifiFenced = false,
        deviceInfo = null,
        ringProgress = null,
        lightProgress = null,
        alertEnabled = false,
        bannerReason = null,
        ringStatus = AlertManager.AlertState.Disabled(0L),
        lightStatus = AlertManager.AlertState.Disabled(0L),
        ringAvailable = false,
        lightAvailable = false,
        deviceType = DeviceModel.OTHER
    ) {
        this.online = isFollowing
    }

    /**
     * Changes the banner or alert flag in buildDisplayState. OUTDATED_FIRMWARE only changes the
     * banner text in the refreshing branch. FEATURE_FLAG_DISABLED turns off the alert flag passed
     * to most non-refreshing statuses. A null reason leaves both at their defaults.
     */
    enum class BannerReason {
        OUTDATED_FIRMWARE,
        FEATURE_FLAG_DISABLED
    }

    /**
     * Two instances are equal only when every constructor value and the body properties from
     * progress to resources match, except accuracy and isNearby. The flags from isConnected down
     * are ignored too. The javaClass test rejects null and any other type before the cast.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TrackingDeviceViewModel
        if (deviceSource != other.deviceSource) return false
        if (displayName != other.displayName) return false
        if (model != other.model) return false
        if (deviceId != other.deviceId) return false
        if (nickname != other.nickname) return false
        if (address != other.address) return false
        if (batteryLevel != other.batteryLevel) return false
        if (lastSeenMillis != other.lastSeenMillis) return false
        if (named != other.named) return false
        if (deviceName != other.deviceName) return false
        if (deviceNote != other.deviceNote) return false
        if (unavailable != other.unavailable) return false
        if (stale != other.stale) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (userName != other.userName) return false
        if (locationName != other.locationName) return false
        if (locationStatus != other.locationStatus) return false
        if (locationDetail != other.locationDetail) return false
        if (statusMessage != other.statusMessage) return false
        if (moving != other.moving) return false
        if (online != other.online) return false
        if (internetReachable != other.internetReachable) return false
        if (oobeStatus != other.oobeStatus) return false
        if (mode != other.mode) return false
        if (warning != other.warning) return false
        if (showEmergencyButton != other.showEmergencyButton) return false
        if (isEmergencyMode != other.isEmergencyMode) return false
        if (isWifiFenced != other.isWifiFenced) return false
        if (deviceInfo != other.deviceInfo) return false
        if (ringProgress != other.ringProgress) return false
        if (lightProgress != other.lightProgress) return false
        if (alertEnabled != other.alertEnabled) return false
        if (bannerReason != other.bannerReason) return false
        if (ringStatus != other.ringStatus) return false
        if (lightStatus != other.lightStatus) return false
        if (ringAvailable != other.ringAvailable) return false
        if (lightAvailable != other.lightAvailable) return false
        if (deviceType != other.deviceType) return false
        if (progress != other.progress) return false
        if (locating != other.locating) return false
        if (updating != other.updating) return false
        if (refreshing != other.refreshing) return false
        if (resetting != other.resetting) return false
        if (dismissed != other.dismissed) return false
        if (speedHistory != other.speedHistory) return false
        if (timeHistory != other.timeHistory) return false
        if (ready != other.ready) return false
        if (paused != other.paused) return false
        if (playbackState != other.playbackState) return false
        if (brightness != other.brightness) return false
        if (resources != other.resources) return false
        return true
    }

    /**
     * Folds the same fields that equals compares, in the same order. Each step multiplies the
     * running value by 31 and adds the next field's hash. A null contributes 0, and the Int fields
     * batteryLevel and mode are added directly. For example, with only the fields 3 and 5 the
     * result would be 31 * 3 + 5 = 98. Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = deviceSource?.hashCode() ?: 0
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (model?.hashCode() ?: 0)
        result = 31 * result + (deviceId?.hashCode() ?: 0)
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + address.hashCode()
        result = 31 * result + batteryLevel
        result = 31 * result + lastSeenMillis.hashCode()
        result = 31 * result + named.hashCode()
        result = 31 * result + (deviceName?.hashCode() ?: 0)
        result = 31 * result + (deviceNote?.hashCode() ?: 0)
        result = 31 * result + unavailable.hashCode()
        result = 31 * result + stale.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + userName.hashCode()
        result = 31 * result + (locationName?.hashCode() ?: 0)
        result = 31 * result + (locationStatus?.hashCode() ?: 0)
        result = 31 * result + (locationDetail?.hashCode() ?: 0)
        result = 31 * result + (statusMessage?.hashCode() ?: 0)
        result = 31 * result + moving.hashCode()
        result = 31 * result + online.hashCode()
        result = 31 * result + internetReachable.hashCode()
        result = 31 * result + oobeStatus.hashCode()
        result = 31 * result + mode
        result = 31 * result + warning.hashCode()
        result = 31 * result + showEmergencyButton.hashCode()
        result = 31 * result + isEmergencyMode.hashCode()
        result = 31 * result + isWifiFenced.hashCode()
        result = 31 * result + (deviceInfo?.hashCode() ?: 0)
        result = 31 * result + (ringProgress?.hashCode() ?: 0)
        result = 31 * result + (lightProgress?.hashCode() ?: 0)
        result = 31 * result + alertEnabled.hashCode()
        result = 31 * result + (bannerReason?.hashCode() ?: 0)
        result = 31 * result + ringStatus.hashCode()
        result = 31 * result + lightStatus.hashCode()
        result = 31 * result + ringAvailable.hashCode()
        result = 31 * result + lightAvailable.hashCode()
        result = 31 * result + deviceType.hashCode()
        result = 31 * result + progress.hashCode()
        result = 31 * result + locating.hashCode()
        result = 31 * result + updating.hashCode()
        result = 31 * result + refreshing.hashCode()
        result = 31 * result + resetting.hashCode()
        result = 31 * result + dismissed.hashCode()
        result = 31 * result + speedHistory.hashCode()
        result = 31 * result + (timeHistory?.hashCode() ?: 0)
        result = 31 * result + ready.hashCode()
        result = 31 * result + paused.hashCode()
        result = 31 * result + playbackState.hashCode()
        result = 31 * result + brightness.hashCode()
        result = 31 * result + (resources?.hashCode() ?: 0)
        return result
    }

    /** Picks the status to show for this device from its mode, connection and location state. */
    fun buildDisplayState(): DeviceStatusInfo {
        // Built once and shared by every branch outside refreshing. The refreshing branch shows
        // connectingText in its place.
        val updateText = LocationFormatter.instance.getLastUpdateText(lastSeenMillis, true, named)
        // An empty address gives an empty label rather than a bare "Near ". For example, an
        // address of "Main St" gives "Near Main St" here and "Last known near Main St" on the next
        // line.
        val nearText: String = if (address.isEmpty()) "" else "Near $address"
        val lastKnownNearText: String = if (address.isEmpty()) "" else "Last known near $address"
        // These strings are fetched whether or not the chosen branch uses them. This is why
        // resources must be set before any call.
        val reserveText: String = resources!!.getString(R.string.status_primary_updating_soon)
        val errorText: String = resources!!.getString(R.string.status_primary_tracker_details_unavailable)
        val noInternetText: String = resources!!.getString(R.string.status_primary_no_internet)
        // Both the overheat text and the orange secondary colour depend on warning alone. When
        // warning is false, statusColor stays the normal text colour and overheatText is empty.
        val overheatText: String = if (warning) resources!!.getString(R.string.status_secondary_make_sure_device_cooling) else ""
        val statusColor: Int = if (warning) R.color.dark_orange else R.color.mirodor_text_color
        val connectingText: String = resources!!.getString(R.string.status_secondary_connecting)
        // Empty unless the device is named and has a non-null nickname. Only the refreshing branch
        // uses it, as its primary label.
        val customName: String = if (named && nickname != null) resources!!.getFormattedString(R.string.owned_device_title, nickname) else ""
        // False only when mode is 1, which is the value the unregistered placeholder uses. Every
        // other mode shows the ring control.
        val showRing: Boolean = mode != 1
        // The ring or light counts as enabled only when its state is Activated and it is
        // available. The moving branch, the connecting base status and the connecting alert status
        // pass the raw ringAvailable and lightAvailable instead.
        val ringEnabled: Boolean = ringStatus is AlertManager.AlertState.Activated && ringAvailable
        val lightEnabled: Boolean = lightStatus is AlertManager.AlertState.Activated && lightAvailable

        // Branch order sets priority. Refreshing comes first, then a non-empty deviceName on an
        // available device, then named, then a Stationary location, then moving, then the generic
        // connecting states. Inside refreshing, batteryLevel 0 and the location status are
        // never consulted.
        if (refreshing) {
            // Only OUTDATED_FIRMWARE switches to the banner text without firmware. A null reason
            // or FEATURE_FLAG_DISABLED keeps the normal with-you banner.
            val bannerText: Int = if (bannerReason == BannerReason.OUTDATED_FIRMWARE) R.string.with_you_banner_without_firmware else R.string.with_you_banner
            // In every branch, updating or resetting skips the checks below and yields that
            // branch's alert status. Otherwise a false internetReachable gives the no-internet
            // status, and it is checked before batteryLevel.
            if (!updating && !resetting) {
                if (!internetReachable) {
                    // Without locating the Bare variant is used. Both variants share the same
                    // labels, colours, alert flag and banner.
                    return if (!locating) {
                        DeviceStatusInfo.WithYouNoInternetBareStatus(
                            deviceType, showRing, connectingText, customName, noInternetText,
                            R.color.happy_blue, R.color.dark_orange, alertEnabled, bannerText
                        )
                    } else {
                        DeviceStatusInfo.WithYouNoInternetStatus(
                            deviceType, showRing, connectingText, customName, noInternetText,
                            R.color.happy_blue, R.color.dark_orange, alertEnabled, bannerText
                        )
                    }
                }
                // The range is inclusive, so levels 1 through 5 match. Level 0, and the -1 used by
                // the placeholder, fall through. The reserve statuses always pass false for the
                // alert flag and carry no banner.
                if (batteryLevel in 1..5) {
                    return if (!locating) {
                        DeviceStatusInfo.WithYouReserveBareStatus(
                            deviceType, showRing, connectingText, customName, reserveText,
                            R.color.happy_blue, R.color.light_orange, false
                        )
                    } else {
                        DeviceStatusInfo.WithYouReserveStatus(
                            deviceType, showRing, connectingText, customName, reserveText,
                            R.color.happy_blue, R.color.light_orange, false
                        )
                    }
                }
                // Reached with internet and a battery level outside 1..5. Both results show an
                // empty secondary label, and named chooses between WithYouStatus and
                // WithYouDarwinStatus.
                if (locating) {
                    return if (named) {
                        DeviceStatusInfo.WithYouStatus(
                            deviceType, showRing, connectingText, customName, "",
                            R.color.happy_blue, statusColor, alertEnabled, bannerText
                        )
                    } else {
                        DeviceStatusInfo.WithYouDarwinStatus(
                            deviceType, showRing, connectingText, customName, "",
                            R.color.happy_blue, statusColor, alertEnabled, bannerText
                        )
                    }
                }
                if (named) {
                    // Falls back to an empty nickname, so a named device with a null nickname
                    // still gets a title here. The branches further down use nickname!! and would
                    // throw instead.
                    val title: String = resources!!.getFormattedString(R.string.status_primary_updating_location, nickname ?: "")
                    return DeviceStatusInfo.WithYouCustomStatus(
                        deviceType, title, showRing, connectingText, customName, "",
                        R.color.happy_blue, statusColor, alertEnabled, bannerText
                    )
                }
                // This is the only refreshing status that builds its banner here, as a
                // ThemeStyle.Banner with the with-you status bar colour. The others receive the
                // bare banner text resource.
                return DeviceStatusInfo.WithYouBaseStatus(
                    deviceType, showRing,
                    alertEnabled = alertEnabled,
                    updateText = connectingText,
                    primaryLabel = customName,
                    secondaryLabel = "",
                    primaryColor = R.color.happy_blue,
                    secondaryColor = statusColor,
                    banner = ThemeStyle.Banner(R.color.status_bar_color_with_you, bannerText)
                )
            }
            // Reached only while updating or resetting, so internet, battery and locating state
            // are not shown.
            return DeviceStatusInfo.WithYouAlertStatus(
                deviceType, showRing, connectingText, customName, "",
                R.color.happy_blue, statusColor, alertEnabled, bannerText
            )
        }

        // TextUtils.isEmpty treats both null and "" as empty. A device that is unavailable skips
        // this branch even when it has a name.
        if (!TextUtils.isEmpty(deviceName) && !unavailable) {
            val locationLabel: String = if (named) {
                // Requires a non-null nickname whenever named is true, because the !! throws
                // otherwise.
                resources!!.getFormattedString(R.string.owned_device_title, nickname!!)
            } else if (address.isEmpty()) {
                ""
            } else {
                "Near $address"
            }
            if (!updating && !resetting) {
                if (!internetReachable) {
                    // The alert flag stays on for a null reason or OUTDATED_FIRMWARE. Only
                    // FEATURE_FLAG_DISABLED turns it off, the same rule used by the statuses
                    // below.
                    return DeviceStatusInfo.MyLocationNoInternetStatus(
                        deviceType, showRing, updateText, locationLabel, noInternetText,
                        R.color.mirodor_text_color, R.color.dark_orange,
                        bannerReason != BannerReason.FEATURE_FLAG_DISABLED
                    )
                }
                if (named) {
                    // The title is formatted from both deviceName and nickname, with each null
                    // replaced by "". The unnamed case below formats deviceName alone.
                    val name: String = resources!!.getFormattedString(R.string.status_primary_setting_up_location, deviceName ?: "", nickname ?: "")
                    // Shadows the dismissed property. This value comes only from bannerReason.
                    val dismissed: Boolean = bannerReason != BannerReason.FEATURE_FLAG_DISABLED
                    return DeviceStatusInfo.MyLocationTrustedPlaceStatus(
                        deviceType, name, showRing, updateText, locationLabel, "",
                        R.color.mirodor_text_color, statusColor,
                        dismissed, ringEnabled, lightEnabled
                    )
                }
                val name: String = resources!!.getFormattedString(R.string.setting_up_location, deviceName ?: "")
                val dismissed: Boolean = bannerReason != BannerReason.FEATURE_FLAG_DISABLED
                return DeviceStatusInfo.MyLocationCustomStatus(
                    deviceType, name, showRing, updateText, locationLabel, "",
                    R.color.mirodor_text_color, statusColor,
                    dismissed, ringEnabled, lightEnabled
                )
            }
            // Reached while updating or resetting. In this branch battery level and location
            // status are never checked.
            return DeviceStatusInfo.MyLocationWithYouStatus(
                deviceType, showRing, updateText, locationLabel, "",
                R.color.mirodor_text_color, statusColor,
                bannerReason != BannerReason.FEATURE_FLAG_DISABLED,
                ringEnabled, lightEnabled
            )
        }

        // Reached only when not refreshing and deviceName is empty or the device is unavailable.
        // The !! again requires a non-null nickname.
        if (named) {
            val locationLabel: String = resources!!.getFormattedString(R.string.owned_device_title, nickname!!)
            if (!updating && !resetting) {
                if (!internetReachable) {
                    return DeviceStatusInfo.TrustedPlaceNoInternetStatus(
                        deviceType, showRing, updateText, locationLabel, noInternetText,
                        R.color.mirodor_text_color, R.color.dark_orange,
                        bannerReason != BannerReason.FEATURE_FLAG_DISABLED
                    )
                }
                if (batteryLevel in 1..5) {
                    return DeviceStatusInfo.TrustedPlaceReserveStatus(
                        deviceType, showRing, updateText, locationLabel, reserveText,
                        R.color.mirodor_text_color, R.color.light_orange
                    )
                }
                // Only exactly 0 matches. Negative levels such as the placeholder's -1 skip both
                // battery checks.
                if (batteryLevel == 0) {
                    return DeviceStatusInfo.TrustedPlaceErrorStatus(
                        deviceType, showRing, updateText, locationLabel, "",
                        R.color.mirodor_text_color, statusColor,
                        ringEnabled, lightEnabled
                    )
                }
                // Both conditions must hold: an Error state with any detail other than
                // TrustedPlaceStationaryExpired. An expired stationary error, or any non-error
                // state, falls through to ConnectingCustomStatus.
                if (locationStatus == DeviceLocationData.UpdateStatus.UpdateState.Error &&
                    locationDetail != DeviceLocationData.UpdateStatus.ErrorType.TrustedPlaceStationaryExpired
                ) {
                    return DeviceStatusInfo.TrustedPlaceStatus(
                        deviceType, showRing, updateText, locationLabel, "",
                        R.color.mirodor_text_color, statusColor,
                        bannerReason != BannerReason.FEATURE_FLAG_DISABLED,
                        ringEnabled, lightEnabled
                    )
                }
                val connecting: String = nickname ?: ""
                return DeviceStatusInfo.ConnectingCustomStatus(
                    deviceType, connecting, showRing, updateText, locationLabel, "",
                    R.color.mirodor_text_color, statusColor,
                    bannerReason != BannerReason.FEATURE_FLAG_DISABLED,
                    ringEnabled, lightEnabled
                )
            }
            return DeviceStatusInfo.TrustedPlaceWithYouStatus(
                deviceType, showRing, updateText, locationLabel, "",
                R.color.mirodor_text_color, statusColor,
                bannerReason != BannerReason.FEATURE_FLAG_DISABLED,
                ringEnabled, lightEnabled
            )
        }

        // Reached only by devices that are not refreshing, not named, and have no deviceName or
        // are unavailable.
        if (locationStatus == DeviceLocationData.UpdateStatus.UpdateState.Stationary) {
            // Unlike the other branches, only updating short-circuits here. A device that is
            // resetting but not updating still goes through the internet and battery checks.
            if (updating) {
                return DeviceStatusInfo.StationaryAlertStatus(
                    deviceType, showRing, updateText, nearText, "",
                    R.color.mirodor_text_color, statusColor,
                    bannerReason != BannerReason.FEATURE_FLAG_DISABLED,
                    ringEnabled, lightEnabled
                )
            }
            if (!internetReachable) {
                // The no-internet status keeps the "Near" label. The reserve and error statuses
                // below switch to the "Last known near" wording.
                return DeviceStatusInfo.StationaryNoInternetStatus(
                    deviceType, showRing, updateText, nearText, noInternetText,
                    R.color.mirodor_text_color, R.color.dark_orange,
                    bannerReason != BannerReason.FEATURE_FLAG_DISABLED
                )
            }
            if (batteryLevel in 1..5) {
                return DeviceStatusInfo.StationaryReserveStatus(
                    deviceType, showRing, updateText, lastKnownNearText, reserveText,
                    R.color.mirodor_text_color, R.color.light_orange,
                    ringEnabled, lightEnabled
                )
            }
            if (batteryLevel == 0) {
                return DeviceStatusInfo.StationaryErrorStatus(
                    deviceType, showRing, updateText, lastKnownNearText, "",
                    R.color.mirodor_text_color, statusColor,
                    ringEnabled, lightEnabled
                )
            }
            return DeviceStatusInfo.StationaryBaseStatus(
                deviceType, showRing,
                updateText = updateText, primaryLabel = nearText, secondaryLabel = "",
                primaryColor = R.color.mirodor_text_color, secondaryColor = statusColor,
                alertEnabled = bannerReason != BannerReason.FEATURE_FLAG_DISABLED,
                ringEnabled = ringEnabled, lightEnabled = lightEnabled
            )
        }

        // Reached only when locationStatus is not Stationary and every earlier branch was skipped.
        if (moving) {
            if (!updating && !resetting) {
                if (!internetReachable) {
                    // Without internet the label says "Last known near" and the secondary text is
                    // the no-internet message in dark orange.
                    return DeviceStatusInfo.NoInternetStatus(
                        deviceType, showRing, updateText, lastKnownNearText, noInternetText,
                        R.color.mirodor_text_color, R.color.dark_orange
                    )
                }
                if (batteryLevel in 1..5) {
                    // Every status in this branch passes the raw ringAvailable and lightAvailable,
                    // except the battery-0 error, which passes the combined ringEnabled and
                    // lightEnabled.
                    return DeviceStatusInfo.ReserveModeStatus(
                        deviceType, showRing, updateText, nearText, reserveText,
                        R.color.mirodor_text_color, R.color.light_orange,
                        ringAvailable, lightAvailable
                    )
                }
                if (batteryLevel == 0) {
                    return DeviceStatusInfo.ErrorStatus(
                        deviceType, showRing, updateText, lastKnownNearText, overheatText,
                        R.color.mirodor_text_color, statusColor,
                        ringEnabled, lightEnabled
                    )
                }
                // Checked after both battery cases, so a battery level of 0 or 1..5 wins over a
                // Refreshing location state.
                if (locationStatus == DeviceLocationData.UpdateStatus.UpdateState.Refreshing) {
                    return DeviceStatusInfo.GenericStatus(
                        deviceType, showRing, updateText, nearText, overheatText,
                        R.color.mirodor_text_color, statusColor,
                        ringAvailable, lightAvailable
                    )
                }
                // Overheated is the only case here that shows errorText in dark orange.
                // Unreachable on the next check keeps overheatText, which is empty unless warning
                // is set.
                if (locationDetail == DeviceLocationData.UpdateStatus.ErrorType.Overheated) {
                    return DeviceStatusInfo.ErrorLeftSheetStatus(
                        deviceType, showRing, updateText, lastKnownNearText, errorText,
                        R.color.mirodor_text_color, R.color.dark_orange,
                        ringAvailable, lightAvailable
                    )
                }
                if (locationDetail == DeviceLocationData.UpdateStatus.ErrorType.Unreachable) {
                    return DeviceStatusInfo.ErrorNoSheetStatus(
                        deviceType, showRing, updateText, lastKnownNearText, overheatText,
                        R.color.mirodor_text_color, statusColor,
                        ringAvailable, lightAvailable
                    )
                }
                // The default for a moving device with internet, a battery level outside 0..5 and
                // no matching location detail.
                return DeviceStatusInfo.BaseDeviceStatus(
                    deviceType, showRing,
                    updateText = updateText, primaryLabel = nearText, secondaryLabel = overheatText,
                    primaryColor = R.color.mirodor_text_color, secondaryColor = statusColor,
                    ringEnabled = ringAvailable, lightEnabled = lightAvailable
                )
            }
            // Reached while updating or resetting. It keeps nearText and overheatText.
            return DeviceStatusInfo.FollowMeAlertStatus(
                deviceType, showRing, updateText, nearText, overheatText,
                R.color.mirodor_text_color, statusColor,
                ringAvailable, lightAvailable
            )
        }

        // This is the fallback for devices matching no earlier branch. For example, the
        // unregistered placeholder has no deviceName, named false, a null locationStatus, moving
        // false and internetReachable false. Unless refreshing, updating or resetting is set, it
        // lands on ConnectingNoInternetStatus.
        if (!updating && !resetting) {
            if (!internetReachable) {
                return DeviceStatusInfo.ConnectingNoInternetStatus(
                    deviceType, showRing, updateText, lastKnownNearText, noInternetText,
                    R.color.mirodor_text_color, R.color.dark_orange
                )
            }
            if (batteryLevel in 1..5) {
                return DeviceStatusInfo.ConnectingReserveStatus(
                    deviceType, showRing, updateText, nearText, reserveText,
                    R.color.mirodor_text_color, R.color.light_orange,
                    ringEnabled, lightEnabled
                )
            }
            if (batteryLevel == 0) {
                return DeviceStatusInfo.ConnectingErrorStatus(
                    deviceType, showRing, updateText, lastKnownNearText, overheatText,
                    R.color.mirodor_text_color, statusColor,
                    ringEnabled, lightEnabled
                )
            }
            // Even though this is the base case, it passes the raw availability flags. The
            // Activated check in ringEnabled and lightEnabled is not applied.
            return DeviceStatusInfo.ConnectingBaseStatus(
                deviceType, showRing,
                updateText = updateText, primaryLabel = nearText, secondaryLabel = overheatText,
                primaryColor = R.color.mirodor_text_color, secondaryColor = statusColor,
                ringEnabled = ringAvailable, lightEnabled = lightAvailable
            )
        }
        // Reached only while updating or resetting. It shows nearText and overheatText with the
        // raw availability flags.
        return DeviceStatusInfo.ConnectingAlertStatus(
            deviceType, showRing, updateText, nearText, overheatText,
            R.color.mirodor_text_color, statusColor,
            ringAvailable, lightAvailable
        )
    }
}
