/*
 * Converts AckAlertRequest to and from a JSON object with the keys alert_id, timestamp,
 * confirmed_by_user and mode. The constructor fetches one Moshi adapter per value type. fromJson
 * reads the object's keys into local variables and builds the request only after the whole object
 * has been read. toJson writes the four keys in a fixed order. alert_id, confirmed_by_user and
 * mode must be present and non-null, while timestamp may be null or absent.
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

public final class AckAlertRequestJsonAdapter extends JsonAdapter<AckAlertRequest> {
    public static final int $stable = 8;

    private final JsonAdapter<Boolean> booleanAdapter;

    private final JsonAdapter<Integer> intAdapter;

    private final JsonAdapter<Long> nullableLongAdapter;

    /**
     * Each name's position in this list is the index selectName returns, so the list must stay in
     * step with the index branches in fromJson; reordering the names would route values to the
     * wrong fields.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<String> stringAdapter;

    public AckAlertRequestJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options readerOptions = JsonReader.Options.of("alert_id", "timestamp", "confirmed_by_user", "mode");
        Intrinsics.checkNotNullExpressionValue(readerOptions, "of(\"alert_id\", \"timestam\u2026nfirmed_by_user\", \"mode\")");
        this.options = readerOptions;
        JsonAdapter<Integer> alertIdAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "alertId");
        Intrinsics.checkNotNullExpressionValue(alertIdAdapter, "moshi.adapter(Int::class\u2026a, emptySet(), \"alertId\")");
        this.intAdapter = alertIdAdapter;
        JsonAdapter<Long> timestampAdapter = moshi.adapter(Long.class, SetsKt.emptySet(), "timestamp");
        Intrinsics.checkNotNullExpressionValue(timestampAdapter, "moshi.adapter(Long::clas\u2026 emptySet(), \"timestamp\")");
        this.nullableLongAdapter = timestampAdapter;
        JsonAdapter<Boolean> confirmedAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "confirmed");
        Intrinsics.checkNotNullExpressionValue(confirmedAdapter, "moshi.adapter(Boolean::c\u2026Set(),\n      \"confirmed\")");
        this.booleanAdapter = confirmedAdapter;
        JsonAdapter<String> modeAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "mode");
        Intrinsics.checkNotNullExpressionValue(modeAdapter, "moshi.adapter(String::cl\u2026emptySet(),\n      \"mode\")");
        this.stringAdapter = modeAdapter;
    }

    @Override
    public AckAlertRequest fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Each local starts null and stays null until its key is read, which lets the checks after
        // the loop tell when a key is missing; a repeated key simply overwrites the earlier value.
        Integer alertId = null;
        Long timestamp = null;
        Boolean confirmed = null;
        String mode = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // selectName returns -1 for any key not in options; the name and its whole value, even
            // a nested one, are skipped, so unknown fields do not break parsing.
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                Integer alertIdValue = (Integer) this.intAdapter.fromJson(reader);
                if (alertIdValue == null) {
                    // An explicit JSON null for alert_id fails here with an unexpected-null error,
                    // which is distinct from the missing-property error raised after the loop when
                    // the key never appears.
                    throw Util.unexpectedNull("alertId", "alert_id", reader);
                }
                alertId = Integer.valueOf(alertIdValue.intValue());
            } else if (index == 1) {
                timestamp = this.nullableLongAdapter.fromJson(reader);
            } else if (index == 2) {
                Boolean confirmedValue = (Boolean) this.booleanAdapter.fromJson(reader);
                if (confirmedValue == null) {
                    throw Util.unexpectedNull("confirmed", "confirmed_by_user", reader);
                }
                confirmed = Boolean.valueOf(confirmedValue.booleanValue());
            } else if (index == 3) {
                mode = (String) this.stringAdapter.fromJson(reader);
                if (mode == null) {
                    throw Util.unexpectedNull("mode", "mode", reader);
                }
            }
        }
        reader.endObject();
        // Required keys are checked in the order alert_id, confirmed_by_user, mode, so only the
        // first missing one is reported. For example,
        // {"alert_id":5,"confirmed_by_user":true,"mode":"x","extra":1} skips extra and yields
        // AckAlertRequest(5, null, true, "x").
        if (alertId == null) {
            throw Util.missingProperty("alertId", "alert_id", reader);
        } else if (confirmed == null) {
            throw Util.missingProperty("confirmed", "confirmed_by_user", reader);
        } else if (mode != null) {
            return new AckAlertRequest(alertId.intValue(), timestamp, confirmed.booleanValue(), mode);
        } else {
            throw Util.missingProperty("mode", "mode", reader);
        }
    }

    @Override
    public String toString() {
        // The capacity 37 is exactly the length of the label appended next, and the result is the
        // same fixed text for every instance.
        StringBuilder sb = new StringBuilder(37);
        sb.append("GeneratedJsonAdapter(AckAlertRequest)");
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }

    @Override
    public void toJson(JsonWriter writer, AckAlertRequest ackAlertRequest) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null request is rejected rather than written as JSON null; callers that need a null
        // must wrap this adapter with nullSafe().
        if (ackAlertRequest == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("alert_id");
        this.intAdapter.toJson(writer, Integer.valueOf(ackAlertRequest.getAlertId()));
        writer.name("timestamp");
        // A null timestamp goes to the nullable Long adapter, which writes a JSON null; whether
        // the key then appears depends on the writer's serializeNulls setting.
        this.nullableLongAdapter.toJson(writer, ackAlertRequest.getTimestamp());
        writer.name("confirmed_by_user");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(ackAlertRequest.getConfirmed()));
        writer.name("mode");
        this.stringAdapter.toJson(writer, ackAlertRequest.getMode());
        writer.endObject();
    }
}
