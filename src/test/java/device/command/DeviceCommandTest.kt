/*
 * Checks the tracker packet format in both directions. Commands built by CommandFactory are
 * serialized into one MessagePack array of per-command arrays, and split into chunks that join
 * back to the same bytes. Replies are checked through decode, which encodes arrays, checksums
 * them, chunks them and feeds them to PacketProcessor. The test then compares the Message values
 * that PacketProcessor emits.
 */
package device.command

import android.app.Application
import java.util.zip.CRC32
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.msgpack.MessagePack
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The MessagePack packets exchanged with the tracker: commands encoded, replies decoded. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceCommandTest {

    @Test
    fun commandsAreEncodedAsOneMessagePackListOfCommandArrays() {
        val bytes = CommandFactory.INSTANCE.serializeCommands(
            listOf(CommandFactory.INSTANCE.buildDeleteWifi("Home"), CommandFactory.INSTANCE.buildCommand15(2)))
        val decoded = MessagePack().read(bytes).asArrayValue().elementArray
        assertEquals(2, decoded.size)
        val delete = decoded[0].asArrayValue().elementArray
        assertEquals(64, delete[0].asIntegerValue().int)
        assertEquals("Home", delete[1].asRawValue().string)
        val mode = decoded[1].asArrayValue().elementArray
        assertEquals(listOf(15, 2), mode.map { it.asIntegerValue().int })

        // Chunks leave 5 bytes of the MTU for the header and join back to the same bytes.
        val chunks = CommandFactory.INSTANCE.splitIntoChunks(bytes, 8)
        // With an MTU of 8 and 5 header bytes, each chunk carries at most 3 bytes: for example, 10
        // bytes become chunks of 3, 3, 3 and 1.
        assertTrue(chunks.all { it.size <= 3 })
        assertTrue(bytes.contentEquals(chunks.reduce { a, b -> a + b }))
    }

    /**
     * A null crc means the real CRC32 of the encoded bytes is used. Any other value is passed
     * unchanged, so a mismatch can be forced.
     */
    private fun decode(crc: Long?, vararg commands: List<Any>): List<Message> = runBlocking {
        val processor = PacketProcessor()
        val received = ArrayList<Message>()
        // Starting the collector undispatched subscribes it before receivePacket runs, so replies
        // emitted during the call are not missed.
        val job = launch(start = CoroutineStart.UNDISPATCHED) { processor.responses.collect { received.add(it) } }
        val bytes = MessagePack().write(commands.toList())
        val checksum = crc ?: CRC32().apply { update(bytes) }.value
        processor.receivePacket(checksum, CommandFactory.INSTANCE.splitIntoChunks(bytes, 20), "dev-1")
        // Gives the collector a turn before it is cancelled.
        yield()
        job.cancel()
        received
    }

    @Test
    fun repliesAreDecodedIntoMessages() {
        // The test expects 87.6 to become "88", and the array starting 999 to produce no message,
        // so three messages come back from four arrays.
        val messages = decode(null, listOf(2, 87.6f, true), listOf(1, "ready"), listOf(157, 1_700_000_000L), listOf(999))
        assertEquals(listOf<Message>(BatteryLevel("88", true), Status("ready"), UtcTimestampResponse(1_700_000_000L)), messages)
    }

    @Test
    fun aTransferOfMoreThanTenRepliesLosesNone() {
        // Twelve Status replies must come back complete and in order.
        val replies = (1..12).map { listOf(1, "step $it") }
        assertEquals(replies.map { Status(it[1] as String) }, decode(null, *replies.toTypedArray()))
    }

    @Test
    fun aPacketWhoseCrcDoesNotMatchIsNotParsed() {
        val messages = decode(12345L, listOf(1, "ready"))
        assertEquals(1, messages.size)
        assertTrue(messages[0] is CrcMismatchError)
    }
}
