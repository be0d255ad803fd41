package livedata

/**
 * A LiveData value meant to be acted on once: getContentIfNotHandled() gives the content the
 * first time and null after; peekContent() always gives it.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    fun peekContent(): T = content
}
