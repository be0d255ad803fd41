/*
 * Converts ActivateAlertRequest to and from a JSON object with the keys alert_id, timeout,
 * delivered, timestamp and mode. The Moshi adapters obtained in the constructor are shared by both
 * directions. fromJson collects keys into locals before building the request, and toJson emits all
 * five keys in a fixed order. Only timeout and delivered are required and non-null; alert_id,
 * timestamp and mode accept null or absence and reach the constructor as null.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ActivateAlertRequestJsonAdapter extends JsonAdapter<ActivateAlertRequest> {
    public static final int $stable = 8;

    private final JsonAdapter<Boolean> booleanAdapter;

    private final JsonAdapter<Integer> intAdapter;

    /**
     * This adapter is requested for the boxed Integer, unlike intAdapter, which is requested for
     * the primitive int, so this one can carry a null alert_id in both directions.
     */
    private final JsonAdapter<Integer> nullableIntAdapter;

    private final JsonAdapter<Long> nullableLongAdapter;

    private final JsonAdapter<String> nullableStringAdapter;

    private final JsonReader.Options options;

    public ActivateAlertRequestJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The index of each name here is the branch number in fromJson, from alert_id at 0 to mode
        // at 4, so the list and the branches must change together.
        JsonReader.Options readerOptions = JsonReader.Options.of("alert_id", "timeout", "delivered", "timestamp", "mode");
        Intrinsics.checkNotNullExpressionValue(readerOptions, "of(\"alert_id\", \"timeout\"\u2026ed\", \"timestamp\", \"mode\")");
        this.options = readerOptions;
        JsonAdapter<Integer> alertIdAdapter = moshi.adapter(Integer.class, SetsKt.emptySet(), "alertId");
        Intrinsics.checkNotNullExpressionValue(alertIdAdapter, "moshi.adapter(Int::class\u2026   emptySet(), \"alertId\")");
        this.nullableIntAdapter = alertIdAdapter;
        JsonAdapter<Integer> timeoutAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "timeout");
        Intrinsics.checkNotNullExpressionValue(timeoutAdapter, "moshi.adapter(Int::class\u2026a, emptySet(), \"timeout\")");
        this.intAdapter = timeoutAdapter;
        JsonAdapter<Boolean> deliveredAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "delivered");
        Intrinsics.checkNotNullExpressionValue(deliveredAdapter, "moshi.adapter(Boolean::c\u2026Set(),\n      \"delivered\")");
        this.booleanAdapter = deliveredAdapter;
        JsonAdapter<Long> timestampAdapter = moshi.adapter(Long.class, SetsKt.emptySet(), "timestamp");
        Intrinsics.checkNotNullExpressionValue(timestampAdapter, "moshi.adapter(Long::clas\u2026 emptySet(), \"timestamp\")");
        this.nullableLongAdapter = timestampAdapter;
        JsonAdapter<String> modeAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "mode");
        Intrinsics.checkNotNullExpressionValue(modeAdapter, "moshi.adapter(String::cl\u2026      emptySet(), \"mode\")");
        this.nullableStringAdapter = modeAdapter;
    }

    @Override
    public ActivateAlertRequest fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer alertId = null;
        Integer timeout = null;
        Boolean delivered = null;
        Long timestamp = null;
        String mode = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // Unknown keys give -1 and are skipped, name and value, so extra fields from the
            // server are ignored.
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                // There is no null check here: an absent or null alert_id leaves the local null,
                // and it is passed straight to the constructor.
                alertId = (Integer) this.nullableIntAdapter.fromJson(reader);
            } else if (index == 1) {
                Integer timeoutValue = (Integer) this.intAdapter.fromJson(reader);
                if (timeoutValue == null) {
                    // A JSON null for timeout fails immediately, while a missing timeout is caught
                    // after the loop instead.
                    throw Util.unexpectedNull("timeout", "timeout", reader);
                }
                timeout = Integer.valueOf(timeoutValue.intValue());
            } else if (index == 2) {
                Boolean deliveredValue = (Boolean) this.booleanAdapter.fromJson(reader);
                if (deliveredValue == null) {
                    throw Util.unexpectedNull("delivered", "delivered", reader);
                }
                delivered = Boolean.valueOf(deliveredValue.booleanValue());
            } else if (index == 3) {
                timestamp = this.nullableLongAdapter.fromJson(reader);
            } else if (index == 4) {
                mode = (String) this.nullableStringAdapter.fromJson(reader);
            }
        }
        reader.endObject();
        // Only timeout and delivered are checked, with timeout first. For example,
        // {"timeout":30,"delivered":false,"x":[1]} skips x and yields ActivateAlertRequest(null,
        // 30, false, null, null), while {"delivered":true} fails naming timeout.
        if (timeout == null) {
            throw Util.missingProperty("timeout", "timeout", reader);
        } else if (delivered != null) {
            return new ActivateAlertRequest(alertId, timeout.intValue(), delivered.booleanValue(), timestamp, mode);
        } else {
            throw Util.missingProperty("delivered", "delivered", reader);
        }
    }

    @Override
    public String toString() {
        // The capacity 42 is the exact length of the label appended below.
        StringBuilder sb = new StringBuilder(42);
        sb.append("GeneratedJsonAdapter(ActivateAlertRequest)");
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }

    @Override
    public void toJson(JsonWriter writer, ActivateAlertRequest activateAlertRequest) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null request throws instead of being written as JSON null; wrapping the adapter with
        // nullSafe() is the way to allow one.
        if (activateAlertRequest == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("alert_id");
        // alert_id, timestamp and mode go through the nullable adapters, so a null field is
        // written as JSON null rather than throwing; whether such keys are kept depends on the
        // writer's serializeNulls setting.
        this.nullableIntAdapter.toJson(writer, activateAlertRequest.getAlertId());
        writer.name("timeout");
        this.intAdapter.toJson(writer, Integer.valueOf(activateAlertRequest.getTimeout()));
        writer.name("delivered");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(activateAlertRequest.getDelivered()));
        writer.name("timestamp");
        this.nullableLongAdapter.toJson(writer, activateAlertRequest.getTimestamp());
        writer.name("mode");
        this.nullableStringAdapter.toJson(writer, activateAlertRequest.getMode());
        writer.endObject();
    }
}
