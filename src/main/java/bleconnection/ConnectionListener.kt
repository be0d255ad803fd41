package bleconnection

/**
 * What a tracker's connection tells the device that owns it.
 */
interface ConnectionListener {
    fun onLog(message: String)

    /** The link is up and can carry commands. */
    fun onConnected()

    fun onConnectionLost()
}
