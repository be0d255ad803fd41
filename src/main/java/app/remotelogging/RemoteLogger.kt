/*
 * Records app events as stored log entries and uploads them to a server in batches. log builds an
 * entity with a random id and the current time and passes it to the repository, but only while the
 * remote logging flag is on. A coroutine started at construction copies every emission of stored
 * logs into pendingLogs and calls dump once 40 or more are held. An atomic flag allows one upload
 * at a time and is reset whenever the upload coroutine ends.
 */
package app.remotelogging

import network.ApiResult
import app.config.model.RemoteLoggingEntity
import app.repository.RemoteLogRepository
import com.mirodor.app.backend.servermodels.RemoteLogEntry
import com.mirodor.app.backend.servermodels.RemoteLogRequest
import dispatchers.DispatcherProvider
import featureflags.FeatureFlagHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import remoteconfig.RemoteConfigKey
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

class RemoteLogger(
    private val remoteLoggingRepository: RemoteLogRepository,
    private val featureFlagHandler: FeatureFlagHandler,
    private val dispatcherProvider: DispatcherProvider,
    private val externalScope: CoroutineScope
) : RemoteLogging {
    /**
     * Written by the collecting coroutine on the io dispatcher and read by dump on whatever thread
     * calls it, so it is volatile; each emission replaces the whole list.
     */
    @Volatile
    private var pendingLogs: List<RemoteLoggingEntity> = emptyList()
    private val uploadInProgress = AtomicBoolean(false)
    private val maxBatchSize = 40

    init {
        Timber.d("Initializing Remote Logging")
        subscribeToLogsFlowable()
        log(RemoteLogEvent.AppLaunch)
    }

    override fun log(
        event: RemoteLogEvent,
        attributes: Map<String, String>?
    ) {
        if (featureFlagHandler.isEnabled(RemoteConfigKey.RemoteLoggingEnabled)) {
            val log = RemoteLoggingEntity().apply {
                id = UUID.randomUUID().toString()
                timestamp = System.currentTimeMillis()
                this.event = event.eventName
                // HashMap copies the caller's map, so later changes to that map do not reach the
                // stored entry.
                attributes?.let { this.attributes = HashMap(it) }
            }
            remoteLoggingRepository.insertLog(log)
            Timber.d("Inserting log entry: $log")
        }
    }

    override fun log(event: RemoteLogEvent) {
        if (featureFlagHandler.isEnabled(RemoteConfigKey.RemoteLoggingEnabled)) {
            log(event, null)
        }
    }

    /**
     * Uploads every pending log whatever the count, and does nothing when none are pending or an
     * upload is already running. Only success clears the sent logs from the store (logs stored
     * meanwhile stay), so after a failure the logs stay and are sent again on a later dump.
     */
    override fun dump() {
        if (pendingLogs.isEmpty()) {
            return
        }
        // Only the caller that flips the flag from false to true launches; invokeOnCompletion
        // clears it even after an exception or cancellation.
        if (!uploadInProgress.compareAndSet(false, true)) {
            return
        }

        externalScope.launch(dispatcherProvider.io) {
            // Read when the coroutine runs, not at the isEmpty check, so it may hold more logs
            // than were pending then.
            val uploadedLogs = pendingLogs
            val request = RemoteLogRequest(uploadedLogs.map {
                RemoteLogEntry(
                    id = it.id,
                    timestamp = it.timestamp,
                    event = it.event,
                    arguments = it.attributes
                )
            })
            // The error branches only log, so the logs stay pending and are retried by the next
            // collector emission at 40 or more or by a direct dump.
            when (remoteLoggingRepository.uploadRemoteLog(request)) {
                is ApiResult.Success -> {
                    remoteLoggingRepository.clearLogs(uploadedLogs)
                }

                is ApiResult.ServerError -> {
                    Timber.e("Failed to submit remote logs. Server Error")
                }

                is ApiResult.NetworkError -> {
                    Timber.e("Failed to submit remote logs. Network Error")
                }

                is ApiResult.UnknownError -> {
                    Timber.e("Failed to submit remote logs. Unknown Error")
                }

            }
        }.invokeOnCompletion { uploadInProgress.set(false) }
    }

    private fun submitIfThresholdReached() {
        val logger = Timber.Forest
        logger.d("Remote log size is: %s", pendingLogs.size)
        if (pendingLogs.isEmpty()) {
            return
        }

        // Logs are only uploaded once a full batch has been collected
        if (pendingLogs.size >= maxBatchSize) {
            logger.d("Submitting logs")
            dump()
        } else {
            logger.d("Not submitting remote logs yet")
        }
    }

    private fun subscribeToLogsFlowable() {
        externalScope.launch(dispatcherProvider.io) {
            remoteLoggingRepository.getRemoteLogs().collect { logs ->
                pendingLogs = logs
                submitIfThresholdReached()
            }
        }
    }
}
