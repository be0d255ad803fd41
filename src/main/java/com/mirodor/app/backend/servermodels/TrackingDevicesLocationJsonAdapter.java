/*
 * Converts the JSON wrapper holding a devices array and a status string to and from
 * TrackingDevicesLocation with Moshi. fromJson accepts the two keys in any order, reading the list
 * with the adapter Moshi resolves for Device and the status as a String. Both keys are required
 * and must be non-null. toJson writes them back as devices, then status.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;

import kotlin.collections.SetsKt;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

public final class TrackingDevicesLocationJsonAdapter extends JsonAdapter<TrackingDevicesLocation> {
    public static final int $stable = 8;

    private final JsonReader.Options options;

    private final JsonAdapter<List<Device>> listOfDeviceAdapter;

    private final JsonAdapter<String> stringAdapter;

    public TrackingDevicesLocationJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 0 is devices and index 1 is status; the if/else chain in fromJson relies on these
        // positions.
        JsonReader.Options options = JsonReader.Options.of("devices", "status");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"devices\", \"status\")");
        this.options = options;
        // The list type is built at run time with Types.newParameterizedType, so Moshi can read
        // each element with the Device adapter.
        JsonAdapter<List<Device>> jsonAdapter = moshi.adapter(Types.newParameterizedType(List.class, Device.class), SetsKt.emptySet(), "devices");
        Intrinsics.checkNotNullExpressionValue(jsonAdapter, "moshi.adapter(Types.newP\u2026tySet(),\n      \"devices\")");
        this.listOfDeviceAdapter = jsonAdapter;
        JsonAdapter<String> stringJsonAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "status");
        Intrinsics.checkNotNullExpressionValue(stringJsonAdapter, "moshi.adapter(String::cl\u2026ptySet(),\n      \"status\")");
        this.stringAdapter = stringJsonAdapter;
    }

    /**
     * A repeated key overwrites the earlier value, and unknown keys are skipped. An explicit null
     * throws at once, while an absent key throws after endObject. An empty devices array is
     * accepted.
     */
    @Override
    public TrackingDevicesLocation fromJson(JsonReader reader) {
        // IOExceptions from the reader are rethrown unchecked
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            List<Device> devices = null;
            String status = null;
            reader.beginObject();
            while (reader.hasNext()) {
                int selectName = reader.selectName(this.options);
                if (selectName == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (selectName != 0) {
                    // The assignment and the null test share one condition: status is read only
                    // when the index is 1, and a null result throws.
                    if (selectName == 1 && (status = this.stringAdapter.fromJson(reader)) == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("status", "status", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"status\",\u2026        \"status\", reader)");
                        throw unexpectedNull;
                    }
                } else if ((devices = this.listOfDeviceAdapter.fromJson(reader)) == null) {
                    JsonDataException unexpectedNull = Util.unexpectedNull("devices", "devices", reader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"devices\"\u2026       \"devices\", reader)");
                    throw unexpectedNull;
                }
            }
            reader.endObject();
            // devices is checked before status, so an empty object {} is reported as missing
            // devices.
            if (devices == null) {
                JsonDataException missingProperty = Util.missingProperty("devices", "devices", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"devices\", \"devices\", reader)");
                throw missingProperty;
            }
            if (status == null) {
                JsonDataException missingProperty = Util.missingProperty("status", "status", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"status\", \"status\", reader)");
                throw missingProperty;
            }
            return new TrackingDevicesLocation(devices, status);
        } catch (Throwable e) {
            // rethrow passes any exception through unchanged, including an IOException that this
            // method does not declare.
            throw rethrow(e);
        }
    }

    @Override
    public void toJson(JsonWriter writer, TrackingDevicesLocation value_) throws IOException {
        // Rejects a null value, then writes both properties through the same delegates used for
        // reading.
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null)
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("devices");
        this.listOfDeviceAdapter.toJson(writer, value_.getDevices());
        writer.name("status");
        this.stringAdapter.toJson(writer, value_.getStatus());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 45 is the exact length: 21 characters for "GeneratedJsonAdapter(", 23 for
        // "TrackingDevicesLocation" and 1 for ')'.
        String str = new StringBuilder(45).append("GeneratedJsonAdapter(").append("TrackingDevicesLocation").append(')')
                .toString();
        Intrinsics.checkNotNullExpressionValue(str, "StringBuilder(capacity).\u2026builderAction).toString()");
        return str;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
