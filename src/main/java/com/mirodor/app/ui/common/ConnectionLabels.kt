/*
 * Maps device status subtypes to fixed string labels. labelForState gives a coarse label, while
 * labelForDetailedState also separates connecting and BLE-in-trusted-place states. The two
 * nullable wrappers return "other" when the status is null.
 */
package com.mirodor.app.ui.common

class ConnectionLabels {
    companion object {
        /**
         * Any status that matches none of the four listed types yields "other". A
         * ConnectingCustomStatus maps to "in_trusted_place" here and in the detailed mapping.
         */
        fun labelForState(trackingDeviceState: DeviceStatusInfo): String =
            when (trackingDeviceState) {
                is DeviceStatusInfo.BaseDeviceStatus -> "on_the_move"
                is DeviceStatusInfo.WithYouBaseStatus -> "connected_ble"
                is DeviceStatusInfo.ConnectingCustomStatus -> "in_trusted_place"
                is DeviceStatusInfo.MyLocationBaseStatus -> "with_ctm"
                else -> "other"
            }

        /** labelForState for a status that may be missing ("other"). */
        fun getConnectivityLabel(trackingDeviceState: DeviceStatusInfo?): String =
            trackingDeviceState?.let { labelForState(it) } ?: "other"

        /** labelForDetailedState for a status that may be missing ("other"). */
        fun getConnectivityStatus(trackingDeviceState: DeviceStatusInfo?): String =
            trackingDeviceState?.let { labelForDetailedState(it) } ?: "other"

        /**
         * when takes the first matching branch, and WithYouCustomStatus is tested before
         * WithYouBaseStatus. A value matching both therefore gets
         * "connected_ble_in_trusted_place".
         */
        fun labelForDetailedState(trackingDeviceState: DeviceStatusInfo): String =
            when (trackingDeviceState) {
                is DeviceStatusInfo.BaseDeviceStatus -> "on_the_move"
                is DeviceStatusInfo.WithYouCustomStatus -> "connected_ble_in_trusted_place"
                is DeviceStatusInfo.WithYouBaseStatus -> "connected_ble"
                is DeviceStatusInfo.ConnectingBaseStatus -> "connecting"
                is DeviceStatusInfo.ConnectingCustomStatus -> "in_trusted_place"
                is DeviceStatusInfo.MyLocationBaseStatus -> "with_ctm"
                else -> "other"
            }
    }
}
