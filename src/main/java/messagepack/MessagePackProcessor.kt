/*
 * Reassembles a tracker message from its blocks, checks it against the CRC sent with it, decodes
 * the msgpack command list and emits one event for each command it recognises. process() is the
 * only entry point: toEvent() dispatches on the command code and hands structured commands to the
 * helpers, and only remoteAlert() looks at the command that follows. Events go out through
 * tryEmit, so process() never suspends.
 */
package messagepack

import com.mirodor.util.HexUtil
import org.msgpack.MessagePack
import org.msgpack.template.Templates
import org.msgpack.type.Value
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.util.zip.CRC32
import kotlin.math.roundToInt

/**
 * Turns what the tracker sends into events. A message arrives as blocks followed by the CRC32 of
 * their bytes; the joined bytes are a msgpack list of command arrays [code, fields...].
 */
class MessagePackProcessor {

    /**
     * With no subscribers an emitted event is dropped; slow subscribers get up to 64 buffered
     * events, after which tryEmit fails and the event is lost.
     */
    private val eventChannel = MutableSharedFlow<MessagePackEvent>(extraBufferCapacity = 64)

    val events: SharedFlow<MessagePackEvent> = eventChannel.asSharedFlow()

    /**
     * On a CRC mismatch only a CrcMismatchEvent is emitted.
     */
    fun process(expectedCrc: Long, blocks: List<ByteArray>, deviceId: String) {
        // Blocks are joined in list order; an empty list gives no bytes, whose CRC is 0.
        val out = ByteArrayOutputStream()
        blocks.forEach { out.write(it) }
        val bytes = out.toByteArray()
        val crc = CRC32()
        crc.update(bytes)
        // CRC32.value is an unsigned 32-bit number in a Long, so the expected value is masked; a
        // sign-extended -1 then compares as 4294967295.
        if (crc.value != (expectedCrc and 0xFFFFFFFFL)) {
            Timber.e("[$deviceId]: CRC check failed: calculated ${crc.value}, received $expectedCrc")
            eventChannel.tryEmit(CrcMismatchEvent(crc.value, expectedCrc))
            return
        }
        // A parse failure drops the whole message without any event.
        val commands: List<Value> = try {
            MessagePack().read(bytes, Templates.tList(Templates.TValue))
        } catch (e: Exception) {
            Timber.e("[$deviceId]: Can't parse command packets: ${e.message}")
            return
        }
        commands.forEachIndexed { index, command ->
            if (!command.isArrayValue || command.asArrayValue().isEmpty()) return@forEachIndexed
            val fields = command.asArrayValue().elementArray
            val event = try {
                // The following command goes along for the remote-alert pairing; after the last
                // command it is null.
                toEvent(fields, commands.getOrNull(index + 1))
            } catch (e: Exception) {
                Timber.e("[$deviceId]: Can't read command $command: ${e.message}")
                null
            }
            if (event != null) {
                Timber.d("[$deviceId]: $event")
                eventChannel.tryEmit(event)
            }
        }
    }

    private fun toEvent(f: Array<Value>, next: Value?): MessagePackEvent? {
        // Unknown codes give null; 30 and 22 both become StatusEvent, and 86 and 143 both become
        // RemoteAlertEvent. Code 85 has no case, so the request id that follows a 143 emits
        // nothing on its own.
        return when (f[0].asIntegerValue().int) {
            1 -> IdentifierEvent(f[1].asRawValue().string)
            // A level of 99.6 rounds to 100, and 104.2 rounds to 104 and is capped to give "100";
            // a NaN level makes roundToInt throw, which drops the command. Charging is false when
            // the field is absent.
            2 -> BatteryEvent(f[1].asFloatValue().float.roundToInt().coerceAtMost(100).toString(), f.size > 2 && f[2].asBooleanValue().boolean)
            7 -> FirmwareVersionEvent(firmwareVersion(f))
            30, 22 -> StatusEvent(f[1].asIntegerValue().int)
            71 -> WifiListEvent(storedWifis(f))
            // The reset reason is 0 when the tracker leaves it out.
            44 -> BootInfoEvent(f[1].asIntegerValue().long, if (f.size > 2) f[2].asIntegerValue().int else 0)
            46 -> CapabilityRequestEvent
            61 -> RegistrationStateEvent(f[1].asBooleanValue().boolean)
            86 -> RemoteAlertEvent(ackId(f[1]), -1, false)
            143 -> remoteAlert(f, next)
            153 -> PingEvent
            157 -> UtcTimestampEvent(f[1].asIntegerValue().long)
            // The field is raw bytes for a challenge or a boolean for the enabled state; any other
            // shape, or no field, gives a null challenge with enabled false.
            167 -> ConsoleChallengeEvent(if (f.size > 1 && f[1].isRawValue) f[1].asRawValue().byteArray else null, f.size > 1 && f[1].isBooleanValue && f[1].asBooleanValue().boolean)
            209 -> DebugInfoEvent(debugInfo(f[1]))
            else -> null
        }
    }

    /**
     * An integer is used as it is; text is trimmed and parsed, so " 42 " gives 42, and non-numeric
     * text throws NumberFormatException, which drops the command.
     */
    private fun ackId(value: Value): Int =
        if (value.isIntegerValue) value.asIntegerValue().int else value.asRawValue().string.trim().toInt()

    /**
     * [143, alertId, active] followed by [85, requestId]: the request id is the acknowledged id.
     */
    private fun remoteAlert(f: Array<Value>, next: Value?): MessagePackEvent? {
        // Missing fields, or no array after this command, give no event.
        if (f.size < 3 || next == null || !next.isArrayValue) return null
        val ack = next.asArrayValue().elementArray
        // The following command must be exactly [85, id]; a non-integer code there throws and
        // drops the alert.
        if (ack.size != 2 || ack[0].asIntegerValue().int != 85) return null
        return RemoteAlertEvent(ackId(ack[1]), f[1].asIntegerValue().int, f[2].asBooleanValue().boolean)
    }

    /**
     * [7, major, minor, ...] gives "major.minor" with the minor padded to two digits, unless a
     * version text is sent at index 15.
     */
    private fun firmwareVersion(f: Array<Value>): String {
        val text = f.getOrNull(15)?.takeIf { it.isRawValue }?.asRawValue()?.string
        if (!text.isNullOrEmpty()) return text
        // [7, 2, 5] gives "2.05"; a non-text or empty index 15 falls back to this form.
        return "${f[1].asIntegerValue().int}.${String.format("%02d", f[2].asIntegerValue().int)}"
    }

    /**
     * Each entry after the code is [ssid, password hash bytes, connect RSSI, optional band mask],
     * keyed by SSID; entries with a blank SSID are left out.
     */
    private fun storedWifis(f: Array<Value>): HashMap<String, WifiNetwork> {
        // A later entry with the same SSID replaces an earlier one.
        val networks = HashMap<String, WifiNetwork>()
        f.drop(1).forEach { entry ->
            val n = entry.asArrayValue().elementArray
            val ssid = n[0].asRawValue().string
            if (ssid.isNotBlank()) {
                // The hash bytes are kept as hex text; the band mask is 0 when the entry has no
                // fourth element.
                networks[ssid] = WifiNetwork(ssid, HexUtil.INSTANCE.toHex(n[1].asRawValue().byteArray),
                    n[2].asIntegerValue().int, n.getOrNull(3)?.asIntegerValue()?.int ?: 0)
            }
        }
        return networks
    }

    private fun debugInfo(value: Value): Map<Int, Any> {
        // The debug map can arrive as a nested msgpack blob or directly as a map; a blob is
        // decoded first, and anything that is not a map gives an empty result.
        val map = if (value.isRawValue) MessagePack().read(value.asRawValue().byteArray) else value
        val result = HashMap<Int, Any>()
        if (!map.isMapValue) return result
        // Keys must be integers: a non-integer key throws and drops the whole debug command.
        // Values that convert to null are left out.
        map.asMapValue().forEach { (key, v) -> plain(v)?.let { result[key.asIntegerValue().int] = it } }
        return result
    }

    /**
     * Integers become Long, floats Double and raw values String; arrays recurse and keep nil
     * elements as null inside the list, and any other value, such as a map, becomes its text form.
     */
    private fun plain(v: Value): Any? = when {
        v.isNilValue -> null
        v.isIntegerValue -> v.asIntegerValue().long
        v.isFloatValue -> v.asFloatValue().double
        v.isBooleanValue -> v.asBooleanValue().boolean
        v.isRawValue -> v.asRawValue().string
        v.isArrayValue -> v.asArrayValue().map { plain(it) }
        else -> v.toString()
    }
}
