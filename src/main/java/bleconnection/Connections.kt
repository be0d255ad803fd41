package bleconnection

import android.bluetooth.BluetoothDevice
import android.content.Context
import ble.BluetoothDeviceManagerImpl
import ble.DataReceivedCallback
import ble.DataSentCallback
import ble.DeviceCallbacks
import ble.FakeDarwinBluetoothDeviceManager
import ble.MtuCallback
import ble.RssiCallback
import com.mirodor.app.backservices.ble.BluetoothConnection
import devoptions.storage.RemoteAlertManager
import kotlinx.coroutines.CoroutineScope

/**
 * The connection a tracker device talks through, over one Bluetooth link: read takes a
 * characteristic's value once, subscribe delivers its indications. The link's life-cycle calls
 * are passed on to the listener.
 */
abstract class LinkConnection(private val listener: ConnectionListener) : BluetoothConnection {

    protected val linkCallbacks: DeviceCallbacks = object : DeviceCallbacks {
        override fun log(message: String) = listener.onLog(message)

        override fun onConnected() = listener.onConnected()

        override fun onServicesReady() = listener.onConnected()

        override fun onDisconnected() = listener.onConnectionLost()

        override fun onGattClosed() = listener.onConnectionLost()
    }

    protected abstract val link: ble.BluetoothConnection

    override fun connect() = link.connect()

    override fun disconnect() = link.disconnect()

    override fun isConnected(): Boolean = link.isConnected

    override fun isConnecting(): Boolean = link.isConnecting

    override fun read(serviceId: String, dataReceivedListener: DataReceivedCallback) =
        link.subscribe(serviceId, dataReceivedListener)

    override fun subscribe(serviceId: String, dataReceivedListener: DataReceivedCallback) =
        link.setIndicationCallback(serviceId, dataReceivedListener)

    override fun write(serviceId: String, data: ByteArray, dataSentListener: DataSentCallback, needsResponse: Boolean) =
        link.write(serviceId, data, dataSentListener, needsResponse)

    override fun addListener(rssiCallback: RssiCallback) = link.addListener(rssiCallback)

    override fun readRssi(rssiCallback: RssiCallback) = link.addListener(rssiCallback)

    /** Drops the link and opens it again. */
    override fun refresh() {
        link.disconnect()
        link.connect()
    }

    override fun requestMtu(mtu: Int, callback: MtuCallback) = link.requestMtu(mtu, callback)
}

/**
 * Connection to a real tracker over GATT.
 */
class GattConnection(
    bluetoothDevice: BluetoothDevice,
    listener: ConnectionListener,
    context: Context,
    scope: CoroutineScope
) : LinkConnection(listener) {
    override val link: ble.BluetoothConnection = BluetoothDeviceManagerImpl(bluetoothDevice, linkCallbacks, context, scope)
}

/**
 * Connection to the mock tracker that answers the app's commands in memory; [iccid] is its SIM's,
 * [registered] whether it is registered when it comes in range.
 */
class MockConnection(
    listener: ConnectionListener,
    scope: CoroutineScope,
    developerOptionsStorage: RemoteAlertManager,
    iccid: String? = null,
    registered: Boolean = true
) : LinkConnection(listener) {
    override val link: ble.BluetoothConnection = FakeDarwinBluetoothDeviceManager(linkCallbacks, scope, developerOptionsStorage, iccid, registered)
}
