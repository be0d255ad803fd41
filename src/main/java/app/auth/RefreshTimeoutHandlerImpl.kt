/*
 * Runs refresh countdowns for each device, keyed by device id. scheduleRefresh turns the start
 * time into the seconds left out of 99 and creates the device's shared flow if needed. It then
 * hands that flow to refreshTimeoutTimer, which cancels any earlier job for the device and
 * launches a new one in scope that emits the remaining seconds. The two maps hold each device's
 * flow and its running job.
 */
package app.auth

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import util.timeOutSecondsFlow

class RefreshTimeoutHandlerImpl(private val scope: CoroutineScope) {
    private val refreshTimerSubjects = HashMap<String, MutableSharedFlow<Long>>()
    private val refreshTimeoutJobs = HashMap<String, Job>()
    private val refreshTimeoutSeconds = 99

    fun getRefreshTimerSubjects() = refreshTimerSubjects

    /** The same as getRefreshTimerSubjects: each device's countdown flow. */
    fun getTimeouts() = refreshTimerSubjects

    /**
     * Counts down and emits the remaining seconds for the device, replacing any running countdown
     */
    fun refreshTimeoutTimer(deviceId: String, refreshTimerPublishSubject: MutableSharedFlow<Long>, totalSeconds: Long) {
        refreshTimeoutJobs[deviceId]?.cancel()
        val refreshTimeoutDisposable = scope.launch {
            timeOutSecondsFlow(1, totalSeconds)
                .onEach { currentSecond: Long ->
                    val remainingSeconds = totalSeconds - currentSecond
                    // The flow has no replay, so values emitted while nothing collects are lost.
                    // When the count reaches 1, the device's flow is dropped from the map and the
                    // job cancels itself.
                    refreshTimerPublishSubject.emit(remainingSeconds)
                    if (remainingSeconds == 1L) {
                        refreshTimerSubjects.remove(deviceId)
                        cancel()
                    }
                }
                .collect()
        }
        refreshTimeoutJobs[deviceId] = refreshTimeoutDisposable
    }

    /**
     * Activate refresh timer
     */
    fun scheduleRefresh(deviceId: String, startTime: Long) {
        // Example: a start 30 s ago gives elapsed 30 and seconds 69. At 99 s or more, any running
        // countdown is cancelled and no flow is created.
        val elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000
        val seconds = refreshTimeoutSeconds - elapsedSeconds
        if (seconds <= 0) {
            refreshTimeoutJobs[deviceId]?.cancel()
            return
        }
        if (!refreshTimerSubjects.containsKey(deviceId)) {
            refreshTimerSubjects[deviceId] = MutableSharedFlow()
        }
        refreshTimerSubjects[deviceId]?.run {
            refreshTimeoutTimer(deviceId, this, seconds)
        }
    }
}
