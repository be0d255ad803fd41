package app.inapp

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * In-app messaging: campaigns are shown when their trigger event fires. Triggered events are
 * published on [triggeredEvents] for the in-app message display to pick up.
 */
class InAppMessaging private constructor() {

    private val events = MutableSharedFlow<String>(replay = 1, extraBufferCapacity = 16)

    val triggeredEvents: SharedFlow<String> = events.asSharedFlow()

    fun triggerEvent(eventName: String) {
        events.tryEmit(eventName)
    }

    companion object {
        private val instance = InAppMessaging()

        @JvmStatic
        fun getInstance(): InAppMessaging = instance
    }
}
