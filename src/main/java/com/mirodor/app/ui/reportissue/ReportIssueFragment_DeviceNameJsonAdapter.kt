/*
 * Converts ReportIssueFragment.DeviceName to and from a JSON object with two string fields,
 * deviceId and name. fromJson matches each key against a fixed option list by index, skips unknown
 * keys, and builds the object only once both fields were seen. toJson writes both fields in a
 * fixed order and rejects a null value.
 */
package com.mirodor.app.ui.reportissue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Moshi adapter for [ReportIssueFragment.DeviceName]. */
internal class ReportIssueFragment_DeviceNameJsonAdapter(moshi: Moshi) : JsonAdapter<ReportIssueFragment.DeviceName>() {
    /**
     * The order here fixes the indices selectName returns: 0 for deviceId, 1 for name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "name")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceId")

    override fun fromJson(reader: JsonReader): ReportIssueFragment.DeviceName {
        var deviceId: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once instead of being stored.
                0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "deviceId", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // For {"deviceId":"a","x":1,"name":"b"}, the "x" entry is skipped and the
                    // result is DeviceName("a","b").
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws here; a repeated key keeps its last value.
        return ReportIssueFragment.DeviceName(
            deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ReportIssueFragment.DeviceName?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReportIssueFragment.DeviceName)"
}
