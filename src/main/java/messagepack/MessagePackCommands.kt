package messagepack

import com.mirodor.app.backend.servermodels.SOSTriggerMode
import org.msgpack.MessagePack
import java.io.IOException

/**
 * Builds the commands the app sends to the tracker. A command is a list [code, fields...]; a
 * message is a list of commands, msgpack-encoded by encode().
 */
object MessagePackCommands {

    const val MESSAGE_ID = 85
    const val ACK = 86
    const val REMOTE_ALERT = 143
    const val FORCE_DISCONNECT = 10
    const val START_FIND_ME = 11
    const val STOP_FIND_ME = 12
    const val FOLLOW_ME_MODE = 15
    const val STATUS_REQUEST = 16
    const val WIFI_SCAN = 18
    const val STATE = 30
    const val WIFI_CREDENTIALS = 19
    const val REBOOT = 20
    const val SYNC_REQUEST = 43
    const val WIFI_HINT = 45
    const val PING_RESPONSE = 47
    const val LOCATE_REQUEST = 51
    const val TIMESTAMP = 52
    const val REGISTRATION_STATE = 61
    const val DEBUG_REQUEST = 62
    const val DELETE_WIFI = 64
    const val DEVICE_INFO_REQUEST = 67
    const val PING_REQUEST = 70
    const val FACTORY_RESET = 72
    const val PREFERRED_WIFI = 73
    const val SOS_TRIGGER_MODE = 92
    const val LOCATION_SERVICES = 99
    const val FEATURE_TOGGLE = 105
    const val MULTI_WIFI_CREDENTIALS = 150
    const val CONSOLE_ENABLE = 167

    private fun command(code: Int, vararg fields: Any): ArrayList<Any> {
        val list = ArrayList<Any>(fields.size + 1)
        list.add(code)
        list.addAll(fields)
        return list
    }

    /**
     * Encodes a list of commands. An encoding failure gives an empty array.
     */
    @JvmStatic
    fun encode(commands: List<Any>): ByteArray {
        return try {
            MessagePack().write(commands)
        } catch (e: IOException) {
            e.printStackTrace()
            ByteArray(0)
        }
    }

    /**
     * Splits an encoded message into chunks of at most mtu - 5 bytes, in order.
     */
    @JvmStatic
    fun chunk(bytes: ByteArray, mtu: Int): List<ByteArray> {
        val size = (mtu - 5).coerceAtLeast(1)
        return (bytes.indices step size).map { from -> bytes.copyOfRange(from, minOf(from + size, bytes.size)) }
    }

    fun messageId(id: String) = command(MESSAGE_ID, id)

    fun alert(type: Int, level: Int = 0, alertId: Int) = command(REMOTE_ALERT, type, level, alertId)

    fun remoteAlertAck(ackId: Any) = command(ACK, ackId)

    fun forceDisconnect() = command(FORCE_DISCONNECT)

    fun startFindMe(duration: Int) = command(START_FIND_ME, duration)

    fun stopFindMe() = command(STOP_FIND_ME)

    fun followMeMode(mode: Int) = command(FOLLOW_ME_MODE, mode)

    fun statusRequest() = command(STATUS_REQUEST)

    fun deviceInfoRequest() = command(DEVICE_INFO_REQUEST)

    fun syncRequest(a: Int, b: Int, c: Int, d: Int) = command(SYNC_REQUEST, a, b, c, d)

    fun wifiScan() = command(WIFI_SCAN)

    fun rebootRequest() = command(REBOOT)

    fun pingResponse(shouldPair: Boolean, durationMs: Long) = command(PING_RESPONSE, shouldPair, durationMs)

    fun sosTriggerMode(mode: SOSTriggerMode) = command(SOS_TRIGGER_MODE, mode.bleMode)

    fun pingRequest() = command(PING_REQUEST)

    fun locateRequest() = command(LOCATE_REQUEST)

    fun factoryReset() = command(FACTORY_RESET)

    fun debugRequest() = command(DEBUG_REQUEST)

    fun featureToggle(enabled: Boolean) = command(FEATURE_TOGGLE, enabled)

    /** The tracker's state (its set-up step), the value it reports in its own state message. */
    fun state(state: Int) = command(STATE, state)

    fun registrationState(state: Int) = command(REGISTRATION_STATE, state)

    fun timestamp(timestamp: Long) = command(TIMESTAMP, timestamp)

    /** With a digest the console is unlocked with it; without one the console is asked for a challenge. */
    fun consoleEnable(digest: ByteArray? = null) = if (digest != null) command(CONSOLE_ENABLE, digest) else command(CONSOLE_ENABLE)

    fun deleteWifi(ssid: String) = command(DELETE_WIFI, ssid)

    fun wifiHint(atPlace: Boolean) = command(WIFI_HINT, atPlace)

    fun preferredWifi(ssid: String, rssi: Int) = command(PREFERRED_WIFI, ssid, rssi)

    fun locationServices(enabled: Boolean) = command(LOCATION_SERVICES, enabled)

    fun wifiCredentials(action: Int, ssid: String, encryptedPassword: ByteArray, iv: ByteArray, priority: Int, isTest: Boolean, passwordLength: Int) =
        command(WIFI_CREDENTIALS, action, ssid, encryptedPassword, iv, priority, isTest, passwordLength)

    /** The slot is -1 when the tracker picks it. */
    fun multiWifiCredentials(ssid: String, encryptedPassword: ByteArray, iv: ByteArray, priority: Int, isTest: Boolean, passwordLength: Int, slot: Int?) =
        command(MULTI_WIFI_CREDENTIALS, slot ?: -1, ssid, encryptedPassword, iv, priority, isTest, passwordLength)
}
