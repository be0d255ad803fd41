/*
 * Holds the draft of one commute alert for a single tracking device and exposes it as LiveData to
 * the add-commute form, the waypoint map and the address search. A caller sets the device with
 * onDeviceIdChanged and, when editing, the trip with onPlanTripChanged, then calls fetchGalriVik,
 * which resets the default texts, loads the device's places and copies the trip into the fields
 * once. Picks from the screens update fields such as startPlace, daysModel, etaMinutes and
 * wayPoints, and saveTrip turns them into one add-or-update request sent on the IO dispatcher.
 * Trip logic speaks through events and mapEvents, and two MediatorLiveData objects translate those
 * into UiEvent and MapUiEvent for the screens. Care-team members collected in init feed both the
 * shared-with text and the receiver list.
 */
package com.mirodor.app.ui.notifications_settings.commute_alert

import android.location.Location
import android.text.Editable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.mirodor.app.R
import com.mirodor.app.backend.servermodels.AddOrUpdatePlannedTripRequest
import com.mirodor.app.backend.servermodels.CareTeamDeviceStatus
import com.mirodor.app.backend.servermodels.CommuteType
import com.mirodor.app.backend.servermodels.PlannedTrip
import com.mirodor.app.backend.servermodels.WayPoint
import app.datasource.TrackingDevicesDataSource
import dispatchers.DispatcherProvider
import livedata.Event
import livedata.SingleLiveEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.location2.LocationProvider
import logging.Logger
import galrivik.model.PlaceDeviceState
import galrivik.model.TrustedPlaceWithDevicesModel
import app.repository.CareTeamRepository
import app.repository.PlannedTripRepository
import app.repository.TrackingDeviceRepository
import app.repository.TrustedPlaceRepository
import resources.ResourceProvider
import util.toDisplayString

/**
 * careTeamRepository is used only in the init block and isn't kept as a property; every other
 * dependency is a private val.
 */
class AddCommuteAlertViewModel(
    private val trackingDevicesDataSource: TrackingDevicesDataSource,
    private val plannedTripRepository: PlannedTripRepository,
    private val galriVikRepository: TrustedPlaceRepository,
    private val resourceProvider: ResourceProvider,
    private val locationProvider: LocationProvider,
    careTeamRepository: CareTeamRepository,
    private val trackingDeviceRepository: TrackingDeviceRepository,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {
    /**
     * Used both as the map radius in ShowRoute and as the radius of each WayPoint that saveTrip
     * sends.
     */
    private val defaultRadius = 50.0
    /**
     * ETA minutes shown and sent whenever the stored value is null or 0; for example an enabled
     * reminder with etaMinutes 0 is saved as 5.
     */
    private val defaultEtaReminder = 5
    /**
     * May hold 0, which applyPlannedTrip and setEtaMinutes keep as is but display as the default.
     */
    private var etaMinutes = defaultEtaReminder
    /**
     * True until applyPlannedTrip has run once after construction or reset; while true,
     * applyPlannedTrip copies plannedTrip into the fields, afterwards it only re-shows the fields.
     */
    private var isInitialLoad = true

    /**
     * Must be set through onDeviceIdChanged before loadDefaults, loadReceivers or saveTrip read
     * it; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var deviceId: String

    /**
     * Reports whether the waypoint name field holds any text.
     */
    private val _placeNameValid = MutableLiveData<Boolean>()
    val placeNameValid: LiveData<Boolean> = _placeNameValid

    /**
     * The places linked to deviceId, refilled by loadDefaults; id lookups and both place lists
     * read it.
     */
    private var places = ArrayList<TrustedPlaceWithDevicesModel>()

    /**
     * Trip-level events; uiEvents forwards part of them to the form.
     */
    private val _events = SingleLiveEvent<Event<AddCommuteAlertEvent>>()
    val events: SingleLiveEvent<Event<AddCommuteAlertEvent>> = _events

    /**
     * Map-level events; mapUiEvents forwards part of them to the waypoint map.
     */
    private val _mapEvents = SingleLiveEvent<Event<MapEvent>>()
    val mapEvents: SingleLiveEvent<Event<MapEvent>> = _mapEvents

    /**
     * Carries the receiver list from loadReceivers and the Saved signal from
     * selectCareTeamMembers.
     */
    private val _careTeamEvents = MutableLiveData<Event<CareTeamEvent>>()
    val careTeamEvents: MutableLiveData<Event<CareTeamEvent>> = _careTeamEvents

    private val _navigationEvents = MutableLiveData<Event<NavigationEvent>>()
    val navigationEvents: MutableLiveData<Event<NavigationEvent>> = _navigationEvents

    private val _sharedWith = MutableLiveData<String>()
    val sharedWith: LiveData<String> = _sharedWith

    private val _etaText = MutableLiveData<String>()
    val etaText: LiveData<String> = _etaText

    private val _startPlaceName = MutableLiveData<String>()
    val startPlaceName: LiveData<String> = _startPlaceName

    private val _finishPlaceName = MutableLiveData<String>()
    val finishPlaceName: LiveData<String> = _finishPlaceName

    private val _departureTime = MutableLiveData<String>()
    val departureTime: LiveData<String> = _departureTime

    private val _daysText = MutableLiveData<String>()
    val daysText: LiveData<String> = _daysText

    private val _etaEnabled = MutableLiveData<Boolean>()
    val etaEnabled: LiveData<Boolean> = _etaEnabled

    private val _saveInProgress = MutableLiveData<Boolean>()
    val saveInProgress: MutableLiveData<Boolean> = _saveInProgress

    private val _walkingEnabled = MutableLiveData<Boolean>()
    val walkingEnabled: MutableLiveData<Boolean> = _walkingEnabled

    private val _deviceLabel = MutableLiveData<String>()
    val deviceLabel: LiveData<String> = _deviceLabel

    /**
     * Null means no choice has been made on this screen yet, so the trip's own watcher ids apply;
     * an empty list is a real choice of nobody and overrides the trip.
     */
    private var selectedWatcherIds: List<String>? = null

    /**
     * Linear search that returns null when the id is not among the device's places, for example
     * before loadDefaults filled the list.
     */
    private fun findPlaceById(id: Long): TrustedPlaceWithDevicesModel? {
        return places.firstOrNull { it.trustedPlace.trustedPlaceId == id }
    }

    /**
     * Draft waypoints in display order; saveTrip sends each one's list position as its index.
     */
    private val wayPoints = ArrayList<WayPointModel>()

    /**
     * The point the next saveWayPoint stores; requestRoute seeds it and onCameraChanged keeps it
     * at the camera's centre.
     */
    var pendingLatLng: LatLng? = null
    /**
     * Index into wayPoints of the point being edited, or null when the next save appends a new
     * one.
     */
    var editingWayPointIndex: Int? = null
    /**
     * Name typed for the waypoint; saveWayPoint and confirmPoint refuse to store a point while it
     * is null or empty.
     */
    private val _wayPointName = MutableLiveData<String>()
    /**
     * A location received from search; requestRoute uses it once to centre the map, then clears
     * it.
     */
    private var lastLocation: Location? = null

    /**
     * The trip being edited, or null for a new alert; its id goes into the request as tripId.
     */
    var plannedTrip: PlannedTrip? = null
    /**
     * Mirrors walkingEnabled; applyPlannedTrip restores the LiveData from it on later loads.
     */
    private var isWalking = false

    /**
     * Starts as an empty list so the loops in updateSharedWith and loadReceivers do nothing until
     * the care-team flow first emits.
     */
    private var placeDevices: List<PlaceDeviceState>? = ArrayList()

    init {
        // Asks for fresh care-team data, then collects the member flow below; the collection runs
        // in viewModelScope and ends when the ViewModel is cleared.
        careTeamRepository.refreshCareTeam()
        careTeamRepository.getCareTeamMembers()
            .onEach {
                // Each emission replaces the whole list, and the shared-with text is rebuilt from
                // it straight away.
                placeDevices = it
                updateSharedWith()
            }.launchIn(viewModelScope)
    }

    /**
     * Builds the shared-with line from watcher ids matched against the primary user of each
     * care-team entry: ids [a, b] with names Ann and Bo give "Ann, Bo, ", and the last two
     * characters are cut to give "Ann, Bo". An id with no matching entry adds nothing, and if
     * nothing matched the none text is shown.
     */
    private fun updateSharedWith() {
        // The screen's own selection wins over the trip's saved watchers, even when it is an empty
        // list.
        if (selectedWatcherIds != null) {
            val sb = StringBuilder().apply {
                selectedWatcherIds?.forEach { id ->
                    placeDevices?.forEach { place ->
                        if (id == place.primary?.careTeamUserId) {
                            append(place.primary?.careTeamUserName)
                            append(", ")
                        }
                    }
                }
            }
            // delete runs only when something was appended, so the builder then holds at least the
            // two separator characters it removes.
            if (sb.isNotEmpty()) {
                _sharedWith.value = sb.delete(sb.length - 2, sb.length).toDisplayString()
            } else {
                _sharedWith.value = resourceProvider.getString(R.string.report_alerts_shared_none)
            }
        } else {
            // Falls back to the trip's saved watcher ids; null or empty ids go straight to the
            // none text.
            if (!plannedTrip?.allowedWatcherUserIds.isNullOrEmpty()) {
                val sb = StringBuilder().apply {
                    plannedTrip?.allowedWatcherUserIds?.forEach { id ->
                        placeDevices?.forEach { place ->
                            if (id == place.primary?.careTeamUserId) {
                                append(place.primary?.careTeamUserName)
                                append(", ")
                            }
                        }
                    }
                }
                if (sb.isNotEmpty()) {
                    _sharedWith.value = sb.delete(sb.length - 2, sb.length).toDisplayString()
                } else {
                    _sharedWith.value = resourceProvider.getString(R.string.report_alerts_shared_none)
                }
            } else {
                _sharedWith.value = resourceProvider.getString(R.string.report_alerts_shared_none)
            }
        }
    }

    /**
     * Clears the draft back to a new alert but leaves daysModel, selectedTimeOfDay, pendingLatLng,
     * editingWayPointIndex, places and deviceId untouched; setting isInitialLoad lets the next
     * applyPlannedTrip copy a trip again.
     */
    private fun reset() {
        wayPoints.clear()
        startPlace = null
        finishPlace = null
        selectedWatcherIds = null
        etaMinutes = defaultEtaReminder
        etaReminderEnabled = false
        plannedTrip = null
        isWalking = false
        isInitialLoad = true
    }

    /**
     * Keeps each place with at least one associated device whose id equals deviceId. The HashSet
     * drops a place added twice (by the model's equals and hashCode), and its iteration order, not
     * the input order, decides the order of the returned list.
     */
    private fun placesForDevice(list: List<TrustedPlaceWithDevicesModel>): ArrayList<TrustedPlaceWithDevicesModel> {
        val newList = HashSet<TrustedPlaceWithDevicesModel>()
        for (item in list) {
            for (device in item.associatedDevices) {
                if (device.deviceId == deviceId) {
                    newList.add(item)
                }
            }
        }
        return ArrayList<TrustedPlaceWithDevicesModel>().apply {
            addAll(newList)
        }
    }

    /**
     * On the first call after construction or reset it copies plannedTrip into the fields; on
     * later calls it only pushes the current fields back into the LiveData, so the trip never
     * overwrites edits made since. Either way the waypoint list is sent to the screen at the end.
     */
    private fun applyPlannedTrip() {
        if (isInitialLoad) {
            plannedTrip?.let {
                // Places are looked up only when loadDefaults found some for the device; otherwise
                // startPlace and finishPlace stay null and the names keep their default texts.
                if (places.isNotEmpty()) {
                    startPlace = findPlaceById(it.startPlaceId)
                    _startPlaceName.value = startPlace?.trustedPlace?.name
                    // The arrival id is optional on a trip; when it is absent the arrival stays
                    // unset.
                    it.finishPlaceId?.let { id ->
                        finishPlace = findPlaceById(id.toLong())
                        _finishPlaceName.value = finishPlace?.trustedPlace?.name
                    }
                }
                // Keeps the stored value, so 0 survives here while the text below still shows 5
                // for 0 or null.
                etaMinutes = it.etaReminder ?: defaultEtaReminder
                val etaOrDefault = it.etaReminder?.takeIf { it != 0 } ?: defaultEtaReminder
                _etaText.value = resourceProvider.getFormattedString(R.string.report_footer_eta, etaOrDefault)
                // A reminder counts as on only when the trip has a non-zero value; for example
                // etaReminder 0 gives etaMinutes 0, a displayed 5 and both flags false.
                _etaEnabled.value = it.etaReminder?.let { eta ->
                    eta != 0
                } ?: false
                etaReminderEnabled = it.etaReminder?.let { eta ->
                    eta != 0
                } ?: false
                isWalking = it.commuteType == CommuteType.Walking
                _walkingEnabled.value = isWalking
                // Appends to wayPoints, which is empty here only if reset cleared it or nothing
                // was added before; a null needNotify becomes a disabled point.
                it.waypoints?.forEach { way ->
                    wayPoints.add(
                        WayPointModel(way.name, way.latitude, way.longitude, "", way.needNotify ?: false)
                    )
                }
                // daysModel is not taken from the trip, so this is "" unless setDaysModel ran
                // before.
                _daysText.value = formatDays(daysModel)
            }
            // Cleared even when plannedTrip is null, so every later call takes the restore branch
            // until reset runs.
            isInitialLoad = false
        } else {
            // Restore branch: re-shows what the user already chose, with the same default display
            // for 0 minutes.
            _startPlaceName.value = startPlace?.trustedPlace?.name
            _finishPlaceName.value = finishPlace?.trustedPlace?.name
            _walkingEnabled.value = isWalking
            _etaEnabled.value = etaReminderEnabled
            val updatedEta = if (etaMinutes == 0) defaultEtaReminder else etaMinutes
            _etaText.value = resourceProvider.getFormattedString(R.string.report_footer_eta, updatedEta)
            _daysText.value = formatDays(daysModel)
            // Within this method only this branch refreshes the shared-with text; fetchGalriVik
            // calls updateSharedWith afterwards for the first-load case.
            updateSharedWith()
        }
        // Passes the wayPoints list itself, not a copy, so later edits show up in the list the
        // screen holds.
        _events.value = Event(AddCommuteAlertEvent.ShowWayPoints(wayPoints))

    }

    /**
     * postValue delivers on the main thread later; mapUiEvents has no mapping for Open, so only
     * direct observers of mapEvents see it.
     */
    fun postMapOpen() {
        _mapEvents.postValue(Event(MapEvent.Open))
    }

    fun postStartPlaces() {
        _events.postValue(Event(AddCommuteAlertEvent.ShowStartPlaces))
    }

    /**
     * Stores the location for the next requestRoute and sends Back on navigationEvents.
     */
    fun onLocationReceived(location: Location) {
        lastLocation = location
        _navigationEvents.value = Event(NavigationEvent.Back)
    }

    /**
     * Offers the same device-filtered places as showDeparturePlaces.
     */
    fun showArrivalPlaces() {
        _events.postValue(Event(AddCommuteAlertEvent.ShowArrivalPlaces(places)))
    }

    /**
     * Leaves _destinationLabel alone; only onOriginSelected and fetchGalriVik change that flag.
     */
    fun selectFinishPlace(tp: TrustedPlaceWithDevicesModel) {
        _finishPlaceName.value = tp.trustedPlace.name
        finishPlace = tp

    }

    /**
     * Clears the draft and posts ResetTrip, which uiEvents turns into ResetForm.
     */
    fun reload() {
        reset()
        _events.postValue(Event(AddCommuteAlertEvent.ResetTrip))
    }

    fun navigateBack() {
        _navigationEvents.value = Event(NavigationEvent.Back)
    }

    sealed class CareTeamEvent {
        class Loaded(val list: List<AdditionalReceiverModel>) : CareTeamEvent()
        object Saved : CareTeamEvent()
    }

    sealed class NavigationEvent {
        object Back : NavigationEvent()
        object Dismiss : NavigationEvent()
    }

    sealed class MapEvent {
        class ShowError(val msg: String) : MapEvent()
        object Hide : MapEvent()
        object Close : MapEvent()
        object Cleared : MapEvent()
        object Open : MapEvent()
        /**
         * Carries the centre chosen by requestRoute plus both endpoints, which are (0.0, 0.0) when
         * a place is unset.
         */
        class ShowRoute(
            val centerPt: LatLng,
            val radius: Double,
            val startLatLng: LatLng,
            val finishLatLng: LatLng
        ) : MapEvent()
        /**
         * Hands the location provider to the observer instead of the model calling it.
         */
        class RequestLocation(val locationProvider: LocationProvider) : MapEvent()
    }

    /**
     * uiEvents translates only ShowError, ShowDepartureTimes, both place lists, ShowWayPoints and
     * ResetTrip; the other cases reach direct observers of events only.
     */
    sealed class AddCommuteAlertEvent {
        class ShowError(val msg: String) : AddCommuteAlertEvent()
        object ShowStartPlaces : AddCommuteAlertEvent()
        class ShowArrivalPlaces(val arrivalList: ArrayList<TrustedPlaceWithDevicesModel>) : AddCommuteAlertEvent()
        class ShowDeparturePlaces(val departureList: ArrayList<TrustedPlaceWithDevicesModel>) : AddCommuteAlertEvent()
        /**
         * selectedIndex is the DepartureTime ordinal, or null when no slot has been picked.
         */
        class ShowDepartureTimes(
            val timeList: Array<String>,
            val daysEnabled: DaysModel,
            val selectedIndex: Int?
        ) : AddCommuteAlertEvent()
        object ShowEndPlaces : AddCommuteAlertEvent()
        object CloseDialog : AddCommuteAlertEvent()
        object ResetTrip : AddCommuteAlertEvent()
        class ShowWayPoints(val list: List<WayPointModel>) : AddCommuteAlertEvent()
    }

    /**
     * Whether the ETA reminder is on; saveTrip sends 0 minutes when false, whatever etaMinutes
     * holds.
     */
    var etaReminderEnabled = false

    /**
     * Joins the enabled days in Sunday-first order with ", " and removes the trailing separator:
     * Mon and Fri give "Mon, Fri, " and then "Mon, Fri". No enabled days give "", and so does a
     * null model.
     */
    private fun formatDays(days: DaysModel?): String {
        if (days === null) {
            return ""
        }
        return StringBuilder().apply {
            if (days.sunEnabled) {
                append("Sun")
                append(", ")
            }
            if (days.monEnabled) {
                append("Mon")
                append(", ")
            }
            if (days.tuesEnabled) {
                append("Tue")
                append(", ")
            }
            if (days.wedEnabled) {
                append("Wed")
                append(", ")
            }
            if (days.thursEnabled) {
                append("Thu")
                append(", ")
            }
            if (days.friEnabled) {
                append("Fri")
                append(", ")
            }
            if (days.satEnabled) {
                append("Sat")
                append(", ")
            }
        }.toString().let {
            if (it.isEmpty()) {
                it
            } else {
                // Each appended day ends in ", ", so in a non-empty result the character two from
                // the end is that comma and substringBeforeLast cuts there.
                if (it[it.length - 2] == ',') {
                    it.substringBeforeLast(',')
                } else {
                    it
                }
            }
        }
    }

    /**
     * Changed only by selectStartPlace, applyPlannedTrip and reset.
     */
    var startPlace: TrustedPlaceWithDevicesModel? = null
        private set
    var finishPlace: TrustedPlaceWithDevicesModel? = null
        private set
    /**
     * Null until the day picker returns; showDepartureTimes then offers Monday to Friday.
     */
    private var daysModel: DaysModel? = null
    /**
     * The chosen slot; fetchGalriVik turns its ordinal back into the display text.
     */
    private var selectedTimeOfDay: DepartureTime? = null
    /**
     * The list itself, not a copy, so callers that change it change the draft.
     */
    val wayPointList get() = wayPoints
    val etaMinutesValue get() = etaMinutes

    /**
     * isEnabled is a var so loadReceivers can tick the current watchers and the receiver screen
     * can toggle them before selectCareTeamMembers reads them back.
     */
    data class AdditionalReceiverModel(
        val careTeamName: String,
        var isEnabled: Boolean,
        val userId: String,
        val avatarUrl: String?
    )

    /**
     * Builds a receiver from each care-team entry with an ACCEPTED link to this device, ticks
     * those already watching, sets the device label and sends the list as CareTeamEvent.Loaded.
     * The !! reads require each such entry to have a primary user with a name and an id, or a
     * NullPointerException is thrown.
     */
    fun loadReceivers() {
        val receivers = ArrayList<AdditionalReceiverModel>()
        placeDevices?.forEach { place ->
            // At most one receiver is added per care team member
            place.entries?.filter { it.deviceId == deviceId }?.filter { entry ->
                entry.status == CareTeamDeviceStatus.ACCEPTED.toString()
            }?.firstOrNull {
                // receivers.add returns true, so firstOrNull stops at this first match.
                receivers.add(
                    AdditionalReceiverModel(
                        place.primary!!.careTeamUserName!!,
                        false,
                        place.primary!!.careTeamUserId!!,
                        place.primary!!.careTeamUserPhotoUrl
                    )
                )
            }
        }
        if (receivers.isEmpty()) {
            // With no receivers the label says nothing is shared, naming the device or the
            // fallback text; otherwise the label is emptied.
            val deviceName = trackingDeviceRepository.getDeviceById(deviceId)?.deviceName ?: "this Tracklet"
            _deviceLabel.value = resourceProvider.getFormattedString(R.string.dialog_no_shared_devices_commute_message, deviceName)
        } else {
            _deviceLabel.value = ""
        }
        /**
         * Same priority as updateSharedWith: this screen's selection first, then the trip's saved
         * watchers.
         */
        val watcherIds = selectedWatcherIds ?: plannedTrip?.allowedWatcherUserIds
        watcherIds?.let { ids ->
            receivers.forEach { receiver ->
                if (ids.contains(receiver.userId)) {
                    receiver.isEnabled = true
                }
            }
        }
        /**
         * Uses setValue, so this must run on the main thread.
         */
        _careTeamEvents.value = Event(CareTeamEvent.Loaded(receivers))
    }

    /**
     * Puts every text back to its default, reloads the device's places, then lets applyPlannedTrip
     * overwrite the defaults with the trip or with earlier choices; deviceId must be set first.
     */
    fun loadDefaults() {
        _etaText.value = resourceProvider.getFormattedString(R.string.report_footer_eta, defaultEtaReminder)
        _finishPlaceName.value = resourceProvider.getString(R.string.commutes_add_place_arrival)
        _startPlaceName.value = resourceProvider.getString(R.string.commutes_add_place_start)
        _departureTime.value = resourceProvider.getString(R.string.commutes_add_time)
        _etaEnabled.value = false
        _sharedWith.value = resourceProvider.getString(R.string.report_alerts_shared_none)
        _saveInProgress.value = false
        _walkingEnabled.value = false
        // Replaces the list on each call, filtered to places linked to deviceId.
        places = placesForDevice(galriVikRepository.getPlacesSnapshot())
        applyPlannedTrip()
    }

    /**
     * Stores the model and shows its text; the days are not part of the request built in saveTrip.
     */
    fun setDaysModel(daysModel: DaysModel) {
        this.daysModel = daysModel
        _daysText.value = formatDays(daysModel)
    }

    fun selectStartPlace(tp: TrustedPlaceWithDevicesModel) {
        _startPlaceName.value = tp.trustedPlace.name
        startPlace = tp
    }

    fun showEndPlaces() {
        _events.value = Event(AddCommuteAlertEvent.ShowEndPlaces)
    }

    /**
     * index must lie within DepartureTime's six entries, 0 to 5, or the values() lookup throws;
     * the text is shown exactly as given.
     */
    fun setTimeOfDay(timeString: String, index: Int) {
        _departureTime.value = timeString
        selectedTimeOfDay = DepartureTime.values()[index]
    }

    /**
     * Offers the departure time strings, the saved days or Monday to Friday by default, and the
     * current slot's ordinal so the picker can preselect it.
     */
    fun showDepartureTimes() {
        _events.postValue(Event(
            AddCommuteAlertEvent.ShowDepartureTimes(
                resourceProvider.getStringArray(R.array.departure_time_list),
                daysModel ?: DaysModel(
                    sunEnabled = false,
                    monEnabled = true,
                    tuesEnabled = true,
                    wedEnabled = true,
                    thursEnabled = true,
                    friEnabled = true,
                    satEnabled = false
                ),
                selectedTimeOfDay?.ordinal
            )
        ))
    }

    /**
     * Each slot covers a start-to-end hour range; Night runs from 22:00 past midnight to 04:00, so
     * its end hour is lower than its start. The ordinal order has to match
     * R.array.departure_time_list, since setTimeOfDay and fetchGalriVik both index by position.
     */
    enum class DepartureTime(
        private val startHour: Int,
        private val startMinute: Int,
        private val endHour: Int,
        private val endMinute: Int
    ) {
        EarlyMorning(4, 0, 7, 0),
        Morning(7, 0, 11, 0),
        AroundNoon(11, 0, 13, 0),
        Afternoon(13, 0, 17, 0),
        Evening(17, 0, 22, 0),
        Night(22, 0, 4, 0)
    }

    /**
     * Seven on/off flags, one per weekday; the properties below only give them full day names.
     */
    data class DaysModel(
        val sunEnabled: Boolean,
        val monEnabled: Boolean,
        val tuesEnabled: Boolean,
        val wedEnabled: Boolean,
        val thursEnabled: Boolean,
        val friEnabled: Boolean,
        val satEnabled: Boolean
    ) {
        val sunday get() = sunEnabled
        val monday get() = monEnabled
        val tuesday get() = tuesEnabled
        val wednesday get() = wedEnabled
        val thursday get() = thursEnabled
        val friday get() = friEnabled
        val saturday get() = satEnabled
    }

    /**
     * uiEvents doesn't translate CloseDialog, so only direct observers of events see it.
     */
    fun closeDialog() {
        _events.postValue(Event(AddCommuteAlertEvent.CloseDialog))
    }

    /**
     * Choosing minutes switches the reminder on every time; a value of 0 is stored but displayed
     * and saved as 5.
     */
    fun setEtaMinutes(minutes: Int) {
        etaMinutes = minutes
        _etaText.value = resourceProvider.getFormattedString(
            R.string.report_footer_eta,
            if (minutes == 0) defaultEtaReminder else minutes
        )
        _etaEnabled.value = true
        etaReminderEnabled = true
    }

    /**
     * At most three waypoints may be enabled: with three enabled this returns false and the next
     * new point is saved disabled.
     */
    fun canEnableMoreWayPoints(): Boolean {
        return wayPoints.count { it.isEnabled } < 3
    }

    /**
     * Same list as showArrivalPlaces.
     */
    fun showDeparturePlaces() {
        _events.postValue(Event(AddCommuteAlertEvent.ShowDeparturePlaces(places)))
    }

    /**
     * Drops the pending point, the edit target and the name, and sends Cleared, which the map
     * receives as ClearSelection.
     */
    fun showCurrentLocation() {
        _mapEvents.value = Event(MapEvent.Cleared)
        pendingLatLng = null
        editingWayPointIndex = null
        _wayPointName.value = ""
    }

    /**
     * Picks the map centre in rising priority: the start place, then the waypoint being edited,
     * then a location received from search, which is consumed once. Editing point 1 after picking
     * a search result centres on the search result and clears it. Unset places become (0.0, 0.0).
     */
    fun requestRoute() {
        val startLatLng = LatLng(
            startPlace?.trustedPlace?.latitude ?: 0.0,
            startPlace?.trustedPlace?.longitude ?: 0.0
        )
        val finishLatLng = LatLng(
            finishPlace?.trustedPlace?.latitude ?: 0.0,
            finishPlace?.trustedPlace?.longitude ?: 0.0
        )
        pendingLatLng = startLatLng
        // editingWayPointIndex must still be a valid index into wayPoints, or the lookup throws
        // IndexOutOfBoundsException.
        editingWayPointIndex?.let { index ->
            val wayPoint = wayPoints[index]
            // Also preloads the name, so saving without typing keeps the old name.
            _wayPointName.value = wayPoint.name
            pendingLatLng = LatLng(wayPoint.latitude, wayPoint.longitude)
        }
        // Checked last so it overrides both earlier choices.
        lastLocation?.let { location ->
            pendingLatLng = LatLng(location.latitude, location.longitude)
            lastLocation = null
        }
        val centerPt = pendingLatLng ?: startLatLng

        _mapEvents.value =
            Event(
                MapEvent.ShowRoute(
                    centerPt,
                    defaultRadius,
                    startLatLng,
                    finishLatLng
                )
            )
    }

    fun requestCurrentLocation() {
        _mapEvents.value = Event(MapEvent.RequestLocation(locationProvider))
    }

    /**
     * Stores the pending point under the typed name: it replaces the edited entry, keeping that
     * entry's enabled flag, or appends a new one that is enabled only while fewer than three are
     * enabled. Without a name an error is sent; with a name but no pending point nothing happens.
     */
    fun saveWayPoint() {
        val name = _wayPointName.value
        if (!name.isNullOrEmpty()) {
            pendingLatLng?.let { latLng ->
                val isEnabled = editingWayPointIndex?.let { wayPoints[it].isEnabled } ?: canEnableMoreWayPoints()
                val wayPointModel = WayPointModel(name, latLng.latitude, latLng.longitude, "", isEnabled)
                if (editingWayPointIndex != null) {
                    editingWayPointIndex?.let { index ->
                        wayPoints[index] = wayPointModel
                    }
                    // Cleared so the next save appends instead of overwriting the same index
                    // again.
                    editingWayPointIndex = null
                } else {
                    wayPoints.add(wayPointModel)
                }
                // Closes the picker state and blanks the name for the next point.
                _mapEvents.value = Event(MapEvent.Cleared)
                _wayPointName.value = ""
            }
        } else {
            _mapEvents.value = Event(MapEvent.ShowError(resourceProvider.getString(R.string.add_commute_alert_map_no_name)))
        }
    }

    /**
     * Keeps isWalking and walkingEnabled in step; saveTrip reads the LiveData, applyPlannedTrip
     * the field.
     */
    fun disableWalking() {
        _walkingEnabled.value = false
        isWalking = false
    }

    fun enableWalking() {
        _walkingEnabled.value = true
        isWalking = true
    }

    /**
     * Keeps the ids of the ticked receivers; a null list records an empty choice, which then shows
     * the none text. The shared-with text is not refreshed here; fetchGalriVik does that.
     */
    fun selectCareTeamMembers(list: List<AdditionalReceiverModel>?) {
        val watchers = ArrayList<String>().apply {
            list?.forEach {
                if (it.isEnabled) {
                    add(it.userId)
                }
            }
        }
        this.selectedWatcherIds = watchers
        _careTeamEvents.value = Event(CareTeamEvent.Saved)
    }

    fun setPlaceName(name: String) {
        _wayPointName.value = name
    }

    fun onPlaceNameChanged(editable: Editable) {
        _placeNameValid.value = editable.isNotEmpty()
    }

    /**
     * Needs both places set, otherwise only an error event is sent. The request runs on the IO
     * dispatcher, which is why its results use postValue.
     */
    fun saveTrip() {
        if (startPlace != null && finishPlace != null) {
            _saveInProgress.value = true
            // The trip fields and the waypoint list are read here, before the IO coroutine starts.
            val plannedTripId = plannedTrip?.id
            val startPlaceId = startPlace!!.trustedPlace.trustedPlaceId
            val finishPlaceId = finishPlace!!.trustedPlace.trustedPlaceId
            // Enabled with 7 sends 7, enabled with 0 sends 5, and disabled sends 0.
            val etaReminder = if (etaReminderEnabled) (if (etaMinutes == 0) defaultEtaReminder else etaMinutes) else 0
            // Reads the LiveData, not isWalking; a null value counts as driving.
            val commuteType = if (walkingEnabled.value == true) CommuteType.Walking else CommuteType.Driving
            // Each WayPoint gets its list position as index and defaultRadius as radius, with
            // isEnabled passed last.
            val wayPoints2 = ArrayList<WayPoint>().apply {
                wayPoints.forEachIndexed { index, way ->
                    add(
                        WayPoint(
                            index,
                            way.name,
                            way.latitude,
                            way.longitude,
                            defaultRadius,
                            way.isEnabled
                        )
                    )
                }
            }
            viewModelScope.launch(dispatcherProvider.io()) {
                // tripId is null for a new alert and the loaded trip's id when editing.
                plannedTripRepository.addOrUpdatePlannedTrip(
                    AddOrUpdatePlannedTripRequest(
                        tripId = plannedTripId,
                        deviceId = deviceId,
                        startPlaceId = startPlaceId,
                        finishPlaceId = finishPlaceId,
                        duration = null,
                        updateFrequency = null,
                        etaReminder = etaReminder,
                        commuteType = commuteType,
                        wayPoints = wayPoints2
                    )
                ).let { response ->
                    if (response.isSuccessful) {
                        Logger.log("Created planned trip")
                        // On success the form is reset through ResetTrip, which uiEvents maps to
                        // ResetForm.
                        _saveInProgress.postValue(false)
                        _events.postValue(Event(AddCommuteAlertEvent.ResetTrip))
                    } else {
                        _events.postValue(
                            Event(
                                AddCommuteAlertEvent.ShowError(
                                    resourceProvider.getString(R.string.add_commute_alert_failed)
                                )
                            )
                        )
                        // On failure the draft is kept, so the user can try again.
                        _saveInProgress.postValue(false)
                    }
                }
            }
        } else {
            _events.postValue(Event(AddCommuteAlertEvent.ShowError(resourceProvider.getString(R.string.add_commute_alert_no_place_error))))
        }
    }

    fun dismiss() {
        _navigationEvents.value = Event(NavigationEvent.Dismiss)
    }

    /**
     * Hide has no mapping in mapUiEvents, so only direct observers of mapEvents see it.
     */
    fun postBack() {
        _mapEvents.value = Event(MapEvent.Hide)
    }

    /**
     * Sends Close, which mapUiEvents turns into ClearSelection just like Cleared.
     */
    fun setDeviceLabelNone() {
        _mapEvents.value = Event(MapEvent.Close)
    }


    // The add-commute screen (AddCommuteAlertFragment) talks to this model through the members
    // below; they drive the same trip state as the members above.

    sealed class UiEvent {
        class ShowError(val message: String) : UiEvent()
        class ShowTimePicker(val timesOfDay: Array<String>, val dayOfWeek: DaysModel, val index: Int?) : UiEvent()
        object ShowDayPicker : UiEvent()
        class ShowArrivalTrips(val list: ArrayList<TrustedPlaceWithDevicesModel>) : UiEvent()
        class ShowDepartureTrips(val list: ArrayList<TrustedPlaceWithDevicesModel>) : UiEvent()
        /** Opens the additional receivers screen. */
        object Unit : UiEvent()
        /** Opens the waypoint map. */
        object NavigateBack : UiEvent()
        /** Leaves the form. */
        object ResetForm : UiEvent()
        class ShowWayPoints(val list: List<WayPointModel>) : UiEvent()
    }

    /**
     * The form's own events, merged into uiEvents.
     */
    private val _uiEvents = MutableLiveData<Event<UiEvent>>()

    /** The screen's events: its own ones and those the trip logic above sends through events. */
    val uiEvents: LiveData<Event<UiEvent>> = MediatorLiveData<Event<UiEvent>>().apply {
        addSource(_uiEvents) { value = it }
        // Translates trip events; getContentIfNotHandled is read once here, and events with no
        // mapping, such as the start or end place prompts and CloseDialog, produce nothing. A
        // MediatorLiveData listens to its sources only while it has an active observer.
        addSource(_events) { event ->
            val uiEvent = when (val content = event?.getContentIfNotHandled()) {
                is AddCommuteAlertEvent.ShowError -> UiEvent.ShowError(content.msg)
                is AddCommuteAlertEvent.ShowDepartureTimes ->
                    UiEvent.ShowTimePicker(content.timeList, content.daysEnabled, content.selectedIndex)
                is AddCommuteAlertEvent.ShowDeparturePlaces -> UiEvent.ShowArrivalTrips(content.departureList)
                is AddCommuteAlertEvent.ShowArrivalPlaces -> UiEvent.ShowDepartureTrips(content.arrivalList)
                is AddCommuteAlertEvent.ShowWayPoints -> UiEvent.ShowWayPoints(content.list)
                AddCommuteAlertEvent.ResetTrip -> UiEvent.ResetForm
                else -> null
            }
            uiEvent?.let { value = Event(it) }
        }
    }

    /**
     * Set by fetchGalriVik to the add or edit title, depending on whether a trip is loaded.
     */
    private val _formTitle = MutableLiveData<String>()
    val formTitle: LiveData<String> = _formTitle
    /**
     * Fixed texts, read once at construction.
     */
    val saveButtonLabel: LiveData<String> = MutableLiveData(resourceProvider.getString(R.string.save))
    val originLabelLabel: LiveData<String> =
        MutableLiveData(resourceProvider.getString(R.string.commute_alert_add_waypoint))
    /**
     * These four are the same LiveData instances as the fields above under the screen's names, so
     * they change whenever those do.
     */
    val originTimesOfDayLabel: LiveData<String> = departureTime
    val destinationTimesOfDayLabel: LiveData<String> = daysText
    val isEnabledLabelVisible: LiveData<Boolean> = etaEnabled
    val arrivalDayOfWeekIsVisible: LiveData<Boolean> = saveInProgress

    /** The start and arrival places as one line, e.g. "Home to School". */
    val destinationLabelText: LiveData<String> = MediatorLiveData<String>().apply {
        // Recomputed when either name changes, with a name not yet set counting as ""; until one
        // source emits, the value stays unset.
        val update = { _: String? ->
            value = resourceProvider.getFormattedString(
                R.string.commute_alert_route, startPlaceName.value ?: "", finishPlaceName.value ?: ""
            )
        }
        addSource(startPlaceName, update)
        addSource(finishPlaceName, update)
    }

    /** True once a start place is chosen: the arrival button is the one to use next. */
    private val _destinationLabel = MutableLiveData(false)
    /**
     * Set by onOriginSelected and by fetchGalriVik from startPlace.
     */
    val destinationLabel: LiveData<Boolean> = _destinationLabel

    /** The ETA reminder's minutes, picked from 1 to 15. */
    val originDuration: Int get() = etaMinutes

    /**
     * Must be called before fetchGalriVik, because loading the places reads deviceId.
     */
    fun onDeviceIdChanged(deviceId: String) {
        this.deviceId = deviceId
    }

    /**
     * Only a trip with a different id clears the draft, so passing the same trip again keeps the
     * user's unsaved changes; it should run before fetchGalriVik.
     */
    fun onPlanTripChanged(trip: PlannedTrip) {
        if (plannedTrip?.id != trip.id) {
            reset()
            plannedTrip = trip
        }
    }

    /**
     * Builds the whole form: the title, then defaults, places and trip data through loadDefaults,
     * then the chosen time slot and shared-with text that the defaults overwrote, and finally the
     * waypoints; deviceId must be set.
     */
    fun fetchGalriVik() {
        _formTitle.value = resourceProvider.getString(
            if (plannedTrip == null) R.string.commute_alert_add_title else R.string.commute_alert_edit_title
        )
        loadDefaults()
        // loadDefaults shows the default texts; a time and receivers already chosen are shown again.
        selectedTimeOfDay?.let {
            // Indexes the string array by ordinal, so the array needs an entry for every
            // DepartureTime.
            _departureTime.value = resourceProvider.getStringArray(R.array.departure_time_list)[it.ordinal]
        }
        updateSharedWith()
        _destinationLabel.value = startPlace != null
        // Sent directly to the form; applyPlannedTrip has already sent the list through events, so
        // the screen may get it twice.
        _uiEvents.value = Event(UiEvent.ShowWayPoints(wayPoints))
    }

    /**
     * Sends CloseDialog on events, which uiEvents doesn't forward.
     */
    fun onErrorDismissed() {
        closeDialog()
    }

    fun onBackClicked() {
        _uiEvents.value = Event(UiEvent.ResetForm)
    }

    /**
     * Discards the draft, plannedTrip included, so the reloaded form shows the add title.
     */
    fun onResetClicked() {
        reset()
        fetchGalriVik()
    }

    /**
     * Both time buttons open the same picker.
     */
    fun onOriginTimesOfDayClicked() = showDepartureTimes()

    fun onDepartureTimesOfDayClicked() = showDepartureTimes()

    fun onTimesOfDaySelected(timeString: String, index: Int) = setTimeOfDay(timeString, index)

    fun onDayOfWeekSelected(daysModel: DaysModel) = setDaysModel(daysModel)

    fun onArrivalDayOfWeekDayClicked() {
        _uiEvents.value = Event(UiEvent.ShowDayPicker)
    }

    /**
     * Also turns the reminder on.
     */
    fun onDurationSelected(minutes: Int) = setEtaMinutes(minutes)

    /**
     * Toggles the reminder without touching the stored minutes, so turning it back on restores
     * them.
     */
    fun onEnabledChanged(enabled: Boolean) {
        etaReminderEnabled = enabled
        _etaEnabled.value = enabled
    }

    fun onOriginClick() = showDeparturePlaces()

    fun onDestinationClick() = showArrivalPlaces()

    /**
     * Choosing an origin also raises destinationLabel.
     */
    fun onOriginSelected(tp: TrustedPlaceWithDevicesModel) {
        selectStartPlace(tp)
        _destinationLabel.value = true
    }

    fun onDestinationSelected(tp: TrustedPlaceWithDevicesModel) = selectFinishPlace(tp)

    /** The destination dialog's current choice (the screen reads it under this name). */
    fun getOrigin(): TrustedPlaceWithDevicesModel? = finishPlace

    /** The origin dialog's current choice (the screen reads it under this name). */
    fun getDestination(): TrustedPlaceWithDevicesModel? = startPlace

    fun getWayPoint(): ArrayList<WayPointModel> = wayPoints

    /**
     * Clears the edit target so the next save on the map appends a new point.
     */
    fun onAddWayPoint() {
        editingWayPointIndex = null
        _uiEvents.value = Event(UiEvent.NavigateBack)
    }

    fun onAdditionalReceiversClicked() {
        _uiEvents.value = Event(UiEvent.Unit)
    }

    /**
     * The next requestRoute centres on this point and the next save replaces it; index must be
     * within wayPoints.
     */
    fun onWayPointClicked(index: Int) {
        editingWayPointIndex = index
    }

    fun onEnableWayPoint(): Boolean = canEnableMoreWayPoints()

    fun onDoneClicked() = saveTrip()
    // The address search screen (SearchAddressFragment).

    sealed class LocationUiEvent {
        /** Back to the waypoint map, which centres on the picked address if there is one. */
        object CenterOnLocation : LocationUiEvent()
        /** An empty search field again. */
        object ShowMapState : LocationUiEvent()
    }

    private val _locationUiEvents = MutableLiveData<Event<LocationUiEvent>>()
    fun locationUiEvents(): LiveData<Event<LocationUiEvent>> = _locationUiEvents

    /**
     * Starts false, so the clear control stays hidden until text is typed.
     */
    private val _clearVisible = MutableLiveData(false)
    fun isClearVisible(): LiveData<Boolean> = _clearVisible

    fun onAddressTextChanged(editable: Editable) {
        _clearVisible.value = editable.isNotEmpty()
    }

    fun onClearClicked() {
        _locationUiEvents.value = Event(LocationUiEvent.ShowMapState)
    }

    /** The next route request centres the map on this location. */
    fun onLocationSelected(location: Location) {
        onLocationReceived(location)
        _locationUiEvents.value = Event(LocationUiEvent.CenterOnLocation)
    }

    /**
     * Returns to the map without a new location; requestRoute then picks the centre as usual.
     */
    fun onSearchBackClicked() {
        _locationUiEvents.value = Event(LocationUiEvent.CenterOnLocation)
    }
    // The waypoint map (WayPointFragment): the user pans the map, names the point and saves it.

    sealed class MapUiEvent {
        object ShowWayPointPicker : MapUiEvent()
        class ShowRoute(val center: LatLng, val distance: Double, val start: LatLng, val end: LatLng) : MapUiEvent()
        /** Leaves the map. */
        object ClearSelection : MapUiEvent()
        class RequestLocation(val provider: LocationProvider) : MapUiEvent()
        /** Opens the address search. */
        object DismissMap : MapUiEvent()
        class ShowMapError(val message: String) : MapUiEvent()
        /** Shows or hides the map-type sheet. */
        object ConfirmPoint : MapUiEvent()
    }

    private val _mapUiEvents = MutableLiveData<Event<MapUiEvent>>()

    /** The map's events: its own ones and those the waypoint logic above sends through mapEvents. */
    val mapUiEvents: LiveData<Event<MapUiEvent>> = MediatorLiveData<Event<MapUiEvent>>().apply {
        addSource(_mapUiEvents) { value = it }
        // Translates map events: ShowRoute, ShowError and RequestLocation map one to one, both
        // Cleared and Close become ClearSelection, and Open and Hide yield nothing.
        addSource(_mapEvents) { event ->
            val mapUiEvent = when (val content = event?.getContentIfNotHandled()) {
                is MapEvent.ShowRoute ->
                    MapUiEvent.ShowRoute(content.centerPt, content.radius, content.startLatLng, content.finishLatLng)
                is MapEvent.ShowError -> MapUiEvent.ShowMapError(content.msg)
                is MapEvent.RequestLocation -> MapUiEvent.RequestLocation(content.locationProvider)
                MapEvent.Cleared, MapEvent.Close -> MapUiEvent.ClearSelection
                else -> null
            }
            mapUiEvent?.let { value = Event(it) }
        }
    }

    fun start() {
        _mapUiEvents.value = Event(MapUiEvent.ShowWayPointPicker)
    }

    /** Centres the map on a searched address, the waypoint being edited, or the start place. */
    fun onMapLoaded() = requestRoute()

    /** The camera's centre is the point that will be saved. */
    fun onCameraChanged(target: LatLng) {
        // Overwrites any point seeded by requestRoute, so the saved point is wherever the camera
        // last stopped.
        pendingLatLng = target
    }

    fun onNameChanged(name: String) = setPlaceName(name)

    fun submitName() = saveWayPoint()

    /** Saves the point when it has a name; without one the map closes and nothing is saved. */
    fun confirmPoint() {
        if (_wayPointName.value.isNullOrEmpty()) {
            _mapUiEvents.value = Event(MapUiEvent.ClearSelection)
        } else {
            saveWayPoint()
        }
    }

    fun clearSelection() = showCurrentLocation()

    fun requestLocation() = requestCurrentLocation()

    fun nextStep() {
        _mapUiEvents.value = Event(MapUiEvent.DismissMap)
    }
}
