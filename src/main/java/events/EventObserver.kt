package events

import androidx.lifecycle.Observer
import livedata.Event

/** Calls onEventUnhandledContent only with content no other observer has handled yet. */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let { onEventUnhandledContent(it) }
    }
}
