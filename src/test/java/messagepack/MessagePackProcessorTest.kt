/*
 * Checks that MessagePackProcessor decodes framed tracker messages into events. The helper receive
 * subscribes to the processor's events, feeds it the bytes in two blocks with a CRC, and returns
 * the first event. The tests use this to check an ack, a Wi-Fi list, battery decoding and a CRC
 * mismatch.
 */
package messagepack

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.msgpack.MessagePack
import java.util.zip.CRC32

/** Messages from the tracker, framed as it sends them (msgpack list + CRC32), decoded into events. */
class MessagePackProcessorTest {

    private fun crcOf(bytes: ByteArray) = CRC32().apply { update(bytes) }.value

    /**
     * The bytes must be at least 3 long, because the first block is always the first 3 bytes.
     */
    private fun receive(processor: MessagePackProcessor, bytes: ByteArray, crc: Long): MessagePackEvent = runBlocking {
        // Starting undispatched subscribes to events before process runs.
        val event = async(start = CoroutineStart.UNDISPATCHED) { processor.events.first() }
        // The tracker sends the message in two blocks; they are joined before the CRC check.
        processor.process(crc, listOf(bytes.copyOfRange(0, 3), bytes.copyOfRange(3, bytes.size)), "device-1")
        event.await()
    }

    @Test
    fun ackReplyBecomesRemoteAlertEventForTheSentMessageId() {
        val bytes = MessagePack().write(listOf(listOf(86, "42")))
        val event = receive(MessagePackProcessor(), bytes, crcOf(bytes))
        // The id arrives as the string "42" and comes back as ackId 42, with alertId -1 and
        // isActive false.
        assertEquals(RemoteAlertEvent(ackId = 42, alertId = -1, isActive = false), event)
    }

    @Test
    fun storedWifiListAndBatteryAreDecoded() {
        val bytes = MessagePack().write(listOf(listOf(71, listOf("home", byteArrayOf(0x0a, 0x1b), -60, 3), listOf("", byteArrayOf(1), 0))))
        val event = receive(MessagePackProcessor(), bytes, crcOf(bytes)) as WifiListEvent
        // The second entry, with an empty name and only three fields, is dropped. The bytes 0x0a,
        // 0x1b become the hex string "0A1B".
        assertEquals(mapOf("home" to WifiNetwork("home", "0A1B", -60, 3)), event.networks)

        val battery = MessagePack().write(listOf(listOf(2, 100.6f, true)))
        // The test expects 100.6 to become "100".
        assertEquals(BatteryEvent("100", true), receive(MessagePackProcessor(), battery, crcOf(battery)))
    }

    @Test
    fun wrongCrcGivesOnlyCrcMismatch() {
        val bytes = MessagePack().write(listOf(listOf(22, 5)))
        // The CRC is off by one, so the only event is the mismatch.
        val event = receive(MessagePackProcessor(), bytes, crcOf(bytes) + 1)
        assertTrue(event is CrcMismatchEvent)
    }
}
