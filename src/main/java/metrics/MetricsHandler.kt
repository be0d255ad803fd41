package metrics

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Records metric sessions (such as one BLE connection) and the events that happen during them.
 * A session is started, gets events added by its id, and is ended with its closing attributes.
 */
class MetricsHandler {

    enum class Session {
        ble_connection
    }

    enum class Event {
        crc_mismatch,
        force_unregister,
        debug_info_received,
        auth_failed_no_icid,
        auth_timed_out,
        connected,
        disconnected
    }

    data class SessionRecord(
        val id: UUID,
        val session: Session,
        val startedAt: Long,
        val events: MutableList<Pair<Event, Long>> = mutableListOf(),
        var endedAt: Long? = null,
        var attributes: Map<String, Any?> = emptyMap()
    )

    private val sessions = ConcurrentHashMap<UUID, SessionRecord>()

    fun startSession(session: Session): UUID {
        val id = UUID.randomUUID()
        sessions[id] = SessionRecord(id, session, System.currentTimeMillis())
        return id
    }

    fun addEvent(sessionId: UUID, event: Event) {
        sessions[sessionId]?.let { record ->
            synchronized(record) { record.events.add(event to System.currentTimeMillis()) }
        }
    }

    fun endSession(sessionId: UUID, attributes: Map<String, Any?> = emptyMap()) {
        sessions[sessionId]?.let { record ->
            record.endedAt = System.currentTimeMillis()
            record.attributes = attributes
        }
    }

    fun getSession(sessionId: UUID): SessionRecord? = sessions[sessionId]
}
