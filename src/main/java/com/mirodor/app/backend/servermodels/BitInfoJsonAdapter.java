/*
 * Converts BitInfo objects to and from JSON objects with snake_case keys using Moshi. The
 * constructor looks up one delegate adapter per value type from the given Moshi instance. fromJson
 * and toJson share these adapters, and the read switch also depends on the options table, whose
 * index order gives the case numbers. Reading stores each known key in a local, skips unknown
 * keys, and builds BitInfo once the object closes; only bit_state must be present and non-null.
 * Writing emits all nine keys in a fixed order and rejects a null BitInfo.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

public final class BitInfoJsonAdapter extends JsonAdapter<BitInfo> {
    /**
     * Key table for selectName: a key's position here is its case number in the fromJson switch,
     * so reordering or inserting keys means renumbering those cases. For example, bit_state at
     * index 8 is read by case 8.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<Boolean> nullableBooleanAdapter;

    private final JsonAdapter<String> nullableStringAdapter;

    /**
     * Shared by all three Long properties: stationary_allowed_till, stationary_changed_time and
     * mqtt_connected_changed_time.
     */
    private final JsonAdapter<Long> nullableLongAdapter;

    /**
     * Same String type as nullableStringAdapter, but kept apart because bit_state is the one
     * property whose null result fromJson rejects instead of storing.
     */
    private final JsonAdapter<String> stringAdapter;

    public BitInfoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("mqtt_connected", "fw_app", "stationary_allowed_till", "stationary", "stationary_changed_time", "mqtt_connected_changed_time", "fw_wifi", "fw_cellular", "bit_state");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"mqtt_connected\", \"fw\u2026w_cellular\", \"bit_state\")");
        this.options = options;
        JsonAdapter<Boolean> jsonAdapter = moshi.adapter(Boolean.class, SetsKt.emptySet(), "mqttConnected");
        Intrinsics.checkNotNullExpressionValue(jsonAdapter, "moshi.adapter(Boolean::c\u2026tySet(), \"mqttConnected\")");
        this.nullableBooleanAdapter = jsonAdapter;
        JsonAdapter<String> jsonAdapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "fwApp");
        Intrinsics.checkNotNullExpressionValue(jsonAdapter2, "moshi.adapter(String::cl\u2026     emptySet(), \"fwApp\")");
        this.nullableStringAdapter = jsonAdapter2;
        JsonAdapter<Long> jsonAdapter3 = moshi.adapter(Long.class, SetsKt.emptySet(), "stationaryAllowedTill");
        Intrinsics.checkNotNullExpressionValue(jsonAdapter3, "moshi.adapter(Long::clas\u2026 \"stationaryAllowedTill\")");
        this.nullableLongAdapter = jsonAdapter3;
        jsonAdapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "bitState");
        Intrinsics.checkNotNullExpressionValue(jsonAdapter2, "moshi.adapter(String::cl\u2026ySet(),\n      \"bitState\")");
        this.stringAdapter = jsonAdapter2;
    }

    @Override
    public BitInfo fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Boolean mqttConnected = null;
        String fwApp = null;
        Long stationaryAllowedTill = null;
        Boolean stationary = null;
        Long stationaryChangedTime = null;
        Long mqttConnectedChangedTime = null;
        String fwWifi = null;
        String fwCellular = null;
        String bitState = null;
        // Each name-value pair is handled in turn, and a key repeated in the input overwrites its
        // earlier value because each case simply reassigns its local.
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // selectName returns -1 for a key not in options and leaves that name unread. Both
                // the name and its whole value, nested or not, must be skipped to keep the reader
                // aligned.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    continue;
                case 0:
                    mqttConnected = this.nullableBooleanAdapter.fromJson(reader);
                    continue;
                case 1:
                    fwApp = this.nullableStringAdapter.fromJson(reader);
                    continue;
                case 2:
                    stationaryAllowedTill = this.nullableLongAdapter.fromJson(reader);
                    continue;
                case 3:
                    stationary = this.nullableBooleanAdapter.fromJson(reader);
                    continue;
                case 4:
                    stationaryChangedTime = this.nullableLongAdapter.fromJson(reader);
                    continue;
                case 5:
                    mqttConnectedChangedTime = this.nullableLongAdapter.fromJson(reader);
                    continue;
                case 6:
                    fwWifi = this.nullableStringAdapter.fromJson(reader);
                    continue;
                case 7:
                    fwCellular = this.nullableStringAdapter.fromJson(reader);
                    continue;
                case 8:
                    // An explicit JSON null for bit_state fails right here, naming the property,
                    // the JSON key and the reader path, before the rest of the object is read.
                    bitState = this.stringAdapter.fromJson(reader);
                    if (bitState != null) {
                        continue;
                    } else {
                        JsonDataException w = Util.unexpectedNull("bitState", "bit_state", reader);
                        Intrinsics.checkNotNullExpressionValue(w, "unexpectedNull(\"bitState\u2026     \"bit_state\", reader)");
                        throw w;
                    }
                default:
                    break;
            }
        }
        reader.endObject();
        // A null here can only mean bit_state never appeared, since a present null would have
        // thrown inside the loop. The other eight properties simply stay null when absent.
        if (bitState != null) {
            return new BitInfo(mqttConnected, fwApp, stationaryAllowedTill, stationary, stationaryChangedTime, mqttConnectedChangedTime, fwWifi, fwCellular, bitState);
        }
        JsonDataException n = Util.missingProperty("bitState", "bit_state", reader);
        Intrinsics.checkNotNullExpressionValue(n, "missingProperty(\"bitState\", \"bit_state\", reader)");
        throw n;
    }

    @Override
    public void toJson(JsonWriter writer, BitInfo value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Every key is written, including nullable ones holding null. Whether such a name actually
        // appears in the output is decided by the writer's null handling, not by this method.
        if (value_ != null) {
            writer.beginObject();
            writer.name("mqtt_connected");
            this.nullableBooleanAdapter.toJson(writer, value_.getMqttConnected());
            writer.name("fw_app");
            this.nullableStringAdapter.toJson(writer, value_.getFwApp());
            writer.name("stationary_allowed_till");
            this.nullableLongAdapter.toJson(writer, value_.getStationaryAllowedTill());
            writer.name("stationary");
            this.nullableBooleanAdapter.toJson(writer, value_.getStationary());
            writer.name("stationary_changed_time");
            this.nullableLongAdapter.toJson(writer, value_.getStationaryChangedTime());
            writer.name("mqtt_connected_changed_time");
            this.nullableLongAdapter.toJson(writer, value_.getMqttConnectedChangedTime());
            writer.name("fw_wifi");
            this.nullableStringAdapter.toJson(writer, value_.getFwWifi());
            writer.name("fw_cellular");
            this.nullableStringAdapter.toJson(writer, value_.getFwCellular());
            writer.name("bit_state");
            this.stringAdapter.toJson(writer, value_.getBitState());
            writer.endObject();
            return;
        }
        // A null BitInfo is not encoded as JSON null; callers needing that must use the nullSafe()
        // wrapper the message names.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // Capacity 29 is the exact length of the result: 21 characters of "GeneratedJsonAdapter(",
        // 7 of "BitInfo" and 1 for the closing parenthesis.
        String sb = new StringBuilder(29).append("GeneratedJsonAdapter(").append("BitInfo").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb;
    }
}
