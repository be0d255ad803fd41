/*
 * Reads and writes TrackingDeviceRequest as a JSON object with Moshi. Both fields are required and
 * non-null. The device list goes through a parameterized List<TrackingDevice> adapter, so each
 * element uses whatever adapter Moshi supplies for TrackingDevice, and the status is a plain
 * string. Reading skips unknown keys, and writing emits tracking_devices before status.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TrackingDeviceRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TrackingDeviceRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tracking_devices",
      "status")

  /**
   * Built with Types.newParameterizedType so that Moshi knows the element type, which a plain List
   * class object does not carry.
   */
  private val listOfTrackingDeviceAdapter: JsonAdapter<List<TrackingDevice>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TrackingDevice::class.java),
      emptySet(), "trackingDevices")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("TrackingDeviceRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): TrackingDeviceRequest {
    var trackingDevices: List<TrackingDevice>? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is tracking_devices and 1 is status, following the options list; an empty array is
      // accepted as an empty list, but a null array throws.
      when (reader.selectName(options)) {
        0 -> trackingDevices = listOfTrackingDeviceAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("trackingDevices", "tracking_devices", reader)
        1 -> status = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("status", "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TrackingDeviceRequest(
        trackingDevices = trackingDevices ?: throw
            Util.missingProperty("trackingDevices", "tracking_devices", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, request: TrackingDeviceRequest?) {
    if (request == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tracking_devices")
    listOfTrackingDeviceAdapter.toJson(writer, request.trackingDevices)
    writer.name("status")
    stringAdapter.toJson(writer, request.status)
    writer.endObject()
  }
}
