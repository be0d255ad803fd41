/*
 * Moshi adapter that converts a TrackingDeviceEntity.TrackingDeviceFeature to and from a JSON
 * object keyed id, days, mode, emailAllowed and smsAllowed. The constructor resolves one delegate
 * adapter per value type from the given Moshi, together with a key Options table. fromJson matches
 * keys against that table by index, and toJson writes all five keys in the same order. Only id is
 * required; the other four fields are passed to the constructor as read, so a missing key leaves
 * its field null.
 */
package com.mirodor.app.backend.local.entities;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

import com.squareup.moshi.internal.Util;

public final class TrackingDeviceEntity_TrackingDeviceFeatureJsonAdapter extends JsonAdapter<TrackingDeviceEntity.TrackingDeviceFeature> {
    private final JsonReader.Options options;
    private final JsonAdapter<TrackingDeviceEntity.FeatureType> idAdapter;
    private final JsonAdapter<Integer> daysAdapter;
    private final JsonAdapter<String> modeAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;

    public TrackingDeviceEntity_TrackingDeviceFeatureJsonAdapter(Moshi moshi) {
        // The array order fixes the indices that selectName returns, from id at 0 to smsAllowed at
        // 4, and the switch in fromJson depends on them. Reordering one without the other sends
        // values to the wrong fields.
        JsonReader.Options options = JsonReader.Options.of(new String[]{"id", "days", "mode", "emailAllowed", "smsAllowed"});
        this.options = options;
        JsonAdapter<TrackingDeviceEntity.FeatureType> idAdapter = moshi.adapter(TrackingDeviceEntity.FeatureType.class, SetsKt.emptySet(), "id");
        this.idAdapter = idAdapter;
        JsonAdapter<Integer> daysAdapter = moshi.adapter(Integer.class, SetsKt.emptySet(), "days");
        this.daysAdapter = daysAdapter;
        JsonAdapter<String> modeAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "mode");
        this.modeAdapter = modeAdapter;
        // A single Boolean adapter serves both emailAllowed and smsAllowed.
        JsonAdapter<Boolean> booleanAdapter = moshi.adapter(Boolean.class, SetsKt.emptySet(), "emailAllowed");
        this.booleanAdapter = booleanAdapter;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public TrackingDeviceEntity.TrackingDeviceFeature fromJson(JsonReader reader) throws IOException {
        TrackingDeviceEntity.FeatureType featureId = null;
        reader.beginObject();
        Boolean smsAllowed = null;
        Boolean emailAllowed = null;
        String mode = null;
        Integer days = null;
        // A key that appears twice is read twice, and the later value replaces the earlier one.
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // -1 means the key is not in the table; both its name and its value are skipped,
                // so unknown keys are ignored rather than rejected.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    featureId = this.idAdapter.fromJson(reader);
                    // An explicit null id fails here at once, e.g. {"id":null} throws before the
                    // remaining keys are read.
                    if (featureId == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("id", "id", reader);
                        throw unexpectedNull;
                    }
                    break;
                case 1:
                    days = this.daysAdapter.fromJson(reader);
                    break;
                case 2:
                    mode = this.modeAdapter.fromJson(reader);
                    break;
                case 3:
                    emailAllowed = this.booleanAdapter.fromJson(reader);
                    break;
                case 4:
                    smsAllowed = this.booleanAdapter.fromJson(reader);
                    break;
            }
        }
        reader.endObject();
        // featureId is still null only if the id key never appeared, e.g. {"days":3} reaches the
        // missingProperty error below.
        if (featureId != null) {
            return new TrackingDeviceEntity.TrackingDeviceFeature(featureId, days, mode, emailAllowed, smsAllowed);
        }
        JsonDataException missingProperty = Util.missingProperty("id", "id", reader);
        throw missingProperty;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, TrackingDeviceEntity.TrackingDeviceFeature value_) throws IOException {
        // A null value throws NullPointerException instead of writing JSON null.
        if (value_ != null) {
            writer.beginObject();
            writer.name("id");
            this.idAdapter.toJson(writer, value_.getFeatureId());
            writer.name("days");
            this.daysAdapter.toJson(writer, value_.getDays());
            writer.name("mode");
            this.modeAdapter.toJson(writer, value_.getMode());
            writer.name("emailAllowed");
            this.booleanAdapter.toJson(writer, value_.getEmailAllowed());
            writer.name("smsAllowed");
            this.booleanAdapter.toJson(writer, value_.getSmsAllowed());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // Yields GeneratedJsonAdapter(TrackingDeviceEntity.TrackingDeviceFeature); the 64 only
        // presizes the builder.
        StringBuilder sb = new StringBuilder(64);
        sb.append("GeneratedJsonAdapter");
        sb.append('(');
        sb.append("TrackingDeviceEntity.TrackingDeviceFeature");
        sb.append(')');
        String result = sb.toString();
        return result;
    }
}
