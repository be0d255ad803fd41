/*
 * Connects a MockConnection, writes framed msgpack commands to it and checks what the app's
 * MessagePackProcessor decodes from the replies. connect() wires two subscriptions: reply chunks
 * are gathered from one, and the other delivers a msgpack integer that is handed to the processor
 * with the gathered chunks, after which the buffer is emptied. Time moves only when the main
 * looper is idled, so the connection's delays elapse only inside runFor.
 */
package bleconnection

import android.app.Application
import ble.DataReceivedCallback
import ble.DataSentCallback
import devoptions.storage.RemoteAlertManager
import android.os.Looper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import messagepack.MessagePackCommands
import messagepack.MessagePackEvent
import messagepack.MessagePackProcessor
import messagepack.RemoteAlertEvent
import messagepack.StatusEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.msgpack.MessagePack
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.zip.CRC32

/**
 * Pairing and ringing: the mock tracker behind MockConnection connects, answers a ring command's message
 * id with an acknowledgement and walks a Wi-Fi setup through its statuses; the app's processor
 * decodes each reply.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MockTrackerTest {

    /**
     * Answers isBleFailureSimulated with false and throws for any other method, so a test that
     * reaches another method fails at once.
     */
    private val devOptions = Proxy.newProxyInstance(
        RemoteAlertManager::class.java.classLoader, arrayOf(RemoteAlertManager::class.java)
    ) { _, method, _ ->
        when (method.name) {
            "isBleFailureSimulated" -> false
            else -> throw UnsupportedOperationException(method.name)
        }
    } as RemoteAlertManager

    /** Delays run on the main looper, whose clock the test moves forward. */
    private val scope = MainScope()

    /**
     * Moves the main looper's clock forward by ms and runs every task that has become due.
     */
    private fun runFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private val processor = MessagePackProcessor()
    private val events = mutableListOf<MessagePackEvent>()
    private val lifecycle = mutableListOf<String>()
    /**
     * Filled by the RX subscription and emptied after each Done notification.
     */
    private val received = ArrayList<ByteArray>()

    private val connection = MockConnection(object : ConnectionListener {
        override fun onLog(message: String) {}
        override fun onConnected() { lifecycle.add("connected") }
        override fun onConnectionLost() { lifecycle.add("lost") }
    }, scope, devOptions)

    /** A message that fits one write: a 0 byte, the CRC32 (little-endian), then the msgpack bytes. */
    private fun frame(vararg commands: Any): ByteArray {
        val bytes = MessagePackCommands.encode(commands.toList())
        val crc = CRC32().apply { update(bytes) }.value.toInt()
        // The CRC goes lowest byte first: e.g. 0x12345678 is written as 78 56 34 12, after the
        // leading 0 byte.
        return byteArrayOf(0, crc.toByte(), (crc ushr 8).toByte(), (crc ushr 16).toByte(), (crc ushr 24).toByte()) + bytes
    }

    private fun connect() {
        processor.events.onEach { events.add(it) }.launchIn(scope)
        connection.subscribe("Message Pack RX", DataReceivedCallback { received.add(it) })
        connection.subscribe("Message Pack RX Done", DataReceivedCallback {
            // Passes a copy because the buffer is cleared on the next line.
            processor.process(MessagePack().read(it).asIntegerValue().long, ArrayList(received), "tracker-1")
            received.clear()
        })
        connection.connect()
        // Advances the clock 4.1 s so the connection's scheduled steps have run before the test
        // checks it.
        runFor(4_100)
    }

    @Test
    fun ringCommandIsAcknowledgedWithItsMessageId() {
        connect()
        assertEquals(listOf("connected"), lifecycle)
        assertTrue(connection.isConnected())

        val sent = mutableListOf<Int>()
        // The message id is sent as the string "42"; the acknowledgement below carries it as the
        // number 42.
        connection.write("Message Pack TX", frame(MessagePackCommands.messageId("42"), MessagePackCommands.alert(type = 1, level = 2, alertId = 7)),
            DataSentCallback { sent.add(it.size) }, true)
        runFor(3_100)

        // One callback for the one frame written.
        assertEquals(1, sent.size)
        // The acknowledgement is the latest decoded event, with alert id -1 and not active.
        assertEquals(RemoteAlertEvent(ackId = 42, alertId = -1, isActive = false), events.last())
    }

    @Test
    fun wifiSetupReportsItsStatuses() {
        connect()
        connection.write("Message Pack TX", frame(MessagePackCommands.wifiCredentials(0, "home", ByteArray(32), ByteArray(16), 1, false, 8)),
            DataSentCallback { }, true)
        runFor(4_000)

        // Only StatusEvents are kept from all decoded events, in the order they arrived.
        assertEquals(listOf(1, 2, 5), events.filterIsInstance<StatusEvent>().map { it.status })
    }
}
