/*
 * Drives a device's location timeline. loadAnimationFinished sets the manage flag, starts a fetch
 * through updateLocationHistory and collects the stored device status. Each history list from that
 * status goes through setHistories, which keeps the full list, trims it to the shown period and
 * posts header, entry and footer rows on historyItemsState. historyDays, set by
 * updateLocationHistory, drives both the trim and the footer, and loadExtendedHistory requests a
 * longer period when it exceeds extendedThreshold. deviceId must be assigned before any of this
 * runs.
 */
package com.mirodor.app.ui.location_timeline

import model.AccountRole
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mirodor.app.R
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import com.mirodor.app.backend.servermodels.ConnectedTo
import com.mirodor.app.backend.servermodels.History
import com.mirodor.app.backend.servermodels.Point
import com.mirodor.app.backend.servermodels.ProfileType
import dispatchers.DispatcherProvider
import featureflags.FeatureFlagHandler
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import org.joda.time.DateTime
import remoteconfig.RemoteConfigKey
import app.repository.DeviceStatusRepository
import app.repository.TrackingDeviceRepository
import app.repository.TrustedPlaceRepository
import app.repository.UserAccountRepository
import resources.ResourceProvider
import galrivik.model.TrustedPlaceWithDevicesModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LocationHistoryViewModel(
    private val galriVikRepository: TrustedPlaceRepository,
    private val featureFlagHandler: FeatureFlagHandler,
    private val dispatcherProvider: DispatcherProvider,
    private val resourceProvider: ResourceProvider,
    private val userAccountRepository: UserAccountRepository,
    private val trackingDeviceRepository: TrackingDeviceRepository,
    private val locationHistoryRepository: DeviceStatusRepository,

) :
    ViewModel() {


    /**
     * Must be set before getDeviceName, loadAnimationFinished or row building; reading it unset
     * throws UninitializedPropertyAccessException.
     */
    lateinit var deviceId: String

    var isHistoryLoaded: Boolean = false

    /**
     * extendedLoading is shown in the footer while the longer request runs; extendedLoaded stops
     * loadExtendedHistory from asking again until updateLocationHistory runs with isIt true.
     */
    private var extendedLoading: Boolean = false
    private var extendedLoaded: Boolean = false

    /**
     * Shown period in days, one more than the stored feature days; 8 matches the default of 7
     * stored days.
     */
    private var historyDays: Int = 8
    /**
     * Cap on the first request; a longer period is fetched only by loadExtendedHistory.
     */
    private val extendedThreshold = 10

    var visibleHistories = ArrayList<History>()
        private set

    var historyItems = ArrayList<HistoryItem>()
        private set
    private var allHistories = ArrayList<History>()

    /** The unfiltered history, in the order indexOfHistory counts (read by the detail map). */
    val locationHistoryList: List<History>
        get() = allHistories

    /** The timeline rows as the list shows them, headers and footer included. */
    val locationHistoryListWithHeaders: List<HistoryItem>
        get() = historyItems


    val historyItemsState: MutableLiveData<ArrayList<HistoryItem>> =
        MutableLiveData<ArrayList<HistoryItem>>()

    val errorMessage: SingleLiveEvent<Int> = SingleLiveEvent()
    val loadingState: MutableLiveData<Boolean> = MutableLiveData()
    val canManageDevice: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Takes a fresh snapshot from the repository on each access, which findPlaceById then scans.
     */
    val galriVik: ArrayList<TrustedPlaceWithDevicesModel>
        get() = galriVikRepository.getPlacesSnapshot()

    init {
        // distinctUntilChanged drops repeated equal place lists, so rows are re-posted only when
        // places change.
        viewModelScope.launch(dispatcherProvider.dispatcher()) {
            galriVikRepository.observePlaces().distinctUntilChanged().collect(HistoryCollector(this@LocationHistoryViewModel))
        }
    }


    fun getDeviceName(): String? {
        return if (deviceId.isBlank()) {
            null
        } else {
            trackingDeviceRepository.getDeviceById(deviceId)?.deviceName
        }
    }

    /**
     * Keeps the first entry and each later one whose time_to is after the cutoff. Example with
     * historyDays 8: now is the start of tomorrow, the cutoff is that minus 7 days, the start of
     * the day six days ago, so entries ending before it are dropped. postValue lets this run off
     * the main thread.
     */
    private fun setHistories(l: ArrayList<History>) {
        allHistories = l
        val filtered = ArrayList<History>()
        l.forEachIndexed { i, h ->
            if (i != 0) {
                // The first entry is always kept; the rest only if they end within the shown period
                val now = DateTime().plusDays(1).withTimeAtStartOfDay()
                val filterDate = now.minusDays( historyDays - 1)
                if (DateTime(h.time_to).isAfter(filterDate)) {
                    filtered.add(h)
                }
            } else {
                filtered.add(h)
            }
        }
        this.visibleHistories = filtered
        this.historyItems = buildHistoryItems(filtered)
        historyItemsState.postValue(this.historyItems)
    }

    /**
     * The first entry gets a top header: the connecting text when its start equals its end, else
     * today's date. When an entry's start and end fall on different days of the year, or the first
     * entry did not start today, it becomes a full row flagged true, then a date header, then an
     * empty row. Example: an entry from 22:00 to 02:00 yields full row, header for the start day,
     * empty row.
     */
    private fun buildHistoryItems(list: List<History>): ArrayList<HistoryItem> {
        val historyItems: ArrayList<HistoryItem> = ArrayList<HistoryItem>()
        var i: Int = 0
        var addHeader: Boolean = false
        for (h in list) {
            val f: String?
            i += 1
            // One day before now; an entry starting on that day of the year gets the
            // connecting_tomorrow text instead of a formatted date.
            val tomorrow: DateTime = DateTime().minusDays(1)
            val epochEnd: DateTime = DateTime(h.time_since)
            if (i == 1) {
                val dateFormat: SimpleDateFormat =
                    SimpleDateFormat("M/d/yyyy", Locale.US)
                val currentDateString: String = dateFormat.format(Date())
                if (h.time_since == h.time_to) {
                    f = resourceProvider.getString(R.string.location_history__connecting)
                    val historyItem: HistoryItem =
                        HeaderItem(f, h.time_since, System.currentTimeMillis(), h.type)
                    historyItems.add(historyItem)
                } else {
                    val historyItem =
                        HeaderItem(currentDateString, h.time_since, h.time_since, h.type)
                    historyItems.add(historyItem)
                }
            }
            val epoch: DateTime = DateTime(h.time_since)
            if (DateTime(h.time_to).dayOfYear != epoch.dayOfYear || (i == 1 && epochEnd.dayOfYear != DateTime().dayOfYear)) {
                val dateFormat = SimpleDateFormat("EEEE, MMMM d", Locale.US)
                val historyItem: HistoryItem
                if (epochEnd.dayOfYear == tomorrow.dayOfYear) {
                    val f2 = resourceProvider.getString(R.string.location_history__connecting_tomorrow)
                    historyItem = HeaderItem(f2, h.time_since, h.time_since, h.type)
                    historyItems.add(HistoryItem(h.connected_to, h.place, h.points, h.time_since, h.time_to, h.type, true))
                    historyItems.add(historyItem)
                } else {
                    historyItem = HeaderItem(dateFormat.format(Date(h.time_since)), h.time_since, h.time_since, h.type)
                    historyItems.add(HistoryItem(h.connected_to, h.place, h.points, h.time_since, h.time_to, h.type, true))
                    historyItems.add(historyItem)
                }
                addHeader = true
            }
            if (addHeader) {
                val connectedTo = ArrayList<ConnectedTo>()
                val points = ArrayList<Point>()
                // Row after a date header: no connections, place or points, and time_to 0.
                val item =
                    HistoryItem(connectedTo, null, points, h.time_since, 0, h.type, false)
                historyItems.add(item)
                addHeader = false
            } else {
                val item =
                    HistoryItem(
                        h.connected_to, h.place, h.points, h.time_since,
                        h.time_to, h.type, false
                    )
                historyItems.add(item)
            }
        }
        // The footer uses the time_since of the last row added, shows historyDays - 1, and reads
        // role, permissions and onboarding at build time.
        if (historyItems.isNotEmpty()) {
            val trackingDeviceEntity = trackingDeviceRepository.getDeviceById(deviceId)
            val footerItem =
                FooterItem(
                    trackingDeviceEntity?.deviceName ?: "",
                    historyItems.last().time_since,
                    extendedLoading,
                    historyDays - 1,
                    trackingDeviceEntity?.accountRole == AccountRole.ADMIN,
                    userAccountRepository.getPermissions().isNotEmpty(),
                    userAccountRepository.isOnboarded()
                )
            historyItems.add(footerItem)
        }
        return historyItems
    }

    fun hasDevice(deviceId: String): Boolean = trackingDeviceRepository.getDevices().any { it.deviceId == deviceId }

    /**
     * Each non-null history emitted rebuilds the rows; four or fewer entries also try
     * loadExtendedHistory, which does nothing unless historyDays exceeds extendedThreshold.
     */
    fun loadAnimationFinished() {
        locationHistoryRepository.getDeviceStatus(deviceId)
            .onEach { entity ->
                entity?.history?.let {
                    setHistories(ArrayList(it))
                    if (it.size <= 4) loadExtendedHistory()
                }
            }.launchIn(viewModelScope)


        // With the developer options flag on, an admin device can be managed; otherwise only the
        // SELF role allows it. canManageDevice.value is set directly, so this must be called on
        // the main thread.
        if (featureFlagHandler.isEnabled(RemoteConfigKey.DeveloperOptions)) {
            val deviceEntity = trackingDeviceRepository.getDeviceById(deviceId)
            if (deviceEntity?.accountRole == AccountRole.ADMIN) {
                canManageDevice.value = true
                updateLocationHistory(deviceId, false)
                return
            }
        }

        val deviceEntity = trackingDeviceRepository.getDeviceById(deviceId)
        canManageDevice.value = deviceEntity?.accountRole == AccountRole.SELF
        updateLocationHistory(deviceId, false)
    }

    /**
     * Rebuilds the rows at once so the footer shows the loading state, then requests all
     * historyDays; on failure it clears the flag and rebuilds again to hide it, while on success
     * only the flags change here.
     */
    fun loadExtendedHistory() {
        if (historyDays > extendedThreshold && !extendedLoaded) {
            extendedLoaded = false
            extendedLoading = true
            setHistories(ArrayList(allHistories))
            viewModelScope.launch(dispatcherProvider.dispatcher()) {
                val result = locationHistoryRepository.updateBatteryLevel(deviceId, historyDays, true)
                if (result.isSuccess) {
                    extendedLoading = false
                    extendedLoaded = true
                } else {
                    extendedLoading = false
                    extendedLoaded = false
                    setHistories(ArrayList(allHistories))
                }
            }
        }
    }

    /**
     * Period is the LOCATION_HISTORY feature's days, 7 when missing, plus one. Example: 7 stored
     * days give historyDays 8 and a request for 8; 14 give historyDays 15 but a request for only
     * 10, leaving the rest to loadExtendedHistory.
     */
    fun updateLocationHistory(deviceId: String, isIt: Boolean) {
        val deviceEntity = trackingDeviceRepository.getDeviceById(deviceId)
        val history = deviceEntity?.features?.firstOrNull {
            it.featureId == TrackingDeviceEntity.FeatureType.LOCATION_HISTORY
        }

        val storedDays = history?.days ?: 7

        val daysToFetch = storedDays + 1
        this.historyDays = daysToFetch
        if (isIt) extendedLoaded = false
        val requestDays = if (daysToFetch > 7) extendedThreshold else daysToFetch
        loadingState.postValue(true)
        viewModelScope.launch(dispatcherProvider.dispatcher()) {
            val result = locationHistoryRepository.updateBatteryLevel(deviceId, requestDays, isIt)
            // loadingState clears on success and failure; only failure posts the error, once,
            // through the single event.
            loadingState.postValue(false)
            if (result.isFailure) {
                errorMessage.postValue(R.string.location_history__error_no_history)
            }
        }
    }

    fun refreshGalriVik() {
        galriVikRepository.invalidatePlaces()
    }

    fun getProfileType(deviceId: String): ProfileType? {
        return trackingDeviceRepository.getDeviceById(deviceId)?.profileType
    }

    fun findPlaceById(placeId: Long): TrustedPlaceWithDevicesModel? {
        return galriVik.find { it.trustedPlace.trustedPlaceId == placeId }
    }

    /**
     * Matches start, end and type in the unfiltered list, so the index suits locationHistoryList
     * even after trimming; -1 when nothing matches.
     */
    fun indexOfHistory(historyItem: HistoryItem): Int =
        allHistories.indexOfFirst { it.time_since == historyItem.time_since && it.time_to == historyItem.time_to && it.type == historyItem.type }
}
