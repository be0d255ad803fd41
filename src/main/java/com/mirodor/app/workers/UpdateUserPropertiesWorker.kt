/*
 * Runs as a WorkManager coroutine job that reads the tracking devices from the repository, turns
 * them into boolean analytics user properties and logs a registration-age event. doWork first
 * calls setUserProperties, which runs each has* check against the device list and pushes nine
 * properties. It then calls sendRegisteredSinceEvent, which maps the earliest registration
 * timestamp to a day bucket and sends the event only when that bucket differs from the one saved
 * in AppPreferences. That saved bucket is the only state kept between runs.
 */
package com.mirodor.app.workers

import model.AccountRole
import analytics.AnalyticsHandler
import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import app.analytics2.AnalyticsTracker
import app.repository.TrackingDeviceRepository
import app.settings.AppPreferences
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import com.mirodor.app.backend.servermodels.ProfileType
import logging.Logger
import org.joda.time.DateTime
import org.joda.time.Days
import java.util.concurrent.TimeUnit

class UpdateUserPropertiesWorker (
    appContext: Context,
    workerParameters: WorkerParameters,
    private val sharedPreferences: AppPreferences,
    private val trackingDeviceRepository: TrackingDeviceRepository,
    private val analyticsHandler: AnalyticsHandler,
) : CoroutineWorker(appContext, workerParameters) {

    companion object {

        /** The one-off request, under the name the kid profile editor enqueues it by. */
        val updateUserPropertiesRequest: WorkRequest get() = buildWorkRequest()

        /**
         * Every call returns a fresh one-off request: it waits 20 seconds before its first run
         * and, on retry, backs off exponentially from 30000 ms.
         */
        fun buildWorkRequest() : WorkRequest {
            return OneTimeWorkRequest.Builder(UpdateUserPropertiesWorker::class.java)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000, TimeUnit.MILLISECONDS)
                .setInitialDelay(20, TimeUnit.SECONDS)
                .build()
        }

        fun scheduleWorker(context: Context) {
            Logger.appLogger.log("Scheduling user properties worker")
            val workRequest = PeriodicWorkRequest.Builder(UpdateUserPropertiesWorker::class.java, 3, TimeUnit.DAYS)
                .addTag("update_user_properties_tag")
                .build()

            // Uses one unique name with KEEP, so calling this again while the periodic work
            // already exists leaves the existing three-day schedule untouched rather than
            // replacing it.
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(
                    "update_user_properties_tag",
                    ExistingPeriodicWorkPolicy.KEEP,
                    workRequest
                )
        }
    }
    /**
     * The stored value is the last day bucket sent by sendRegisteredSinceEvent, which keeps the
     * same bucket from being sent twice.
     */
    private fun saveRegisteredSinceDays(maxRegistered: Int) {
        sharedPreferences.saveRegistrationSent(maxRegistered)
    }

    private fun getSavedRegisteredSinceDays(): Int {
        return sharedPreferences.getRegistrationSent()
    }

    /**
     * True when any device has the ADMIN role; unlike the profile-type checks below, registration
     * is not required.
     */
    fun hasAdmin(): Boolean {
        val trackingDevices = getTrackingDevices()
        return trackingDevices.firstOrNull { it.accountRole == AccountRole.ADMIN } != null
    }

    /**
     * Each profile-type check reloads the device list from the repository and needs both the
     * registered flag and a matching ProfileType.
     */
    fun hasAdult(): Boolean {
        val trackingDevices = getTrackingDevices()
        return trackingDevices.any {
            it.registered && it.profileType == ProfileType.ADULT
        }
    }

    fun hasChild(): Boolean {
        val trackingDevices = getTrackingDevices()
        return trackingDevices.any {
            it.registered && it.profileType == ProfileType.CHILD
        }
    }

    fun hasElderly(): Boolean {
        val trackingDevices = getTrackingDevices()
        return trackingDevices.any {
            it.profileType == ProfileType.SENIOR && it.registered
        }
    }

    fun hasOther(): Boolean {
        val trackingDevices = getTrackingDevices()
        return trackingDevices.any {
            it.profileType == ProfileType.OTHER && it.registered
        }
    }

    fun hasPet(): Boolean {
        val trackingDevices = getTrackingDevices()
        return trackingDevices.any {
            it.profileType == ProfileType.PET && it.registered
        }
    }

    /**
     * Counts only devices that are registered, have the ADMIN role and carry a special-needs
     * answer other than null, empty or one of the three exact strings below; the comparison is
     * case-sensitive, so a lowercase "none" still counts as true.
     */
    fun hasSpecialNeeds(): Boolean {
        val trackingDevices = getTrackingDevices()
        return trackingDevices.any {
            it.specialNeeds.let { specialNeeds ->
                it.registered &&
                        it.accountRole == AccountRole.ADMIN &&
                        !specialNeeds.isNullOrEmpty() &&
                        specialNeeds != "None" &&
                        specialNeeds != "No" &&
                        specialNeeds != "Prefer not to answer"
            }
        }
    }

    fun hasTrackingMyself(): Boolean {
        val trackingDevices = getTrackingDevices()
        return trackingDevices.any {
            it.registered && it.trackingMyself
        }
    }

    /**
     * Ignores registration but skips the two listed device ids, so a list whose only watchers have
     * those ids yields false.
     */
    fun hasWatcher(): Boolean {
        val trackingDevices = getTrackingDevices()
        return trackingDevices.firstOrNull {
            it.accountRole == AccountRole.WATCHER && it.deviceId != "SANTA-TRACKER" && it.deviceId != "SANTA-TRACKER-DEV"
        } != null
    }

    /**
     * Nothing is sent when no device has a timestamp or the bucket is 0. For example, registered
     * 100 days ago gives bucket 90; with 30 saved, the event carries days 90 and 90 is stored, so
     * later runs in the same bucket stay silent.
     */
    fun sendRegisteredSinceEvent() {
        val trackingDevices = getTrackingDevices()
        val earliestRegisteredTimestamp = getEarliestRegisteredTimestamp(trackingDevices)
        earliestRegisteredTimestamp?.let {
            val savedRegisteredDays = getSavedRegisteredSinceDays()
            getRegisteredDaysBucket(it).let { daysBucket ->
                if (daysBucket != 0 && savedRegisteredDays != daysBucket) {
                    Logger.appLogger.log("Sending registered since event with days: [$daysBucket]")
                    val paramsMap = hashMapOf<String, Any>()
                    paramsMap["days"] = daysBucket
                    analyticsHandler.logEventWithParams(AnalyticsTracker.AnalyticsEvent.app_registered_since, paramsMap)
                    saveRegisteredSinceDays(daysBucket)
                }
            }
        }
    }

    fun setUserProperties() {
        // The emptiness check fetches the list once, and each has* call fetches it again; with no
        // devices no property is written and only a log line results.
        if (getTrackingDevices().isNotEmpty()) {
            val isAdmin = hasAdmin()
            val isWatcher = hasWatcher()
            val isPet = hasPet()
            val isElderly = hasElderly()
            val isSpecialNeeds = hasSpecialNeeds()
            val isAdult = hasAdult()
            val isOther = hasOther()
            val isChild = hasChild()
            val isTrackingMyself = hasTrackingMyself()

            Logger.appLogger.log(
                """Setting user props: isAdmin: [$isAdmin], isWatcher: [$isWatcher], 
                |isAdult: [$isAdult], isOther: [$isOther]
                        |isPet: [$isPet], isElderly: [$isElderly], isChild: [$isChild], isTrackingMyself: [$isTrackingMyself]
                        |isSpecialNeeds: [$isSpecialNeeds]""".trimMargin()
            )

            analyticsHandler.setUserProperty(
                AnalyticsTracker.UserAttribute.Pets,
                isPet
            )
            analyticsHandler.setUserProperty(
                AnalyticsTracker.UserAttribute.Admin,
                isAdmin
            )
            analyticsHandler.setUserProperty(
                AnalyticsTracker.UserAttribute.Watcher,
                isWatcher
            )
            analyticsHandler.setUserProperty(
                AnalyticsTracker.UserAttribute.Elderly,
                isElderly
            )
            analyticsHandler.setUserProperty(
                AnalyticsTracker.UserAttribute.Adult,
                isAdult
            )
            analyticsHandler.setUserProperty(
                AnalyticsTracker.UserAttribute.Other,
                isOther
            )
            analyticsHandler.setUserProperty(
                AnalyticsTracker.UserAttribute.Child,
                isChild
            )
            analyticsHandler.setUserProperty(
                AnalyticsTracker.UserAttribute.SpecialNeeds,
                isSpecialNeeds
            )
            analyticsHandler.setUserProperty(
                AnalyticsTracker.UserAttribute.TrackingMyself,
                isTrackingMyself
            )
        } else {
            Logger.appLogger.log("Tracking devices list empty.")
        }
    }

    /**
     * Returns success on every normal completion, so this method never asks WorkManager for a
     * retry.
     */
    override suspend fun doWork(): ListenableWorker.Result {
        Logger.appLogger.log("Running UpdateUserProperties Worker!!!!")
        setUserProperties()
        sendRegisteredSinceEvent()
        return ListenableWorker.Result.success()
    }

    /**
     * Drops devices with no timestamp, sorts ascending with RegisteredTimestampComparator and
     * takes the first, which is the smallest value; an empty or all-null list yields null.
     */
    fun getEarliestRegisteredTimestamp(trackingDevices: List<TrackingDeviceEntity>): Long? {
        return trackingDevices
            .filter { it.registeredTimestamp != null }
            .sortedWith(RegisteredTimestampComparator())
            .firstOrNull { it.registeredTimestamp != null }?.registeredTimestamp
    }

    /**
     * daysBetween counts whole elapsed days between the timestamp, read as epoch milliseconds, and
     * the current time in the default zone.
     */
    fun getRegisteredDaysBucket(timestamp: Long) : Int {
        // Days elapsed between the registration timestamp and now
        val daysDifference = Days.daysBetween(DateTime(timestamp), DateTime()).days

        var bucketValue = 0
        // Each age is floored to the nearest lower threshold: 45 days gives 30, 200 gives 180 and
        // 400 gives 360.
        when (daysDifference) {
            in 0..30 -> bucketValue = 0
            in 31..90 -> bucketValue = 30
            in 91..180 -> bucketValue = 90
            in 181..360 -> bucketValue = 180
            else -> {
                // Reached only for negative day counts, meaning a timestamp later than now, or for
                // more than 360 days; the negative case keeps 0, which the caller treats as
                // nothing to send.
                if (daysDifference > 360) {
                    bucketValue = 360
                }
            }
        }
        return bucketValue
    }

    /**
     * Each call queries the repository again; every caller here reaches it from doWork.
     */
    fun getTrackingDevices(): List<TrackingDeviceEntity> {
        return trackingDeviceRepository.getDevices()
    }
}
