/*
 * Tests DeviceActivityViewModel under Robolectric against StoredActivity, a small repository whose
 * location history is a fixed StateFlow. Each test builds the model with the real resource
 * provider and DispatcherProvider, calls subscribe for "d1" and idles the main looper before
 * reading the model's entries and empty values. One test checks that entries from today and
 * yesterday come out interleaved with day headers; the other checks that no activity gives no rows
 * and the empty state.
 */
package com.mirodor.app.ui.device_activity

import android.app.Application
import android.os.Looper
import app.config.model.DeviceActivityEntity
import app.repository.DeviceSettingsRepository
import com.mirodor.app.backend.servermodels.NotificationType
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resources.ResourceProviderImpl

/** A tracker's activity list, one header per day (Today, Yesterday, then the date). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceActivityViewModelTest {

    /** The repository side the screen reads: the tracker's activity entries, newest first. */
    private class StoredActivity(entries: List<DeviceActivityEntity>) : DeviceSettingsRepository {
        /**
         * Held in a MutableStateFlow, so any collector gets the current list at once.
         */
        val activities = MutableStateFlow(entries)
        /**
         * Counts setNotificationsEnabled calls, each of which answers success(true).
         */
        var enabledCalls = 0
        override suspend fun setNotificationsEnabled(enabled: Boolean): Result<Boolean> {
            enabledCalls++
            return Result.success(true)
        }
        /**
         * The device id is ignored: every tracker gets the same flow.
         */
        override fun getLocationHistory(deviceId: String): Flow<List<DeviceActivityEntity>> = activities
    }

    @Test
    fun entriesAreGroupedUnderDayHeaders() {
        val now = System.currentTimeMillis()
        // One day in milliseconds, 86,400,000, so entry 3 falls on the day before the other two.
        val day = 24 * 60 * 60 * 1000L
        val repository = StoredActivity(
            listOf(
                DeviceActivityEntity(1L, now, "Entered Home", "d1", NotificationType.TRUSTED_PLACE_ENTERED),
                DeviceActivityEntity(2L, now - 1000, "Left School", "d1", NotificationType.TRUSTED_PLACE_EXITED),
                DeviceActivityEntity(3L, now - day, "Battery low", "d1", NotificationType.TRACKING_DEVICE_BATTERY_LEVEL),
            )
        )
        val model = DeviceActivityViewModel(repository, ResourceProviderImpl(RuntimeEnvironment.getApplication()), DispatcherProvider())

        model.subscribe("d1")
        // Runs the work posted to the main looper, so the collected history has reached entries
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        val entries = model.entries.value!!
        assertEquals(
            listOf("Today", "Entered Home", "Left School", "Yesterday", "Battery low"),
            entries.map {
                // Each row becomes the text it shows, a header's dateTime or an entry's message;
                // "?" marks any other row type so it fails the comparison.
                when (it) {
                    is DeviceActivityViewModel.DeviceActivityHeader -> it.dateTime
                    is DeviceActivityViewModel.DeviceActivityEntry -> it.message
                    else -> "?"
                }
            },
        )
        assertEquals(false, model.empty.value)
    }

    @Test
    fun noActivityShowsTheEmptyState() {
        val model = DeviceActivityViewModel(StoredActivity(emptyList()), ResourceProviderImpl(RuntimeEnvironment.getApplication()), DispatcherProvider())

        model.subscribe("d1")
        shadowOf(Looper.getMainLooper()).idle()

        // With no entries there are no headers either.
        assertEquals(0, model.entries.value!!.size)
        assertEquals(true, model.empty.value)
    }
}
