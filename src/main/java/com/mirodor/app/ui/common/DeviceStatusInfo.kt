/*
 * Turns a tracker's situation into everything its dashboard card needs. Beyond the constructor
 * values it stores nothing: every other property is a getter that combines those values with the
 * family the object belongs to. The family bases fix default flags (alert on, ring and light off),
 * while the with-you base ties ringing to showRing and keeps light on, so one flag can mean
 * different things per family. A private issueReason sorts the no-internet, reserve and error
 * subclasses into three reasons. The pull menu and the info sheets all read it, so adding a
 * subclass to that when changes several buttons at once.
 */
package com.mirodor.app.ui.common

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.mirodor.app.R
import com.mirodor.app.ui.dashboard.DashboardFeature
import com.mirodor.app.ui.dashboard.DashboardInfoStates
import com.mirodor.app.ui.dashboard.ThemeStyle
import com.mirodor.app.ui.dashboard.TrackingMode

/**
 * What a tracker's dashboard card shows, built by TrackingDeviceViewModel.buildDisplayState: three
 * text lines (location label, status, last update), their colours, whether ring, light and alerts
 * are enabled, and the card's buttons. The subclasses name the situation (with you, at my location,
 * in a trusted place, stationary, moving, connecting) and its problem (no internet, reserve mode,
 * error, alert in progress); the families are open classes so `is` checks can match a whole family.
 */
sealed class DeviceStatusInfo(
    val deviceType: DeviceModel,
    val showRing: Boolean,
    val updateText: String,
    val primaryLabel: String,
    val secondaryLabel: String,
    @ColorRes val primaryColor: Int,
    @ColorRes val secondaryColor: Int,
    val alertEnabled: Boolean,
    val ringEnabled: Boolean,
    val lightEnabled: Boolean,
    val title: String? = null,
    val banner: ThemeStyle.Banner? = null,
) {
    /** Location label (or the tracker's own title when it has one). */
    val line1Text: String get() = title ?: primaryLabel

    /** Status text: no internet, reserve mode, overheating... */
    val line2Text: String get() = secondaryLabel

    /** When the location was last updated. */
    val line3Text: String get() = updateText

    /**
     * Mirrors primaryColor. accentColorRes reads the same value, so changing primaryColor changes
     * both.
     */
    @get:ColorRes
    val textColor: Int get() = primaryColor

    /**
     * Mirrors secondaryColor, which is passed alongside the status text secondaryLabel.
     */
    @get:ColorRes
    val statusColorRes: Int get() = secondaryColor

    /**
     * True for every WithYouBaseStatus subclass, AlarmCautionWithYouStatus included. It is false
     * for MyLocationWithYouStatus and TrustedPlaceWithYouStatus, which sit in other families
     * despite their names. Eight getters below branch on it.
     */
    private val withYou: Boolean get() = this is WithYouBaseStatus

    /**
     * A banner's colour wins. Without a banner, trusted-place subclasses get the trusted-place
     * colour and all others, with-you reserve states included, get the alone colour. Example:
     * WithYouReserveStatus has a null banner and is not a trusted place, so it gets
     * status_bar_color_alone. ConnectingCustomStatus is a trusted-place subclass, so it gets
     * status_bar_color_trusted_place.
     */
    @get:ColorRes
    val statusBarColorRes: Int
        get() = banner?.colorRes ?: when (this) {
            is TrustedPlaceBaseStatus -> R.color.status_bar_color_trusted_place
            else -> R.color.status_bar_color_alone
        }

    /**
     * Unlike statusBarColorRes, this ignores banners and trusted places. With-you subclasses get
     * the with-you colour and every other card gets the alone colour. circleFillColor reads this
     * value.
     */
    @get:ColorRes
    val liveModeColorRes: Int get() = if (withYou) R.color.status_bar_color_with_you else R.color.status_bar_color_alone

    /**
     * Follows statusBarColorRes, so a banner's colour also strokes the buttons. markerStrokeColor
     * in turn reads this value.
     */
    @get:ColorRes
    val buttonStrokeColorRes: Int get() = statusBarColorRes

    /**
     * Trusted-place subclasses draw the map accuracy circle; all others draw the satellite one.
     */
    @get:DrawableRes
    val circleBackgroundRes: Int
        get() = if (this is TrustedPlaceBaseStatus) R.drawable.accuracy_circle_tp_map else R.drawable.accuracy_circle_tp_satellite

    /**
     * Only stationary subclasses get the stationary pin. The pin is also passed into every info
     * sheet built below.
     */
    @get:DrawableRes
    val pinResId: Int get() = if (this is StationaryBaseStatus) R.drawable.pin_marker_stationary else R.drawable.pin_marker_tracking_mode

    /** Text of the status banner, when the card has one. */
    @get:StringRes
    val bannerTextRes: Int? get() = banner?.textRes

    /**
     * Live mode is the first action for every card; when it cannot run, its sheet comes from
     * leftSheetType.
     */
    val primaryAction: DashboardFeature get() = DashboardFeature.LIVE_MODE
    /**
     * With-you cards get FOLLOW_ME as the second action; every other card gets TIMELINE.
     */
    val secondaryAction: DashboardFeature get() = if (withYou) DashboardFeature.FOLLOW_ME else DashboardFeature.TIMELINE
    /**
     * With-you cards swap the light action for SET_RANGE, and isTertiaryEnabled switches its flag
     * the same way.
     */
    val tertiaryAction: DashboardFeature get() = if (withYou) DashboardFeature.SET_RANGE else DashboardFeature.LIGHT
    val ringAction: DashboardFeature get() = DashboardFeature.RING_ME

    /** The ring button only works while ringing is enabled. */
    val isInteractive: Boolean get() = showRing && ringEnabled
    /**
     * isExpanded and isDismissible both mirror alertEnabled. The location, trusted-place,
     * stationary, moving and connecting bases default it to true, so only subclasses that take
     * alertEnabled as a parameter can make these false.
     */
    val isExpanded: Boolean get() = alertEnabled
    /**
     * Only with-you cards can collapse.
     */
    val isCollapsible: Boolean get() = withYou
    val isDismissible: Boolean get() = alertEnabled
    /**
     * For with-you cards the tertiary control is SET_RANGE and follows alertEnabled; elsewhere it
     * is LIGHT and follows lightEnabled. Example: TrustedPlaceReserveStatus keeps the default
     * lightEnabled false, so its tertiary control is off.
     */
    val isTertiaryEnabled: Boolean get() = if (withYou) alertEnabled else lightEnabled
    /**
     * True for every trusted-place subclass, including ConnectingCustomStatus and the
     * trusted-place alarm states. secondSheetType uses it to skip the fence sheet.
     */
    val hasTrustedPlace: Boolean get() = this is TrustedPlaceBaseStatus
    /** The ring and light requests can be toggled while the card enables them. */
    val isRemoteAlertActive: Boolean get() = ringEnabled
    /**
     * Always true for with-you cards, because their base passes true for lightEnabled;
     * thirdSheetType is therefore null for all of them.
     */
    val isLightAlertActive: Boolean get() = lightEnabled

    // ---- the info sheets a card's actions open when they can't run (JioDashboardViewModel)

    /** Why the tracker can't be reached for an action now; null when nothing stands in the way. */
    @get:StringRes
    private val issueReason: Int?
        get() = when (this) {
            is WithYouNoInternetBareStatus, is WithYouNoInternetStatus, is MyLocationNoInternetStatus, is TrustedPlaceNoInternetStatus,
            is StationaryNoInternetStatus, is NoInternetStatus, is ConnectingNoInternetStatus -> R.string.status_primary_no_internet
            is WithYouReserveBareStatus, is WithYouReserveStatus, is TrustedPlaceReserveStatus, is StationaryReserveStatus,
            is ReserveModeStatus, is ConnectingReserveStatus -> R.string.status_primary_updating_soon
            is TrustedPlaceErrorStatus, is StationaryErrorStatus, is ErrorStatus, is ErrorLeftSheetStatus,
            is ConnectingErrorStatus -> R.string.status_primary_tracker_details_unavailable
            else -> null
        }

    /** Live mode can start (the tracker is shown but not being tracked live) unless an issue stands in the way. */
    val isTrackingHidden: Boolean get() = issueReason == null

    /** The pull-down switch's current mode: with you while the phone is next to the tracker, else tracking; none while an issue stands in the way. */
    val defaultPullMenuItem: TrackingMode?
        get() = if (issueReason != null) null else if (withYou) TrackingMode.WITH_YOU else TrackingMode.TRACK

    /** The mode the switch moves to: follow me (virtual leash on the newer model) with you, else live mode. */
    val pullMenuItem: TrackingMode?
        get() = if (issueReason != null) null else if (!withYou) TrackingMode.LIVE
            else if (deviceType == DeviceModel.DARWIN) TrackingMode.VIRTUAL_LEASH else TrackingMode.FOLLOW_ME

    /** The live-mode (left) button's sheet: why live mode can't start. */
    val leftSheetType: DashboardInfoStates? get() = issueReason?.let { DashboardInfoStates.LiveModeUnavailable(pinResId, it) }

    /** The ring (right) button's sheet while ringing isn't enabled. */
    val rightSheetType: DashboardInfoStates?
        get() = if (isRemoteAlertActive) null else DashboardInfoStates.RingUnavailable(pinResId, issueReason ?: R.string.info_sheet_ring_not_supported)

    /** The fence (second) button's sheet: the fence needs the tracker at a trusted place. */
    val secondSheetType: DashboardInfoStates? get() = if (hasTrustedPlace) null else DashboardInfoStates.FenceUnavailable(pinResId)

    /** The light (third) button's sheet while lighting isn't enabled. */
    val thirdSheetType: DashboardInfoStates?
        get() = if (isLightAlertActive) null else DashboardInfoStates.LightUnavailable(pinResId, issueReason ?: R.string.info_sheet_light_not_supported)

    // ---- what the card's status strip (DashboardBitStateView) and live button show

    /** The light control shows (and its thumb spins) while lighting is enabled. */
    val isLightable: Boolean get() = lightEnabled

    /** The refresh button spins while the tracker is still being connected to. */
    val isButton1Spinning: Boolean get() = this is ConnectingBaseStatus

    /**
     * Same value as textColor; both read primaryColor.
     */
    @get:ColorRes
    val accentColorRes: Int get() = primaryColor

    /** The status text pulses while the tracker is with the user. */
    val isAnimated: Boolean get() = withYou

    /**
     * The accuracy circle's fill follows liveModeColorRes, so only with-you cards fill it with the
     * with-you colour.
     */
    @get:ColorRes
    val circleFillColor: Int get() = liveModeColorRes

    /**
     * Chains to statusBarColorRes, so the marker stroke, button stroke and background share one
     * colour.
     */
    @get:ColorRes
    val markerStrokeColor: Int get() = buttonStrokeColorRes

    /**
     * Also statusBarColorRes, so a card with a banner paints its strip in the banner's colour.
     */
    @get:ColorRes
    val backgroundColor: Int get() = statusBarColorRes

    /** The status line's own text; null when the card shows its banner text instead. */
    val statusBarText: String? get() = if (banner == null) line2Text.ifEmpty { line1Text } else null

    /**
     * Non-null exactly when banner is non-null, so the strip gets either this resource or
     * statusBarText, never both.
     */
    @get:StringRes
    val statusBarTextResource: Int? get() = bannerTextRes

    // ---- with you (phone connected to the tracker over Bluetooth)

    open class WithYouBaseStatus(
        deviceType: DeviceModel,
        showRing: Boolean,
        alertEnabled: Boolean,
        updateText: String,
        primaryLabel: String,
        secondaryLabel: String,
        @ColorRes primaryColor: Int,
        @ColorRes secondaryColor: Int,
        banner: ThemeStyle.Banner?,
        title: String? = null,
    ) : DeviceStatusInfo(
        deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor,
        alertEnabled, showRing, true, title, banner,
    )

    /**
     * Base of the with-you states that carry a banner. It builds the banner from the with-you
     * colour and the caller's bannerText, so these cards show banner text and their statusBarText
     * is null. Through WithYouBaseStatus, ringEnabled equals showRing and lightEnabled is true.
     */
    open class WithYouBannerStatus(
        deviceType: DeviceModel, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String,
        @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int, alertEnabled: Boolean, @StringRes bannerText: Int,
        title: String? = null,
    ) : WithYouBaseStatus(
        deviceType, showRing, alertEnabled, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor,
        ThemeStyle.Banner(R.color.status_bar_color_with_you, bannerText), title,
    )

    /**
     * issueReason maps this state to status_primary_no_internet. As a result leftSheetType is a
     * LiveModeUnavailable sheet and both pull-menu items are null. A ring sheet appears only when
     * showRing is false.
     */
    class WithYouNoInternetBareStatus(
        deviceType: DeviceModel, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String,
        @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int, alertEnabled: Boolean, @StringRes bannerText: Int,
    ) : WithYouBannerStatus(deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor, alertEnabled, bannerText)

    /**
     * Behaves exactly like WithYouNoInternetBareStatus, with the same constructor and base; only
     * the type lets `is` checks tell the two apart.
     */
    class WithYouNoInternetStatus(
        deviceType: DeviceModel, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String,
        @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int, alertEnabled: Boolean, @StringRes bannerText: Int,
    ) : WithYouBannerStatus(deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor, alertEnabled, bannerText)

    /**
     * A with-you card with no issue. The pull menu moves from WITH_YOU to FOLLOW_ME, or to
     * VIRTUAL_LEASH when deviceType is DARWIN, and there is no live-mode sheet.
     */
    class WithYouStatus(
        deviceType: DeviceModel, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String,
        @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int, alertEnabled: Boolean, @StringRes bannerText: Int,
    ) : WithYouBannerStatus(deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor, alertEnabled, bannerText)

    /**
     * Same fields as WithYouStatus. pullMenuItem checks deviceType, not this type, so a
     * WithYouDarwinStatus built with another model still offers FOLLOW_ME.
     */
    class WithYouDarwinStatus(
        deviceType: DeviceModel, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String,
        @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int, alertEnabled: Boolean, @StringRes bannerText: Int,
    ) : WithYouBannerStatus(deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor, alertEnabled, bannerText)

    /**
     * issueReason is null for this state too, so the alert does not block live mode or the pull
     * menu.
     */
    class WithYouAlertStatus(
        deviceType: DeviceModel, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String,
        @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int, alertEnabled: Boolean, @StringRes bannerText: Int,
    ) : WithYouBannerStatus(deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor, alertEnabled, bannerText)

    /**
     * The only bannered with-you state that takes a title, which replaces primaryLabel in
     * line1Text. The banner is set, so statusBarText stays null.
     */
    class WithYouCustomStatus(
        deviceType: DeviceModel, title: String, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String,
        @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int, alertEnabled: Boolean, @StringRes bannerText: Int,
    ) : WithYouBannerStatus(deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor, alertEnabled, bannerText, title)

    /**
     * A with-you reserve state with no banner. statusBarColorRes falls back to the alone colour,
     * and issueReason is status_primary_updating_soon. statusBarText comes from secondaryLabel, or
     * from the location label when that is empty; for example, an empty secondaryLabel shows
     * primaryLabel.
     */
    class WithYouReserveBareStatus(
        deviceType: DeviceModel, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String,
        @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int, alertEnabled: Boolean,
    ) : WithYouBaseStatus(deviceType, showRing, alertEnabled, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor, null)

    /**
     * Behaves like WithYouReserveBareStatus: no banner, updating-soon reason, alone status colour.
     */
    class WithYouReserveStatus(
        deviceType: DeviceModel, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String,
        @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int, alertEnabled: Boolean,
    ) : WithYouBaseStatus(deviceType, showRing, alertEnabled, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor, null)

    // ---- the family bases; each is matched as a whole by `is` checks

    open class MyLocationBaseStatus(
        deviceType: DeviceModel, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String,
        @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int,
        alertEnabled: Boolean = true, ringEnabled: Boolean = false, lightEnabled: Boolean = false, title: String? = null,
    ) : DeviceStatusInfo(deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor, alertEnabled, ringEnabled, lightEnabled, title)

    /**
     * Defaults to alert on and ring and light off, so a subclass that passes no flags gets both
     * RingUnavailable and LightUnavailable sheets. Every trusted-place card gets the trusted-place
     * colour, the map circle and no fence sheet.
     */
    open class TrustedPlaceBaseStatus(
        deviceType: DeviceModel, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String,
        @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int,
        alertEnabled: Boolean = true, ringEnabled: Boolean = false, lightEnabled: Boolean = false, title: String? = null,
    ) : DeviceStatusInfo(deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor, alertEnabled, ringEnabled, lightEnabled, title)

    /**
     * Same defaults as the trusted-place base, but it takes no title, so line1Text is always
     * primaryLabel. Its subclasses put the stationary pin in every sheet.
     */
    open class StationaryBaseStatus(
        deviceType: DeviceModel, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String,
        @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int,
        alertEnabled: Boolean = true, ringEnabled: Boolean = false, lightEnabled: Boolean = false,
    ) : DeviceStatusInfo(deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor, alertEnabled, ringEnabled, lightEnabled)

    /** A tracker on the move. */
    open class BaseDeviceStatus(
        deviceType: DeviceModel, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String,
        @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int,
        ringEnabled: Boolean = false, lightEnabled: Boolean = false, alertEnabled: Boolean = true,
    ) : DeviceStatusInfo(deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor, alertEnabled, ringEnabled, lightEnabled)

    /**
     * The refresh button spins only for this family. The defaults come in the order ring, light,
     * alert, as in BaseDeviceStatus and unlike the location bases, so positional arguments must
     * follow that order.
     */
    open class ConnectingBaseStatus(
        deviceType: DeviceModel, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String,
        @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int,
        ringEnabled: Boolean = false, lightEnabled: Boolean = false, alertEnabled: Boolean = true,
    ) : DeviceStatusInfo(deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor, alertEnabled, ringEnabled, lightEnabled)

    // ---- at my location (the tracker is with a care-team member)

    class MyLocationNoInternetStatus(
        deviceType: DeviceModel, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String,
        @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int, alertEnabled: Boolean,
    ) : MyLocationBaseStatus(deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor, alertEnabled)

    /**
     * Despite its name, this is a my-location state. hasTrustedPlace is false, so secondSheetType
     * returns a FenceUnavailable sheet, and the title replaces primaryLabel in line1Text.
     */
    class MyLocationTrustedPlaceStatus(
        deviceType: DeviceModel, title: String, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String,
        @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int, alertEnabled: Boolean, ringEnabled: Boolean, lightEnabled: Boolean,
    ) : MyLocationBaseStatus(deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor, alertEnabled, ringEnabled, lightEnabled, title)

    /**
     * Built exactly like MyLocationTrustedPlaceStatus; the two differ only by type.
     */
    class MyLocationCustomStatus(
        deviceType: DeviceModel, title: String, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String,
        @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int, alertEnabled: Boolean, ringEnabled: Boolean, lightEnabled: Boolean,
    ) : MyLocationBaseStatus(deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor, alertEnabled, ringEnabled, lightEnabled, title)

    /**
     * Not a with-you card, because withYou is false. It gets the TIMELINE and LIGHT actions and
     * the TRACK-to-LIVE pull menu instead of the with-you ones.
     */
    class MyLocationWithYouStatus(
        deviceType: DeviceModel, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String,
        @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int, alertEnabled: Boolean, ringEnabled: Boolean, lightEnabled: Boolean,
    ) : MyLocationBaseStatus(deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor, alertEnabled, ringEnabled, lightEnabled)

    // ---- in a trusted place

    class TrustedPlaceNoInternetStatus(
        deviceType: DeviceModel, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String,
        @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int, alertEnabled: Boolean,
    ) : TrustedPlaceBaseStatus(deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor, alertEnabled)

    /**
     * Takes no flags, so alert is on and ring and light are off. Example: rightSheetType is
     * RingUnavailable with the tracking-mode pin and status_primary_updating_soon, and
     * thirdSheetType is LightUnavailable with the same reason.
     */
    class TrustedPlaceReserveStatus(
        deviceType: DeviceModel, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String,
        @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int,
    ) : TrustedPlaceBaseStatus(deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor)

    /**
     * Alert is fixed on. issueReason gives status_primary_tracker_details_unavailable, and the
     * ring and light sheets reuse it whenever those controls are off.
     */
    class TrustedPlaceErrorStatus(
        deviceType: DeviceModel, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String,
        @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int, ringEnabled: Boolean, lightEnabled: Boolean,
    ) : TrustedPlaceBaseStatus(deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor, true, ringEnabled, lightEnabled)

    /**
     * The plain trusted-place state has no issue reason, so the ring and light sheets, when those
     * are off, fall back to the not-supported texts.
     */
    class TrustedPlaceStatus(
        deviceType: DeviceModel, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String,
        @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int, alertEnabled: Boolean, ringEnabled: Boolean, lightEnabled: Boolean,
    ) : TrustedPlaceBaseStatus(deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor, alertEnabled, ringEnabled, lightEnabled)

    /**
     * In the trusted-place family despite its name, so withYou is false and the card uses the
     * trusted-place colour.
     */
    class TrustedPlaceWithYouStatus(
        deviceType: DeviceModel, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String,
        @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int, alertEnabled: Boolean, ringEnabled: Boolean, lightEnabled: Boolean,
    ) : TrustedPlaceBaseStatus(deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor, alertEnabled, ringEnabled, lightEnabled)

    /** A named tracker being located in a trusted place. */
    class ConnectingCustomStatus(
        deviceType: DeviceModel, title: String, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String,
        @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int, alertEnabled: Boolean, ringEnabled: Boolean, lightEnabled: Boolean,
    ) : TrustedPlaceBaseStatus(deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor, alertEnabled, ringEnabled, lightEnabled, title)

    // ---- stationary

    class StationaryAlertStatus(
        deviceType: DeviceModel, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String,
        @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int, alertEnabled: Boolean, ringEnabled: Boolean, lightEnabled: Boolean,
    ) : StationaryBaseStatus(deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor, alertEnabled, ringEnabled, lightEnabled)

    /**
     * Ring and light stay off, so both of their sheets carry status_primary_no_internet and the
     * stationary pin.
     */
    class StationaryNoInternetStatus(
        deviceType: DeviceModel, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String,
        @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int, alertEnabled: Boolean,
    ) : StationaryBaseStatus(deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor, alertEnabled)

    /**
     * Alert is forced on. The reserve reason, updating soon, reaches live mode and also the ring
     * or light sheet when that control is off.
     */
    class StationaryReserveStatus(
        deviceType: DeviceModel, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String,
        @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int, ringEnabled: Boolean, lightEnabled: Boolean,
    ) : StationaryBaseStatus(deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor, true, ringEnabled, lightEnabled)

    /**
     * Alert is forced on. Errors map to status_primary_tracker_details_unavailable, shown with the
     * stationary pin.
     */
    class StationaryErrorStatus(
        deviceType: DeviceModel, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String,
        @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int, ringEnabled: Boolean, lightEnabled: Boolean,
    ) : StationaryBaseStatus(deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor, true, ringEnabled, lightEnabled)

    // ---- on the move

    class NoInternetStatus(
        deviceType: DeviceModel, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String,
        @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int,
    ) : BaseDeviceStatus(deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor)

    /**
     * Reserve state of the moving family: the tracking pin, the TIMELINE action, and
     * status_primary_updating_soon in every sheet that appears.
     */
    class ReserveModeStatus(
        deviceType: DeviceModel, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String,
        @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int, ringEnabled: Boolean, lightEnabled: Boolean,
    ) : BaseDeviceStatus(deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor, ringEnabled, lightEnabled)

    /**
     * Maps to details unavailable, as ErrorLeftSheetStatus does. GenericStatus and
     * ErrorNoSheetStatus are built the same way but have no issue reason.
     */
    class ErrorStatus(
        deviceType: DeviceModel, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String,
        @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int, ringEnabled: Boolean, lightEnabled: Boolean,
    ) : BaseDeviceStatus(deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor, ringEnabled, lightEnabled)

    /**
     * No issue reason, so live mode and the TRACK-to-LIVE pull menu are available. When ring or
     * light is off, its sheet uses the not-supported text.
     */
    class GenericStatus(
        deviceType: DeviceModel, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String,
        @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int, ringEnabled: Boolean, lightEnabled: Boolean,
    ) : BaseDeviceStatus(deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor, ringEnabled, lightEnabled)

    /** Overheated: details unavailable, the sheet stays on the left. */
    class ErrorLeftSheetStatus(
        deviceType: DeviceModel, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String,
        @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int, ringEnabled: Boolean, lightEnabled: Boolean,
    ) : BaseDeviceStatus(deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor, ringEnabled, lightEnabled)

    /** Unreachable: no status sheet. */
    class ErrorNoSheetStatus(
        deviceType: DeviceModel, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String,
        @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int, ringEnabled: Boolean, lightEnabled: Boolean,
    ) : BaseDeviceStatus(deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor, ringEnabled, lightEnabled)

    /**
     * A moving-family state, so withYou is false and the secondary action is TIMELINE, not
     * FOLLOW_ME.
     */
    class FollowMeAlertStatus(
        deviceType: DeviceModel, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String,
        @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int, ringEnabled: Boolean, lightEnabled: Boolean,
    ) : BaseDeviceStatus(deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor, ringEnabled, lightEnabled)

    // Alarm states of the card (an alarm ringing, or a caution before it), matched by `is` checks.

    class ActiveAlarmStatus(deviceType: DeviceModel, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String, @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int) :
        BaseDeviceStatus(deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor)

    /**
     * Like every alarm state except AlarmCautionWithYouStatus, it passes no flags: alert is on,
     * ring and light are off, and issueReason is null.
     */
    class ActiveAlarmAloneStatus(deviceType: DeviceModel, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String, @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int) :
        BaseDeviceStatus(deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor)

    /**
     * Belongs to the my-location family, so an `is MyLocationBaseStatus` check matches it together
     * with the regular my-location states.
     */
    class ActiveAlarmWithSomeoneStatus(deviceType: DeviceModel, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String, @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int) :
        MyLocationBaseStatus(deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor)

    /**
     * In the trusted-place family: trusted-place colour, map circle and no fence sheet while the
     * alarm runs.
     */
    class ActiveAlarmTrustedPlaceStatus(deviceType: DeviceModel, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String, @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int) :
        TrustedPlaceBaseStatus(deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor)

    /**
     * Behaves like ActiveAlarmStatus; only the type differs.
     */
    class AlarmCautionStatus(deviceType: DeviceModel, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String, @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int) :
        BaseDeviceStatus(deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor)

    class AlarmCautionAloneStatus(deviceType: DeviceModel, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String, @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int) :
        BaseDeviceStatus(deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor)

    /**
     * Not among the issueReason cases, so live mode and the pull menu stay available for this
     * state.
     */
    class AlarmCautionOfflineStatus(deviceType: DeviceModel, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String, @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int) :
        BaseDeviceStatus(deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor)

    /**
     * In the my-location family, like ActiveAlarmWithSomeoneStatus.
     */
    class AlarmCautionWithSomeoneStatus(deviceType: DeviceModel, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String, @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int) :
        MyLocationBaseStatus(deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor)

    /**
     * The only alarm state in the with-you family. Alert is fixed on, there is no banner,
     * ringEnabled equals showRing and light is on. It therefore gets the alone status colour but
     * the with-you live-mode colour.
     */
    class AlarmCautionWithYouStatus(deviceType: DeviceModel, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String, @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int) :
        WithYouBaseStatus(deviceType, showRing, true, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor, null)

    /**
     * In the trusted-place family, like ActiveAlarmTrustedPlaceStatus.
     */
    class AlarmCautionTrustedPlaceStatus(deviceType: DeviceModel, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String, @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int) :
        TrustedPlaceBaseStatus(deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor)

    // ---- connecting (no location yet)

    class ConnectingNoInternetStatus(
        deviceType: DeviceModel, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String,
        @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int,
    ) : ConnectingBaseStatus(deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor)

    /**
     * Spins the refresh button and reports updating soon; ring and light come from the caller.
     */
    class ConnectingReserveStatus(
        deviceType: DeviceModel, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String,
        @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int, ringEnabled: Boolean, lightEnabled: Boolean,
    ) : ConnectingBaseStatus(deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor, ringEnabled, lightEnabled)

    /**
     * Reports details unavailable while the refresh button spins.
     */
    class ConnectingErrorStatus(
        deviceType: DeviceModel, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String,
        @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int, ringEnabled: Boolean, lightEnabled: Boolean,
    ) : ConnectingBaseStatus(deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor, ringEnabled, lightEnabled)

    /**
     * Has no issue reason, so unlike the other ConnectingBaseStatus subclasses it leaves live mode
     * and the TRACK-to-LIVE pull menu available while the refresh button spins.
     */
    class ConnectingAlertStatus(
        deviceType: DeviceModel, showRing: Boolean, updateText: String, primaryLabel: String, secondaryLabel: String,
        @ColorRes primaryColor: Int, @ColorRes secondaryColor: Int, ringEnabled: Boolean, lightEnabled: Boolean,
    ) : ConnectingBaseStatus(deviceType, showRing, updateText, primaryLabel, secondaryLabel, primaryColor, secondaryColor, ringEnabled, lightEnabled)
}
