package ble

import ble.BluetoothConnection
import com.mirodor.util.HexUtil
import device.command.CommandFactory
import devoptions.storage.RemoteAlertManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import org.msgpack.MessagePack
import org.msgpack.template.Templates
import org.msgpack.type.Value
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.CRC32
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class FakeDarwinBluetoothDeviceManager(
    private val bluetoothDeviceCallbacks: DeviceCallbacks,
    private val externalScope: CoroutineScope,
    private val developerOptionsStorage: RemoteAlertManager,
    private val iccid: String?,
    /** Whether the tracker is registered (as its owner's account has it); the app's registration writes change it. */
    private var registered: Boolean = true,
): BluetoothConnection {
    companion object {
        /** The Wi-Fi networks around the mock tracker that it can join: each SSID with its password. */
        @JvmField
        val accessPointPasswords = ConcurrentHashMap<String, String>()

        /** The charge, in percent, that the mock tracker reports. */
        @JvmField
        @Volatile
        var batteryPercent = 50f

        /** The networks the mock tracker keeps: each SSID with the password it was given. */
        @JvmField
        val storedNetworks = ConcurrentHashMap<String, String>()

        /** The firmware version (major, minor) the mock tracker reports with its state, or none. */
        @JvmField
        @Volatile
        var firmwareVersion: Pair<Int, Int>? = null
    }

    override var isConnected = false
    override var isConnecting = false

    // Chunks of a longer message written to "Message Pack TX", collected until "Message Pack TX Done" is written: the
    // first starts with its msgpack array, never a 0 byte; a later one may (encrypted bytes), and belongs to it too
    private val pendingPackets = ArrayList<ByteArray>()

    private val characteristics = HashMap<String, DataReceivedCallback>()

    /** The id of the remote alert (ring or light) the tracker plays now, until it is stopped or confirmed. */
    @Volatile
    private var playingAlertId: Int? = null

    /** The tracker's own message ids, one per message it asks the app to acknowledge. */
    private var messageIds = 0

    /** The tracker's state (its set-up step), reported on each connection: past its own set-up steps until the app writes one. */
    @Volatile
    private var state = 5

    private fun concatPackets(packets: List<ByteArray>): ByteArray  {
        val byteArrayOutputStream = ByteArrayOutputStream()
       (0 until packets.size).forEach {
            try {
                byteArrayOutputStream.write(packets[it])
            } catch (e: IOException) {
               e.printStackTrace()
            }
        }
        return byteArrayOutputStream.toByteArray()
    }

    private fun parseCommandPackets(packets: ByteArray): List<Value> {
        return when (packets[0]) {
            // A message that fits in one write starts with a 0 byte and carries a 5-byte header,
            // so parsing starts at index 5; chunked messages arrive already stripped and are
            // parsed whole.
            0.toByte() -> { // Skip the 5-byte header
                try {
                    val dataPayload = Arrays.copyOfRange(packets, 5, packets.size)
                    MessagePack().read(dataPayload, Templates.tList(Templates.TValue))
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.info("ERROR: Can't parse command packets.")
                    arrayListOf()
                }
            }
            else -> {
                try {
                    MessagePack().read(packets, Templates.tList(Templates.TValue))
                } catch (e: IOException) {
                    e.printStackTrace()
                    arrayListOf()
                }
            }
        }
    }

    /** The app encrypts a Wi-Fi password to the tracker with AES-CBC, keyed by the SHA-256 of its SIM's ICCID. */
    private fun decryptPassword(encrypted: ByteArray, iv: ByteArray, length: Int): String? = try {
        val key = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(iccid!!.toByteArray()), "AES")
        val cipher = Cipher.getInstance("AES/CBC/NoPadding").apply { init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv)) }
        String(cipher.doFinal(encrypted)).take(length)
    } catch (e: Exception) {
        null
    }

    private fun processMsgPack(commands: List<Value>) {
        if (commands.isNotEmpty()) {
            Logger.debug("Parsing msgpack command that was sent: ${commands}")
            // Only the first command in the list is answered; any later commands are ignored.
            val command = commands[0]
            // A remote alert [143, type, level, alertId] follows its message id; level 0 stops it.
            commands.map { it.asArrayValue() }.firstOrNull { it[0].asIntegerValue().int == 143 }?.let {
                playingAlertId = if (it[2].asIntegerValue().int == 0) null else it[3].asIntegerValue().int
            }
            // Element 0 of each command array is its numeric type; unknown types fall through the
            // when without a reply.
            val commandType = command.asArrayValue()[0].asIntegerValue().int
            when (commandType) {
                // Ack requests are answered with a type-86 message echoing the string at index 1
                // of the request.
                85 -> {
                    if (developerOptionsStorage.isBleFailureSimulated()) {
                        Logger.debug(("Not replying to ack to simulate a failed ble call"))
                        return
                    }
                    Logger.debug(("Faking ack reply response"))
                    externalScope.launch {
                        delay(3000)
                        val messageIndex = command.asArrayValue()[1].asRawValue().string
                        sendStringMessage(messageIndex)
                    }
                }
                // Credentials (slot or action, SSID, the password encrypted to the tracker, its
                // IV, priority, test flag, password length): the tracker tries the network and
                // joins it (3, then 4) only with the password of that access point, else
                // authentication fails (5).
                19, 150 -> {
                    val fields = command.asArrayValue()
                    val password = decryptPassword(fields[3].asRawValue().byteArray, fields[4].asRawValue().byteArray,
                        fields[7].asIntegerValue().int)
                    val joins = password != null && password == accessPointPasswords[fields[2].asRawValue().string]
                    // Credentials that are not a test are kept once the tracker joins with them.
                    if (joins && !fields[6].asBooleanValue().boolean) storedNetworks[fields[2].asRawValue().string] = password!!
                    externalScope.launch {
                        delay(500)
                        sendStatusMessage(1)
                        delay(2000)
                        sendStatusMessage(2)
                        delay(1000)
                        if (joins) {
                            sendStatusMessage(3)
                            delay(1000)
                            sendStatusMessage(4)
                        } else {
                            sendStatusMessage(5)
                        }
                    }
                }
                // The state the app writes: the tracker takes it as its own.
                30 -> state = command.asArrayValue()[1].asIntegerValue().int
                // The registration state the app writes (4 registered, 3 unregistered): the tracker
                // takes it and reports whether it is registered now.
                61 -> {
                    registered = command.asArrayValue()[1].asIntegerValue().int == 4
                    val nowRegistered = registered
                    externalScope.launch {
                        delay(1000)
                        sendRegistrationState(nowRegistered)
                    }
                }
                // Answered with a type-68 message.
                67 -> {
                    Logger.debug(("Faking fingerprints seen response"))
                    externalScope.launch {
                        delay(1000)
                        sendDeviceInfoMessage()
                    }
                }
                // The sync request is answered with the networks the tracker keeps (type 71).
                43 -> {
                    externalScope.launch {
                        delay(1000)
                        sendStoredNetworks()
                    }
                }
                // A network to forget; an empty SSID clears them all.
                64 -> {
                    val ssid = command.asArrayValue()[1].asRawValue().string
                    if (ssid.isEmpty()) storedNetworks.clear() else storedNetworks.remove(ssid)
                }
                // Answered with a type-21 network list.
                18 -> {
                    externalScope.launch {
                        delay(1000)
                        sendWifiNetworkList()
                    }
                }
            }
        }
    }

    // Each reply goes out on "Message Pack RX", followed by its msgpack-encoded CRC32 on "Message Pack RX Done"
    // Replies go out one at a time (the scope runs them on several threads), so their parts never interleave
    @Synchronized
    private fun sendStringMessage(data: String) {
        // Each reply sends the payload on "Message Pack RX" before its CRC on "Message Pack RX
        // Done"; if either callback is not registered, that part is dropped silently.
        val fromCmdFields = 86
        val messageFields = ArrayList<Any>()
        val messageFromCmdFields = ArrayList<Any>(2)
        messageFromCmdFields.add(fromCmdFields)
        messageFromCmdFields.add(data)
        messageFields.add(messageFromCmdFields)

        val messageValue = CommandFactory.INSTANCE.serializeCommands(messageFields as List<ArrayList<Any>>)

        val crc = CRC32()
        crc.update(messageValue)
        // CRC32.value is a Long in 0..4294967295, so the checksum never goes negative when msgpack
        // encodes it.
        val crcValue = crc.value

        val crcEncoded = MessagePack().write(crcValue)

        val dataCharacteristic = characteristics["Message Pack RX"]
        dataCharacteristic?.onData(messageValue)
        val doneCharacteristic = characteristics["Message Pack RX Done"]
        doneCharacteristic?.onData(crcEncoded)
    }

    @Synchronized
    private fun sendRegistrationState(registered: Boolean) {
        val messageValue = CommandFactory.INSTANCE.serializeCommands(listOf(arrayListOf<Any>(61, registered)))
        val crc = CRC32()
        crc.update(messageValue)
        characteristics["Message Pack RX"]?.onData(messageValue)
        characteristics["Message Pack RX Done"]?.onData(MessagePack().write(crc.value))
    }

    @Synchronized
    private fun sendConfigMessage() {
        val configFields = ArrayList<Any>()
        val periodicConfigFields = ArrayList<Any>(2)
        // Its state [30, n]
        periodicConfigFields.add(30)
        periodicConfigFields.add(state)

        val configFromCmdFields = ArrayList<Any>(2)
        configFromCmdFields.add(2)
        configFromCmdFields.add(batteryPercent)
        configFromCmdFields.add(false)

        configFields.add(periodicConfigFields)
        configFields.add(configFromCmdFields)
        // [7, major, minor, cellular firmware, Wi-Fi firmware, build time]
        firmwareVersion?.let { (major, minor) -> configFields.add(arrayListOf<Any>(7, major, minor, "", "", System.currentTimeMillis() / 1000)) }
        val messageValue = CommandFactory.INSTANCE.serializeCommands(configFields as List<ArrayList<Any>>)

        val crc = CRC32()
        crc.update(messageValue)
        val crcValue = crc.value

        val crcEncoded = MessagePack().write(crcValue)

        val dataCharacteristic = characteristics["Message Pack RX"]
        dataCharacteristic?.onData(messageValue)
        val doneCharacteristic = characteristics["Message Pack RX Done"]
        doneCharacteristic?.onData(crcEncoded)
    }

    @Synchronized
    private fun sendDeviceInfoMessage() {
        val fields = ArrayList<Any>()
        val fromCmdFields = ArrayList<Any>(2)
        fromCmdFields.add(68)
        // This literal exceeds Int.MAX_VALUE (2147483647), so Kotlin types it as a Long.
        fromCmdFields.add(2473056048)
        fields.add(fromCmdFields)

        val messageValue = CommandFactory.INSTANCE.serializeCommands(fields as List<ArrayList<Any>>)

        val crc = CRC32()
        crc.update(messageValue)
        val crcValue = crc.value

        val crcEncoded = MessagePack().write(crcValue)

        val dataCharacteristic = characteristics["Message Pack RX"]
        dataCharacteristic?.onData(messageValue)
        val doneCharacteristic = characteristics["Message Pack RX Done"]
        doneCharacteristic?.onData(crcEncoded)
    }

    @Synchronized
    private fun sendWifiNetworkList() {
        val fields = ArrayList<Any>()
        val fromCmdFields = ArrayList<Any>(2)
        fromCmdFields.add(21)

        val listFields = ArrayList<Any>(2)

        // Each entry has five fields in the same order: name, a number, a negative signal value,
        // 11 and a flag.
        val listField1 = listOf<Any>("wireless", 414, -50, 11, true)
        val listField1b = listOf<Any>("wireless_not_connectable_no_pw", 0, -80, 11, false)
        val listField2 = listOf<Any>("wireless_not_connectable", 41454, -70, 11, false)
        val listField3 = listOf<Any>("wireless_no_internet1", 41454, -80, 11, true)
        // ArrayList capacity is only a starting size, so adding four entries here is fine.
        listFields.add(listField1)
        listFields.add(listField1b)
        listFields.add(listField2)
        listFields.add(listField3)

        fromCmdFields.add(listFields)
        fields.add(fromCmdFields)

        val messageValue = CommandFactory.INSTANCE.serializeCommands(fields as List<ArrayList<Any>>)

        val crc = CRC32()
        crc.update(messageValue)
        val crcValue = crc.value

        val crcEncoded = MessagePack().write(crcValue)

        val dataCharacteristic = characteristics["Message Pack RX"]
        dataCharacteristic?.onData(messageValue)
        val doneCharacteristic = characteristics["Message Pack RX Done"]
        doneCharacteristic?.onData(crcEncoded)
    }

    /**
     * [71, [ssid, password hash, connect RSSI, band mask]...]: the hash as the app makes it (PBKDF2 of the
     * password); no connect RSSI or band is kept, so both are 0.
     */
    @Synchronized
    private fun sendStoredNetworks() {
        val fields = arrayListOf<Any>(71)
        storedNetworks.forEach { (ssid, password) ->
            fields.add(listOf(ssid, HexUtil.INSTANCE.pbkdf2Key(password.toCharArray(), "080820181230CDT".toByteArray()).encoded, 0, 0))
        }
        val messageValue = CommandFactory.INSTANCE.serializeCommands(listOf(fields))
        val crc = CRC32()
        crc.update(messageValue)
        characteristics["Message Pack RX"]?.onData(messageValue)
        characteristics["Message Pack RX Done"]?.onData(MessagePack().write(crc.value))
    }

    @Synchronized
    private fun sendStatusMessage(data: Int) {
        val fields = ArrayList<Any>()
        val fromCmdFields = ArrayList<Any>(2)
        fromCmdFields.add(22)
        fromCmdFields.add(data)
        fields.add(fromCmdFields)

        val messageValue = CommandFactory.INSTANCE.serializeCommands(fields as List<ArrayList<Any>>)

        val crc = CRC32()
        crc.update(messageValue)
        val crcValue = crc.value

        val crcEncoded = MessagePack().write(crcValue)

        val dataCharacteristic = characteristics["Message Pack RX"]
        dataCharacteristic?.onData(messageValue)
        val doneCharacteristic = characteristics["Message Pack RX Done"]
        doneCharacteristic?.onData(crcEncoded)
    }

    /**
     * The wearer presses the tracker's button while it plays an alert: the tracker confirms that alert
     * ([143, alertId, true], followed by its own message id as text [85, "id"] for the app to acknowledge).
     * With no alert playing, the press does nothing.
     */
    fun confirmAlert() {
        val alertId = playingAlertId ?: return
        playingAlertId = null
        externalScope.launch { sendAlertConfirmation(alertId) }
    }

    @Synchronized
    private fun sendAlertConfirmation(alertId: Int) {
        val messageValue = CommandFactory.INSTANCE.serializeCommands(listOf(arrayListOf<Any>(143, alertId, true), arrayListOf<Any>(85, (++messageIds).toString())))
        val crc = CRC32()
        crc.update(messageValue)
        characteristics["Message Pack RX"]?.onData(messageValue)
        characteristics["Message Pack RX Done"]?.onData(MessagePack().write(crc.value))
    }

    override fun addListener(callback: RssiCallback) {
        // Reports a fixed RSSI of -60 at once, on the caller's thread.
        callback.onRssi(-60)
    }

    /** The mock tracker agrees to the MTU asked for and reports it, as a link does, on its own thread. */
    override fun requestMtu(mtu: Int, callback: MtuCallback) {
        externalScope.launch { callback.onMtuChanged(mtu) }
    }

    override fun registerCallback(characteristicName: String, callback: DataReceivedCallback) {
        // A later registration under the same name replaces the earlier callback.
        characteristics[characteristicName] = callback
    }

    override fun connect() {
        externalScope.launch {
            delay(3000)
            // isConnecting turns true 3 s after connect() and isConnected 1 s later; onConnected
            // runs before isConnecting is cleared.
            isConnecting = true
            delay(1000)
            isConnected = true
            bluetoothDeviceCallbacks.onConnected()
            isConnecting = false
        }
    }

    override fun disconnect() {
        isConnected = false
        bluetoothDeviceCallbacks.onDisconnected()
    }

    override fun subscribe(characteristicName: String, callback: DataReceivedCallback) {
        Logger.info("Reading characteristic: $characteristicName")
        if (characteristicName == "Battery Level") {
            // Values are ASCII text bytes, not binary numbers; other characteristic names get no
            // data.
            callback.onData("50".toByteArray())
        } else if (characteristicName == "Interface Version") {
            callback.onData("5".toByteArray())
        }
    }

    override fun write(characteristicName: String, value: ByteArray, callback: DataSentCallback, writeWithResponse: Boolean) {
        Logger.info("Writing characteristic: $characteristicName")
        if (characteristicName == "Authentication") {
            // A write to "Authentication" triggers the config message 3 s later, apart from the
            // onSent below.
            externalScope.launch {
                delay(3000)
                sendConfigMessage()
            }
        }
        externalScope.launch {
            // Every write, whatever its characteristic, is acknowledged through onSent after 1 s.
            delay(1000)
            callback.onSent(value)
        }

        if (characteristicName == "Message Pack TX") {
            if (value[0] == 0.toByte() && pendingPackets.isEmpty()) {
                val flattenedCommands = parseCommandPackets(value)
                processMsgPack (flattenedCommands)
            } else {
                pendingPackets.add(value)
            }
        }
        else if (characteristicName == "Message Pack TX Done") {
            // Chunks are joined in the order they were written; the buffer is cleared only after
            // the joined message is processed.
            val fullMessage = concatPackets(pendingPackets)
            val flattenedCommands = parseCommandPackets(fullMessage)
            processMsgPack (flattenedCommands)
            pendingPackets.clear()
        }
    }
}
