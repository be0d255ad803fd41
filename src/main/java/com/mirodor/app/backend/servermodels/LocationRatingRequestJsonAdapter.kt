/*
 * Converts LocationRatingRequest to and from JSON with Moshi, using the snake_case keys declared
 * on that class. The constructor asks Moshi once for one adapter per field type, and both
 * directions reuse them; the two coordinates share the Double adapter. Reading stores each field
 * in a nullable local as keys arrive in any order. It builds the object only after the closing
 * brace, so a missing field fails there, while an explicit null fails at its own key. Writing
 * emits all five keys in a fixed order.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocationRatingRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LocationRatingRequest>() {
  /**
   * The order of keys here fixes the indexes that selectName returns in fromJson, so branch 0 is
   * device_id and branch 4 is longitude; reordering this list means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("device_id",
      "location_timestamp", "is_good", "latitude", "longitude")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "device_id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "locationTimestamp")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isGoodLocationRating")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "latitude")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("LocationRatingRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): LocationRatingRequest {
    var deviceId: String? = null
    var locationTimestamp: Long? = null
    var isGoodLocationRating: Boolean? = null
    var latitude: Double? = null
    var longitude: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key repeats, each later value overwrites the earlier one; a JSON null throws
        // instead of being stored.
        0 -> deviceId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("device_id", "device_id", reader)
        1 -> locationTimestamp = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("locationTimestamp", "location_timestamp", reader)
        2 -> isGoodLocationRating = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isGoodLocationRating", "is_good", reader)
        3 -> latitude = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("latitude", "latitude", reader)
        4 -> longitude = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("longitude", "longitude", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with only device_id and is_good passes the loop but throws here at
    // locationTimestamp, the first absent field checked.
    return LocationRatingRequest(
        device_id = deviceId ?: throw Util.missingProperty("device_id", "device_id", reader),
        locationTimestamp = locationTimestamp ?: throw
            Util.missingProperty("locationTimestamp", "location_timestamp", reader),
        isGoodLocationRating = isGoodLocationRating ?: throw
            Util.missingProperty("isGoodLocationRating", "is_good", reader),
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
    )
  }

  override fun toJson(writer: JsonWriter, request: LocationRatingRequest?) {
    // Null is rejected rather than written as JSON null; callers that need null output must wrap
    // the adapter with nullSafe().
    if (request == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("device_id")
    stringAdapter.toJson(writer, request.device_id)
    writer.name("location_timestamp")
    longAdapter.toJson(writer, request.locationTimestamp)
    writer.name("is_good")
    booleanAdapter.toJson(writer, request.isGoodLocationRating)
    writer.name("latitude")
    doubleAdapter.toJson(writer, request.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, request.longitude)
    writer.endObject()
  }
}
