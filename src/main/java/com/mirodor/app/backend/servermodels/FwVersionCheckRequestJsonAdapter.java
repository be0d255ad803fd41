/*
 * Converts FwVersionCheckRequest values to and from a JSON object with the keys "device_id" and
 * "fw_info", mapped to the properties deviceId and fwInfo. It reads the same wire shape as the
 * FirmwareVersionCheckRequest adapter but builds a list of FirmwareInfo. FirmwareInfo's adapter
 * accepts a missing or null module and version. Both top-level fields are required and non-null.
 * Unknown keys are skipped, and a repeated key keeps its last value.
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

public final class FwVersionCheckRequestJsonAdapter extends JsonAdapter<FwVersionCheckRequest> {
    public static final int $stable = 8;
    private final JsonReader.Options options;
    /**
     * Parameterized as List<FirmwareInfo>, so each element is decoded by the adapter Moshi
     * resolves for FirmwareInfo.
     */
    private final JsonAdapter<List<FirmwareInfo>> listOfFirmwareInfoAdapter;
    private final JsonAdapter<String> stringAdapter;

    public FwVersionCheckRequestJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Position 0 is device_id and position 1 is fw_info. The if-chain in fromJson depends on
        // this order.
        JsonReader.Options names = JsonReader.Options.of("device_id", "fw_info");
        Intrinsics.checkNotNullExpressionValue(names, "of(\"device_id\", \"fw_info\")");
        this.options = names;
        JsonAdapter<String> deviceIdAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "deviceId");
        Intrinsics.checkNotNullExpressionValue(deviceIdAdapter, "moshi.adapter(String::cl…ySet(),\n      \"deviceId\")");
        this.stringAdapter = deviceIdAdapter;
        JsonAdapter<List<FirmwareInfo>> fwInfoAdapter = moshi.adapter(Types.newParameterizedType(List.class, FirmwareInfo.class), SetsKt.emptySet(), "fwInfo");
        Intrinsics.checkNotNullExpressionValue(fwInfoAdapter, "moshi.adapter(Types.newP…    emptySet(), \"fwInfo\")");
        this.listOfFirmwareInfoAdapter = fwInfoAdapter;
    }

    @Override
    public FwVersionCheckRequest fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String deviceId = null;
        List<FirmwareInfo> list = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                // A JSON null for device_id fails here, before any later keys are read.
                deviceId = this.stringAdapter.fromJson(reader);
                if (deviceId == null) {
                    JsonDataException exception = Util.unexpectedNull("deviceId", "device_id", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"deviceId…     \"device_id\", reader)");
                    throw exception;
                }
            } else if (index == 1 && (list = this.listOfFirmwareInfoAdapter.fromJson(reader)) == null) {
                JsonDataException exception = Util.unexpectedNull("fwInfo", "fw_info", reader);
                Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"fwInfo\", \"fw_info\", reader)");
                throw exception;
            }
        }
        reader.endObject();
        // After endObject the checks run in the order deviceId, then fwInfo, so only the first
        // missing field is reported.
        if (deviceId == null) {
            JsonDataException exception = Util.missingProperty("deviceId", "device_id", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"deviceId\", \"device_id\", reader)");
            throw exception;
        } else if (list != null) {
            return new FwVersionCheckRequest(deviceId, list);
        } else {
            JsonDataException exception = Util.missingProperty("fwInfo", "fw_info", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"fwInfo\", \"fw_info\", reader)");
            throw exception;
        }
    }

    @Override
    public void toJson(JsonWriter writer, FwVersionCheckRequest fwVersionCheckRequest) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (fwVersionCheckRequest != null) {
            writer.beginObject();
            writer.name("device_id");
            this.stringAdapter.toJson(writer, fwVersionCheckRequest.getDeviceId());
            writer.name("fw_info");
            this.listOfFirmwareInfoAdapter.toJson(writer, fwVersionCheckRequest.getFwInfo());
            writer.endObject();
            return;
        }
        // Reached only for a null argument. Use nullSafe() to allow nulls.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // 43 is 21 for the prefix, 21 for "FwVersionCheckRequest" and 1 for ")".
        StringBuilder builder = new StringBuilder(43);
        builder.append("GeneratedJsonAdapter(").append("FwVersionCheckRequest").append(')');
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
