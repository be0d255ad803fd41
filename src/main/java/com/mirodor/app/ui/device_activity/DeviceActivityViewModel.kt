/*
 * Turns a device's activity history from the repository into rows for a sticky-header list: a day
 * header followed by that day's entries. The rows are published through LiveData, alongside
 * loading and empty flags. On creation, loading is set to true, the repository is told to disable
 * notifications on the IO dispatcher, and loading is then posted false. subscribe(deviceId)
 * collects the history flow in viewModelScope, so collection ends when the view model is cleared.
 * Each emission is rebuilt into a full row list that replaces the previous entries value, and then
 * empty is updated.
 */
package com.mirodor.app.ui.device_activity

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brandongogetap.stickyheaders.exposed.StickyHeader
import com.mirodor.app.R
import com.mirodor.app.backend.servermodels.NotificationType
import app.repository.DeviceSettingsRepository
import resources.ResourceProvider
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import dispatchers.DispatcherProvider
import app.config.model.DeviceActivityEntity

class DeviceActivityViewModel(
    deviceActivityRepository: DeviceSettingsRepository,
    private val resourceProvider: ResourceProvider,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {
    private val repository = deviceActivityRepository

    /**
     * Becomes true during construction and false once setNotificationsEnabled(false) returns.
     */
    private val loadingState = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingState

    private val emptyState = MutableLiveData<Boolean>()
    val empty: LiveData<Boolean> = emptyState

    private val entriesState = MutableLiveData<List<DeviceActivityEntries>>()
    val entries: LiveData<List<DeviceActivityEntries>> = entriesState

    private val messageState = MutableLiveData<String>()
    val message: LiveData<String> = messageState

    /**
     * loading is the same object as loadingState, so this cast sets it with setValue, which
     * LiveData allows only on the main thread.
     */
    init {
        (loading as MutableLiveData<Boolean>).value = true

        viewModelScope.launch(dispatcherProvider.io()) {
            repository.setNotificationsEnabled(false)

            // postValue is needed here because this runs on the IO dispatcher, and setValue would
            // fail off the main thread.
            loadingState.postValue(false)
        }
    }

    @Keep
    open class DeviceActivityEntries

    /**
     * The StickyHeader marker is what the sticky-headers library uses to pin this row while its
     * day scrolls.
     */
    @Keep
    data class DeviceActivityHeader(val dateTime: String) : DeviceActivityEntries(),
        StickyHeader

    @Keep
    data class DeviceActivityEntry(
        val message: String,
        val time: Long,
        val notificationType: NotificationType
    ) : DeviceActivityEntries()

    /**
     * Every call launches another collector, so calling it twice makes two collections that both
     * write entries.
     */
    fun subscribe(deviceId: String) {
        subscribeToUpdates(deviceId)
    }

    private fun subscribeToUpdates(deviceId: String) {
        // launchIn(viewModelScope) runs on the main dispatcher, which is why onEach can assign
        // .value directly.
        repository.getLocationHistory(deviceId)
            .onEach {
                applyEntries(it)

                // Set after entries, so an observer of empty sees the new list already in place;
                // an empty emission gives entries [] and empty true.
                emptyState.value = it.isEmpty()
            }
            .launchIn(viewModelScope)
    }

    private fun applyEntries(entries: List<DeviceActivityEntity>) {
        val items = entries.buildEntries()

        this@DeviceActivityViewModel.entriesState.value = items
    }

    // Puts a day header before the first entry of each day.
    private fun List<DeviceActivityEntity>.buildEntries(): MutableList<DeviceActivityEntries> {
        val items = mutableListOf<DeviceActivityEntries>()

        // Taken once per rebuild, so the Today and Yesterday labels are rechecked on each
        // emission.
        val today = DateTime()

        // Holds the label of the last header added. A header is added only when the label changes,
        // so entries must arrive grouped by day, or the same day gets repeated headers.
        var lastDate: String? = null

        forEach { activityEntity ->
            val date = DateTime(activityEntity.timestamp)

            // Compares calendar dates, not instants, so any time earlier today counts as today.
            if (date.toLocalDate() == today.toLocalDate()) {
                if (lastDate != resourceProvider.getString(R.string.jdk_today)) {
                    lastDate = resourceProvider.getString(R.string.jdk_today)

                    items.add(DeviceActivityHeader(resourceProvider.getString(R.string.jdk_today)))
                }
            } else if (date.toLocalDate() == today.toLocalDate().minusDays(1)) {
                if (lastDate != resourceProvider.getString(R.string.jdk_yesterday)) {
                    lastDate = resourceProvider.getString(R.string.jdk_yesterday)

                    items.add(DeviceActivityHeader(resourceProvider.getString(R.string.jdk_yesterday)))
                }
            } else {
                // Older days get a fixed US-English label with the full weekday, the month name
                // and the day of the month. For example, input for today, today, yesterday and
                // three days ago yields seven rows: Today, two entries, Yesterday, one entry, a
                // weekday-and-month header, one entry.
                val dateString =
                    SimpleDateFormat("EEEE, MMMM d", Locale.US).format(Date(activityEntity.timestamp))

                if (dateString != lastDate) {
                    items.add(DeviceActivityHeader(dateString))

                    lastDate = dateString
                }
            }

            // Each entity adds exactly one entry row after any header it needed, with the entity's
            // type carried over as notificationType.
            items += DeviceActivityEntry(
                activityEntity.text,
                activityEntity.timestamp,
                activityEntity.type
            )
        }
        // An empty input list returns an empty list with no headers.
        return items
    }
}
