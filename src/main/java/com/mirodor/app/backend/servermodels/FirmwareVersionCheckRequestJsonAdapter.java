/*
 * Converts FirmwareVersionCheckRequest values to and from a JSON object with the keys "device_id"
 * and "fw_info". The JSON name device_id maps to the property id. fw_info holds a list whose
 * elements go through whatever adapter Moshi provides for FWInfo. Both fields are required and
 * non-null: a null value fails as soon as it is read, and an absent key fails after the object
 * closes. Unknown keys are skipped, and writing emits device_id and then fw_info.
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

public final class FirmwareVersionCheckRequestJsonAdapter extends JsonAdapter<FirmwareVersionCheckRequest> {
    public static final int $stable = 8;
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    /**
     * Built from a List<FWInfo> parameterized type so Moshi can resolve an element adapter.
     * Reading hands the whole array to it.
     */
    private final JsonAdapter<List<FWInfo>> listOfFWInfoAdapter;

    public FirmwareVersionCheckRequestJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Position 0 is device_id and position 1 is fw_info, which matches the branches in
        // fromJson.
        JsonReader.Options names = JsonReader.Options.of("device_id", "fw_info");
        Intrinsics.checkNotNullExpressionValue(names, "of(\"device_id\", \"fw_info\")");
        this.options = names;
        JsonAdapter<String> idAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        Intrinsics.checkNotNullExpressionValue(idAdapter, "moshi.adapter(String::cl…, emptySet(),\n      \"id\")");
        this.stringAdapter = idAdapter;
        JsonAdapter<List<FWInfo>> fwInfoAdapter = moshi.adapter(Types.newParameterizedType(List.class, FWInfo.class), SetsKt.emptySet(), "fwInfo");
        Intrinsics.checkNotNullExpressionValue(fwInfoAdapter, "moshi.adapter(Types.newP…ptySet(),\n      \"fwInfo\")");
        this.listOfFWInfoAdapter = fwInfoAdapter;
    }

    @Override
    public FirmwareVersionCheckRequest fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String id = null;
        List<FWInfo> list = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                id = this.stringAdapter.fromJson(reader);
                if (id == null) {
                    // The error carries both the property name id and the JSON key device_id, so
                    // the message points at the field on the wire.
                    JsonDataException exception = Util.unexpectedNull("id", "device_id", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"id\", \"de…_id\",\n            reader)");
                    throw exception;
                }
            } else if (index == 1 && (list = this.listOfFWInfoAdapter.fromJson(reader)) == null) {
                JsonDataException exception = Util.unexpectedNull("fwInfo", "fw_info", reader);
                Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"fwInfo\",…       \"fw_info\", reader)");
                throw exception;
            }
        }
        reader.endObject();
        // id is tested first, so a body missing both keys reports only device_id.
        if (id == null) {
            JsonDataException exception = Util.missingProperty("id", "device_id", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"id\", \"device_id\", reader)");
            throw exception;
        } else if (list != null) {
            return new FirmwareVersionCheckRequest(id, list);
        } else {
            JsonDataException exception = Util.missingProperty("fwInfo", "fw_info", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"fwInfo\", \"fw_info\", reader)");
            throw exception;
        }
    }

    @Override
    public void toJson(JsonWriter writer, FirmwareVersionCheckRequest firmwareVersionCheckRequest) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (firmwareVersionCheckRequest != null) {
            writer.beginObject();
            writer.name("device_id");
            this.stringAdapter.toJson(writer, firmwareVersionCheckRequest.getId());
            writer.name("fw_info");
            this.listOfFWInfoAdapter.toJson(writer, firmwareVersionCheckRequest.getFwInfo());
            writer.endObject();
            return;
        }
        // Reached only for a null argument. Use nullSafe() to allow nulls.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // 49 is 21 for the prefix, 27 for "FirmwareVersionCheckRequest" and 1 for ")".
        StringBuilder builder = new StringBuilder(49);
        builder.append("GeneratedJsonAdapter(").append("FirmwareVersionCheckRequest").append(')');
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
