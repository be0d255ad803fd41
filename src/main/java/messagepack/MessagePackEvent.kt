package messagepack

/**
 * A message the tracker sent, decoded by MessagePackProcessor. Each incoming command array
 * [code, fields...] becomes one event.
 */
sealed class MessagePackEvent

/** The CRC sent with a message did not match the received bytes; nothing was decoded. */
data class CrcMismatchEvent(val calculatedCrc: Long, val expectedCrc: Long) : MessagePackEvent()

/** Battery level in percent (as text, capped at 100) and whether the tracker is charging. */
data class BatteryEvent(val level: String, val isCharging: Boolean) : MessagePackEvent()

data class FirmwareVersionEvent(val version: String) : MessagePackEvent()

/** When the tracker last booted, and why it reset. */
data class BootInfoEvent(val bootTime: Long, val resetReason: Int) : MessagePackEvent()

/** The tracker asks which capabilities (such as location services) the phone has. */
object CapabilityRequestEvent : MessagePackEvent()

data class RegistrationStateEvent(val isRegistered: Boolean) : MessagePackEvent()

data class StatusEvent(val status: Int) : MessagePackEvent()

/** Debug values keyed by their numeric ids; nil values are left out. */
data class DebugInfoEvent(val debugInfo: Map<Int, Any>) : MessagePackEvent()

/** The Wi-Fi networks stored on the tracker, keyed by SSID. */
data class WifiListEvent(val networks: HashMap<String, WifiNetwork>) : MessagePackEvent()

object PingEvent : MessagePackEvent()

/** The id the tracker reports for itself. */
data class IdentifierEvent(val identifier: String) : MessagePackEvent()

/**
 * The tracker acknowledged a message (ackId is the id the app sent with it), or confirmed a remote
 * alert (alertId, and whether it is active). A bare acknowledgement carries alertId -1.
 */
data class RemoteAlertEvent(val ackId: Int, val alertId: Int, val isActive: Boolean) : MessagePackEvent()

data class ConsoleChallengeEvent(val challenge: ByteArray?, val enabled: Boolean = false) : MessagePackEvent()

data class UtcTimestampEvent(val timestamp: Long) : MessagePackEvent()
