/*
 * Describes one Bluetooth link. It covers connecting and disconnecting, reading, subscribing and
 * writing by service id string, reading RSSI, refreshing and requesting an MTU. Results come back
 * through the callback passed to each call. The three-argument write defaults needsResponse to
 * false. DefaultArgs.write$default gives callers a static form where a bitmask marks omitted
 * arguments.
 */
package com.mirodor.app.backservices.ble;

import ble.DataReceivedCallback;
import ble.DataSentCallback;
import ble.MtuCallback;
import ble.RssiCallback;

public interface BluetoothConnection {

    void connect();

    void read(String serviceId, DataReceivedCallback dataReceivedListener);

    void subscribe(String serviceId, DataReceivedCallback dataReceivedListener);

    void write(String serviceId, byte[] data, DataSentCallback dataSentListener, boolean needsResponse);

    default void write(String serviceId, byte[] data, DataSentCallback dataSentListener) {
        write(serviceId, data, dataSentListener, false);
    }

    void disconnect();

    boolean isConnecting();

    boolean isConnected();

    void addListener(RssiCallback rssiCallback);

    void readRssi(RssiCallback rssiCallback);

    void refresh();

    void requestMtu(int mtu, MtuCallback callback);

    final class DefaultArgs {
        // Bit 8 of the mask means needsResponse was omitted and defaults to false
        public static void write$default(BluetoothConnection connection, String serviceId, byte[] data,
                                         DataSentCallback dataSentListener, boolean needsResponse, int mask, Object handler) {
            // A non-null handler marks the super-call form, which this helper rejects.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: write");
            }
            // Only the bit with value 8 matters: with mask 8 and needsResponse true, the write
            // goes out with false; with mask 0 it keeps true.
            connection.write(serviceId, data, dataSentListener, (mask & 8) != 0 ? false : needsResponse);
        }
    }
}
