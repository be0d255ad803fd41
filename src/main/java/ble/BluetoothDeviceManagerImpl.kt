/*
 * Manages one BLE link to a single device: it connects, discovers services, stores selected
 * characteristics by UUID string, enables notifications and then runs reads, writes and MTU
 * requests one at a time. Public calls wrap each request in a QueuedOperation. enqueueOperation
 * appends it, and processNextOperation moves the head into currentOperation, starts an 8-second
 * timeout and issues the GATT call. The matching BluetoothGattCallback method hands the result to
 * the operation's callback, clears operationInProgress and starts the next one. The GATT handle,
 * the connection flags, the queue and currentOperation are shared by GATT callbacks, main-thread
 * posts and coroutines, so the queue and connection entry points are @Synchronized. Teardown
 * happens either when STATE_DISCONNECTED arrives or 300 ms after disconnect(), whichever comes
 * first.
 */
package ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothProfile
import android.bluetooth.BluetoothStatusCodes
import android.content.Context
import android.os.Build
import android.os.Handler
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.LinkedList
import java.util.UUID

/**
 * A connection is single-use per GATT handle: connect() only acts while gatt is null, and gatt
 * returns to null only through disconnect's delayed job or the disconnected state callback.
 */
class BluetoothDeviceManagerImpl(
    private val device: BluetoothDevice,
    private val callbacks: DeviceCallbacks,
    private val context: Context,
    private val scope: CoroutineScope
) : BluetoothConnection {
    /**
     * Becomes true only after a successful STATE_CONNECTED with a live gatt handle;
     * enqueueOperation and performWrite refuse to work while it is false.
     */
    private var connected = false
    /**
     * Set by connect() and cleared on any connect or disconnect outcome, so a second connect()
     * during an attempt is ignored.
     */
    private var connecting = false
    private var rssiCallback: RssiCallback? = null
    /**
     * Counts reconnects after status 133 and is reset to 0 on a successful connection; with the
     * limit of 3, a run of failures gets the first attempt plus three retries.
     */
    private var connectRetryCount = 0
    private var gatt: BluetoothGatt? = null
    /**
     * Bound to the main looper in init; connectGatt and the delayed service discovery both run
     * through it.
     */
    private val handler: Handler
    private val connectTimeoutMs = 10L * 1000L
    /**
     * Delayed force-close started by disconnect(); the disconnected state callback cancels it so
     * teardown does not run twice.
     */
    private var disconnectJob: Job? = null
    /**
     * Connection timeout (10 000 ms) that calls disconnect(); it is cancelled by either a
     * connected or a disconnected state change.
     */
    private var connectJob: Job? = null

    private val gattCallback: BluetoothGattCallback = object : BluetoothGattCallback() {
        @Suppress("DEPRECATION")
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            super.onCharacteristicChanged(gatt, characteristic)
            callbacks.log("Characteristic changed, " + characteristic.uuid)
            // Notifications are delivered only to callbacks registered through
            // setIndicationCallback; a change on any other characteristic is logged and dropped.
            val callback = indicationCallbacks[characteristic]
            callback?.onDataReceived(characteristic.value)
        }

        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            super.onConnectionStateChange(gatt, status, newState)
            // Any state change releases the queue gate, so a request that was in flight when the
            // link changed cannot block later ones.
            operationInProgress = false
            callbacks.log("onConnectionStateChange newState: $newState")
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    // A null field means this manager already dropped the handle, for example
                    // through disconnect's delayed close, so the late connection is closed rather
                    // than adopted.
                    if (this@BluetoothDeviceManagerImpl.gatt == null) {
                        try {
                            gatt.close()
                        } catch (ignored: Throwable) {
                        }
                    } else {
                        connectJob?.cancel()
                        connected = true
                        connecting = false
                        // Service discovery is posted to the main looper 300 ms after the
                        // connection instead of being called inside this callback.
                        handler.postDelayed({ discoverServices(gatt) }, 300)
                        callbacks.log("Connected to device " + gatt.device.name)
                        connectRetryCount = 0
                    }
                    return
                } else {
                    // Connected with a failure status: a disconnect is requested, and cleanup
                    // waits for the later STATE_DISCONNECTED callback.
                    gatt.disconnect()
                }
            }
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Full teardown happens here. Because gatt is set to null, the delayed job in
                // disconnect (if it ran) would not call onGattClosed a second time.
                disconnectJob?.cancel()
                connectJob?.cancel()
                callbacks.log("Disconnect GATT Success: $status")
                connected = false
                connecting = false
                callbacks.onGattClosed()
                this@BluetoothDeviceManagerImpl.gatt?.close()
                this@BluetoothDeviceManagerImpl.gatt = null
                // Status 133 is retried a limited number of times
                if (status == 133) {
                    // Example: counts 0, 1 and 2 each trigger a retry and raise the count. After
                    // the third retry the count is 3, so the next 133 stops retrying. connect()
                    // can proceed because gatt and both flags were just cleared.
                    if (connectRetryCount < 3) {
                        connectRetryCount++
                        connect()
                    }
                    return
                }
            }
        }

        @SuppressLint("MissingPermission")
        private fun discoverServices(gatt: BluetoothGatt) {
            gatt.discoverServices()
        }

        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
            // On success the queue advances only if the current operation is the MTU request.
            // Otherwise it waits for the 8-second timeout. A failed MTU change drops the link.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                val callback = currentOperation?.callback
                if (callback is MtuCallback) {
                    callback.onMtuChanged(mtu)
                    currentOperation = null
                    operationInProgress = false
                    cancelProcessJob()
                    processNextOperation()
                }
            } else {
                callbacks.log("Failed to change mtu")
                disconnect()
            }
        }

        @SuppressLint("MissingPermission")
        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            callbacks.log("BluetoothGattCallback - onServicesDiscovered: Status: $status")
            val services = gatt.services
            // One or zero services is treated as an incomplete discovery: the cached service table
            // is refreshed and the link is dropped. No reconnect is started here.
            if (services.size <= 1) {
                refreshGattCache(gatt)
                callbacks.log("Discovered incorrect services: will disconnect and try again")
                disconnect()
                return
            }
            callbacks.log("GATT Services: " + services.size)
            for (service in services) {
                val serviceUuid = service.uuid.toString()
                val serviceName: String? = BleUUID.serviceName(serviceUuid)
                callbacks.log("Service [UUID=$serviceUuid name=$serviceName]")
                // Only characteristics matching the seven names below are stored; each is keyed by
                // its UUID string, which is what findCharacteristic is later called with.
                for (characteristic in service.characteristics) {
                    if (characteristic.uuid == null) {
                        callbacks.log("Char UUID is null!")
                        continue
                    }
                    val characteristicUuid = characteristic.uuid.toString()
                    val characteristicName: String? = BleUUID.characteristicName(characteristicUuid)
                    callbacks.log("- Characteristic [UUID=$characteristicUuid name=: $characteristicName")
                    if (BleUUID.matches(characteristic, "Authentication")) {
                        callbacks.log("Storing Auth Characteristic")
                        addCharacteristic(characteristicUuid, characteristic)
                    } else if (BleUUID.matches(characteristic, "Message Pack RX")) {
                        callbacks.log("Storing Message Pack Rx Characteristic")
                        addCharacteristic(characteristicUuid, characteristic)
                    } else if (BleUUID.matches(characteristic, "Message Pack RX Done")) {
                        callbacks.log("Storing Message Pack Rx Done Characteristic")
                        addCharacteristic(characteristicUuid, characteristic)
                    } else if (BleUUID.matches(characteristic, "Message Pack TX")) {
                        callbacks.log("Storing Message Pack Tx Characteristic")
                        addCharacteristic(characteristicUuid, characteristic)
                    } else if (BleUUID.matches(characteristic, "Message Pack TX Done")) {
                        callbacks.log("Storing Message Pack Tx Done Characteristic")
                        addCharacteristic(characteristicUuid, characteristic)
                    } else if (BleUUID.matches(characteristic, "Interface Version")) {
                        callbacks.log("Storing Interface Characteristic")
                        addCharacteristic(characteristicUuid, characteristic)
                    } else if (BleUUID.matches(characteristic, "Find Me")) {
                        callbacks.log("Storing Find Me Characteristic")
                        addCharacteristic(characteristicUuid, characteristic)
                    }
                }
            }
            // Notifications are switched on only locally through setCharacteristicNotification,
            // for the two RX characteristics. onServicesReady is called even if one of them was
            // not found.
            setNotification("Message Pack RX")
            setNotification("Message Pack RX Done")
            callbacks.onServicesReady()
        }

        @Suppress("DEPRECATION")
        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            super.onCharacteristicRead(gatt, characteristic, status)
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // The read value reaches the current operation only if its callback is a
                // DataReceivedCallback. On failure, disconnect clears the queue, so the
                // processNextOperation below finds nothing to run.
                val callback: DataReceivedCallback? = currentOperation?.callback as? DataReceivedCallback
                callback?.onDataReceived(characteristic.value)
            } else {
                callbacks.log("Characteristic read unsuccessful, status: $status")
                refreshGattCache(gatt)
                disconnect()
            }
            operationInProgress = false
            cancelProcessJob()
            processNextOperation()
        }

        @SuppressLint("MissingPermission")
        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            super.onCharacteristicWrite(gatt, characteristic, status)
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // The bytes reported back are the ones queued with the operation, not bytes read
                // from the characteristic. A failed write drops the link, and disconnect also
                // empties the queue.
                val callback: DataSentCallback? = currentOperation?.callback as? DataSentCallback
                val value: ByteArray? = currentOperation?.value as? ByteArray
                callback?.onDataSent(value)
                operationInProgress = false
                cancelProcessJob()
                processNextOperation()
            } else {
                disconnect()
            }
        }

        @SuppressLint("MissingPermission")
        override fun onReadRemoteRssi(gatt: BluetoothGatt, rssi: Int, status: Int) {
            super.onReadRemoteRssi(gatt, rssi, status)
            // Each addListener call produces one reading; nothing here schedules repeated RSSI
            // reads.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                callbacks.log("Read rssi: $rssi")
                rssiCallback?.onRssiRead(rssi)
            } else {
                callbacks.log("Error reading rssi: $status")
                disconnect()
            }
        }
    }

    /**
     * Stops the 8-second timeout for the current operation; this must run whenever an operation
     * finishes, or the timeout would re-queue it.
     */
    private fun cancelProcessJob() {
        processJob?.cancel()
    }

    @SuppressLint("MissingPermission")
    private fun connectGatt() {
        // autoConnect is false, so this is a direct connection attempt whose outcome arrives in
        // onConnectionStateChange.
        gatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_AUTO)
    }

    @SuppressLint("MissingPermission")
    private fun setNotification(characteristicName: String) {
        // The !! throws if BleUUID does not know the name. If the characteristic was never stored
        // during discovery, nothing happens; a refused notification request drops the link.
        val uuid = BleUUID.uuidOf(characteristicName)!!.toString()
        if (findCharacteristic(uuid) != null) {
            var failed = false
            if (gatt != null) {
                if (!gatt!!.setCharacteristicNotification(findCharacteristic(BleUUID.uuidOf(characteristicName)!!.toString()), true)) {
                    failed = true
                }
            }
            if (failed) {
                disconnect()
            }
        }
    }

    /**
     * Filled only during service discovery, from the characteristics matched in
     * onServicesDiscovered.
     */
    private val characteristicsByUuid = HashMap<String, BluetoothGattCharacteristic>()

    private fun findCharacteristic(uuidString: String): BluetoothGattCharacteristic? {
        return characteristicsByUuid[uuidString]
    }

    /**
     * Mtu operations carry no characteristic name and an Int value; writes carry a ByteArray;
     * reads carry null.
     */
    private class QueuedOperation (
        val characteristicName: String?, val operation: OperationType,
        val value: Any?, val callback: Callback?
    ) {
        override fun toString(): String {
            return "BluetoothQueueModel{" +
                    "characteristic='" + characteristicName + '\'' +
                    ", operation=" + operation +
                    '}'
        }

        /**
         * Write keeps the characteristic's own write type, while WriteForceWaitResponse forces
         * WRITE_TYPE_DEFAULT for that one write.
         */
        enum class OperationType
        {
            Read,
            Write,
            WriteForceWaitResponse,
            Mtu
        }
    }

    /**
     * FIFO of pending requests; the head is removed when it starts and may be appended again on
     * timeout.
     */
    private val operationQueue = LinkedList<QueuedOperation>()
    private var processJob: Job? = null

    @Synchronized
    @SuppressLint("MissingPermission")
    private fun processNextOperation() {
        if (gatt == null) {
            operationInProgress = false;
            operationQueue.clear();
            return
        }
        if (operationInProgress) {
            return
        }
        if (operationQueue.size == 0) {
            operationInProgress = false;
            return
        }
        operationInProgress = true;
        callbacks.log("Processing next command operation")
        val op = operationQueue.peek()

        if(op != null) {
            callbacks.log("Next operation: $op")
            // Re-queues the current operation if no response arrives in time
            processJob = scope.launch {
                delay(8000)
                synchronized(this@BluetoothDeviceManagerImpl) {
                    operationInProgress = false
                    val timedOutOperation = currentOperation
                    if (timedOutOperation != null) {
                        operationQueue.add(timedOutOperation)
                        currentOperation = null
                    }
                    processNextOperation()
                }
            }
        }
        else
        {
            cancelProcessJob()
            operationQueue.poll()
            operationInProgress = false
            currentOperation = null
            processNextOperation()
            return
        }

        // Must be set before the GATT call, because the result callbacks read the callback and
        // value from currentOperation.
        currentOperation = operationQueue.poll();
        when (op.operation) {
            QueuedOperation.OperationType.Write -> {
                performWrite(op.characteristicName!!, op.value as ByteArray, null)
            }
            QueuedOperation.OperationType.WriteForceWaitResponse -> {
                performWrite(
                    op.characteristicName!!,
                    op.value as ByteArray,
                    BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                )
            }
            QueuedOperation.OperationType.Read -> {
                performRead(op.characteristicName!!)
            }
            QueuedOperation.OperationType.Mtu -> {
                // The result arrives in onMtuChanged, which is the only place an Mtu operation
                // completes apart from the timeout.
                gatt?.requestMtu(op.value as Int)
            }
        }
    }

    @Synchronized
    private fun enqueueOperation(op: QueuedOperation){
        // Requests made while disconnected are only logged and never reach their callback.
        if (!isConnected) {
            Logger.log("Not adding operation to queue because not connected")
            return
        }
        callbacks.log("Adding operation to queue")
        operationQueue.add(op)
        processNextOperation()
    }

    @SuppressLint("MissingPermission")
    private fun performRead(characteristicName: String) {
        val uuid = BleUUID.uuidOf(characteristicName)!!.toString()
        if (findCharacteristic(uuid) != null) {
            var failed = false
            if (gatt != null) {
                failed =
                    !gatt!!.readCharacteristic(findCharacteristic(BleUUID.uuidOf(characteristicName)!!.toString()))
            }
            if (failed) {
                callbacks.log("Error reading characteristic")
            } else {
                return
            }
        }
        operationInProgress = false
        cancelProcessJob()
        currentOperation = null
        cancelProcessJob()
        processNextOperation()
    }

    // Calls BluetoothGatt.refresh() via reflection to clear the cached services
    @SuppressLint("MissingPermission")
    private fun refreshGattCache(gatt: BluetoothGatt): Boolean {
        try {
            val refresh = gatt.javaClass.getMethod("refresh")
            refresh?.let { return it.invoke(gatt) as Boolean }
        } catch (e: Exception) {
            callbacks.log("An exception occured while refreshing device")
        }
        return false
    }

    /**
     * Callers pass the characteristic's UUID string as the key.
     */
    private fun addCharacteristic(characteristicName: String, characteristic: BluetoothGattCharacteristic) {
        characteristicsByUuid.put(characteristicName, characteristic)
    }

    @Suppress("DEPRECATION")
    @SuppressLint("MissingPermission")
    private fun performWrite(characteristicName: String, bs: ByteArray, integer: Int?) {
        if (gatt == null) {
            return
        }
        if (!isConnected) {
            return
        }
        try {
            val service = gatt?.getService(UUID.fromString("d8ecdb01-ddb6-4ffd-8f65-753cb9dc2e8a"))
            if (service == null) {
                callbacks.log("Service not available in device: generic")
                disconnect()
                return
            }
            val characteristic = service.getCharacteristic(BleUUID.uuidOf(characteristicName))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and above the bytes and write type are passed directly, and success
                // means the returned status equals BluetoothStatusCodes.SUCCESS.
                val writeType = integer ?: characteristic.writeType
                val writeOk = gatt?.writeCharacteristic(characteristic, bs, writeType)
                if (writeOk == null || writeOk != BluetoothStatusCodes.SUCCESS) {
                    callbacks.log("Error writing characteristic with code: $writeOk")
                    disconnect()
                    currentOperation = null
                    operationInProgress = false
                    cancelProcessJob()
                }
            } else {
                // Before API 33 the value and write type live on the shared characteristic object.
                // The original type is restored afterwards so later plain Write operations keep
                // their default.
                var oldWriteType = 0
                characteristic.value = bs
                oldWriteType = characteristic.writeType
                if (integer != null) {
                    characteristic.writeType = integer
                }
                if (gatt != null && !gatt!!.writeCharacteristic(characteristic)) {
                    callbacks.log("Error writing characteristic")
                    disconnect()
                    currentOperation = null
                    operationInProgress = false
                    cancelProcessJob()
                }
                if (integer != null) {
                    characteristic.writeType = oldWriteType
                }
            }
        }
        catch (e: Exception)
        {
            Logger.e(e,"Caught error writing to characteristic")
            currentOperation = null
            operationInProgress = false
            cancelProcessJob()
            processNextOperation()
        }
    }

    @SuppressLint("MissingPermission")
    override fun addListener(callback: RssiCallback) {
        rssiCallback = callback
        gatt?.readRemoteRssi()
    }

    override fun requestMtu(mtu: Int, callback: MtuCallback) {
        // Ignored when there is no GATT handle; enqueueOperation also drops the request while not
        // connected.
        if(gatt != null)
        {
            enqueueOperation(
                QueuedOperation(null, QueuedOperation.OperationType.Mtu, mtu, callback)
            )
        }
    }

    private var currentOperation: QueuedOperation? = null

    private val indicationCallbacks = HashMap<BluetoothGattCharacteristic, DataReceivedCallback>()

    /**
     * Works only after service discovery has stored the characteristic; the !! throws for a name
     * BleUUID does not know.
     */
    override fun setIndicationCallback(characteristicName: String, callback: DataReceivedCallback) {
        val characteristic = findCharacteristic(BleUUID.uuidOf(characteristicName)!!.toString())
        if(characteristic != null)
            indicationCallbacks[characteristic] = callback
        else
            callbacks.log("Unable to set indication")
    }

    /**
     * True from the moment an operation is issued until its result callback, a failure path, the
     * timeout or a disconnect clears it.
     */
    private var operationInProgress: Boolean = false

    @Synchronized
    @SuppressLint("MissingPermission")
    override fun connect() {
        // Runs only when no handle exists and no connection is active or pending. The 10-second
        // timeout calls disconnect if no state change cancels it first.
        if (gatt == null && !isConnected && !isConnecting) {
            callbacks.log("Connecting to: " + device.name + "  with mac address: " + device.address)
            connecting = true
            connectJob = scope.launch {
                delay(connectTimeoutMs)
                callbacks.log("Connecting timed out for: " + device.name + "  with mac address: " + device.address)
                disconnect()
            }
            handler.post(Runnable { connectGatt() })
        }
    }

    @Synchronized
    @SuppressLint("MissingPermission")
    override fun disconnect() {
        callbacks.log("Disconnect called")
        // Pending requests are dropped without their callbacks being called. The handle itself is
        // closed 300 ms later unless the disconnected state callback does it first and cancels
        // this job.
        indicationCallbacks.clear()
        processJob?.cancel()
        gatt?.disconnect()
        operationQueue.clear()
        operationInProgress = false
        disconnectJob = scope.launch {
            delay(300)
            connected = false
            connecting = false
            if (gatt != null) {
                gatt?.close()
                gatt = null
                callbacks.log("Force closing GATT instance after delay!")
                callbacks.onGattClosed()
            }
        }
    }

    /**
     * Queues a single read whose result goes to the callback once; ongoing updates come through
     * setIndicationCallback.
     */
    override fun subscribe(characteristicName: String, callback: DataReceivedCallback) {
        enqueueOperation(
            QueuedOperation(characteristicName, QueuedOperation.OperationType.Read, null, callback)
        )
    }

    override fun write(characteristicName: String, value: ByteArray, callback: DataSentCallback, forceWaitResponse: Boolean) {
        // forceWaitResponse selects WRITE_TYPE_DEFAULT for this write; otherwise the
        // characteristic's own write type is used.
        val operationType: QueuedOperation.OperationType = if (forceWaitResponse)
            QueuedOperation.OperationType.WriteForceWaitResponse
        else
            QueuedOperation.OperationType.Write
        enqueueOperation(
            QueuedOperation(characteristicName, operationType, value, callback)
        )
    }

    override val isConnected: Boolean
        get() = connected

    override val isConnecting: Boolean
        get() = connecting

    init {
        handler = Handler(context.getMainLooper())
    }
}
