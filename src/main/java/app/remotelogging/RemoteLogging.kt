package app.remotelogging

/**
 * Remote logging (app/remotelogging/RemoteLogger): events are stored, then uploaded in batches.
 */
interface RemoteLogging {

    fun log(event: RemoteLogEvent, attributes: Map<String, String>?)

    fun log(event: RemoteLogEvent)

    /** Uploads every stored event now. */
    fun dump()

    fun logEvent(event: RemoteLogEvent, attributes: Map<String, String>?) = log(event, attributes)
}
