/*
 * Converts between a JSON object and a CurrentGalriVik, field by field, through a Moshi JsonReader
 * and JsonWriter. The constructor resolves one Moshi adapter per value type once, and fromJson and
 * toJson then share those adapters and the prepared key list. fromJson collects each known key
 * into a local and skips the rest. Only after the object closes does it check that every required
 * value arrived, and then it builds the instance. toJson writes all seven keys back in a fixed
 * order.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps trusted-place JSON to CurrentGalriVik. "trusted_place_id", "name" (stored as source)
 * and "associated_ap_ssid" are optional. Latitude, longitude, radius and type are required, and
 * unknown keys are skipped.
 */
public final class CurrentGalriVikJsonAdapter extends JsonAdapter<CurrentGalriVik> {
    public static final int $stable = 8;
    /**
     * Key list matched by selectName. A key's position in this list is the case number handled in
     * fromJson, so reordering it would send values into the wrong fields.
     */
    private final JsonReader.Options options;
    /**
     * Resolved for the boxed Long class, so a JSON null for trusted_place_id is kept as null
     * rather than rejected.
     */
    private final JsonAdapter<Long> nullableLongAdapter;
    /**
     * Shared by "name" and "associated_ap_ssid"; fromJson accepts null for both.
     */
    private final JsonAdapter<String> nullableStringAdapter;
    /**
     * Resolved from the primitive double type and shared by latitude, longitude and radius;
     * fromJson still checks each result for null.
     */
    private final JsonAdapter<Double> doubleAdapter;
    /**
     * Used only for "type", whose null is rejected in fromJson.
     */
    private final JsonAdapter<String> stringAdapter;

    /**
     * Fails on a null Moshi before resolving anything. The adapter lookups here run once per
     * adapter instance, not once per parse.
     */
    public CurrentGalriVikJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("trusted_place_id", "name", "latitude", "longitude", "radius", "associated_ap_ssid", "type");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"trusted_place_id\", \"\u2026ociated_ap_ssid\", \"type\")");
        this.options = options;
        // The last argument of each lookup is a property name such as "id" or "source", not the
        // JSON key the adapter will read.
        JsonAdapter<Long> longAdapter = moshi.adapter(Long.class, SetsKt.emptySet(), "id");
        Intrinsics.checkNotNullExpressionValue(longAdapter, "moshi.adapter(Long::clas\u2026,\n      emptySet(), \"id\")");
        this.nullableLongAdapter = longAdapter;
        JsonAdapter<String> sourceAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "source");
        Intrinsics.checkNotNullExpressionValue(sourceAdapter, "moshi.adapter(String::cl\u2026    emptySet(), \"source\")");
        this.nullableStringAdapter = sourceAdapter;
        JsonAdapter<Double> latitudeAdapter = moshi.adapter(Double.TYPE, SetsKt.emptySet(), "latitude");
        Intrinsics.checkNotNullExpressionValue(latitudeAdapter, "moshi.adapter(Double::cl\u2026ySet(),\n      \"latitude\")");
        this.doubleAdapter = latitudeAdapter;
        JsonAdapter<String> typeAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "type");
        Intrinsics.checkNotNullExpressionValue(typeAdapter, "moshi.adapter(String::cl\u2026emptySet(),\n      \"type\")");
        this.stringAdapter = typeAdapter;
    }

    /**
     * Reads one object. The locals start as null to mean "not seen yet". When a key appears twice
     * the later value wins, so a later null for "name" clears an earlier string, while a later
     * null for a required key throws.
     */
    @Override
    public CurrentGalriVik fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // The next token must open an object; any other token makes the reader fail here.
        reader.beginObject();
        Double longitude = null;
        Double latitude = null;
        Long id = null;
        Double radius = null;
        String source = null;
        String associatedSsid = null;
        String type = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Unknown key: its name and its whole value, nested or not, are both consumed, so
                // the loop resumes at the next key.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                // Optional keys: a null value and an absent key both leave the field null, with no
                // error.
                case 0:
                    id = this.nullableLongAdapter.fromJson(reader);
                    break;
                case 1:
                    source = this.nullableStringAdapter.fromJson(reader);
                    break;
                // Required numbers: an explicit null is reported at once, naming the property and
                // the key along with the reader's path.
                case 2:
                    latitude = this.doubleAdapter.fromJson(reader);
                    if (latitude == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("latitude", "latitude", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"latitude\u2026      \"latitude\", reader)");
                        throw unexpectedNull;
                    }
                    break;
                case 3:
                    longitude = this.doubleAdapter.fromJson(reader);
                    if (longitude == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("longitude", "longitude", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"longitud\u2026     \"longitude\", reader)");
                        throw unexpectedNull;
                    }
                    break;
                case 4:
                    radius = this.doubleAdapter.fromJson(reader);
                    if (radius == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("radius", "radius", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"radius\",\u2026        \"radius\", reader)");
                        throw unexpectedNull;
                    }
                    break;
                case 5:
                    associatedSsid = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 6:
                    type = this.stringAdapter.fromJson(reader);
                    if (type == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("type", "type", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"type\", \"type\",\n            reader)");
                        throw unexpectedNull;
                    }
                    break;
            }
        }
        // Presence is checked only after the object is closed, in the order latitude, longitude,
        // radius, type. For {"latitude":1,"longitude":2} the error names radius, even though type
        // is missing as well.
        reader.endObject();
        if (latitude == null) {
            JsonDataException missingProperty = Util.missingProperty("latitude", "latitude", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"latitude\", \"latitude\", reader)");
            throw missingProperty;
        }
        double latitudeValue = latitude.doubleValue();
        if (longitude == null) {
            JsonDataException missingProperty = Util.missingProperty("longitude", "longitude", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"longitude\", \"longitude\", reader)");
            throw missingProperty;
        }
        double longitudeValue = longitude.doubleValue();
        if (radius == null) {
            JsonDataException missingProperty = Util.missingProperty("radius", "radius", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"radius\", \"radius\", reader)");
            throw missingProperty;
        }
        double radiusValue = radius.doubleValue();
        // type is checked last, after the three numbers are unboxed, and it is the only condition
        // guarding the constructor call.
        if (type != null) {
            return new CurrentGalriVik(id, source, latitudeValue, longitudeValue, radiusValue, associatedSsid, type);
        }
        JsonDataException missingProperty = Util.missingProperty("type", "type", reader);
        Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"type\", \"type\", reader)");
        throw missingProperty;
    }

    /**
     * Calls name for all seven keys in a fixed order. A null id, source or SSID is passed to the
     * nullable adapters instead of its key being skipped.
     */
    @Override
    public void toJson(JsonWriter writer, CurrentGalriVik currentGalriVik) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null instance is refused with a NullPointerException; callers that need null output
        // must wrap this adapter with nullSafe(), as the message says.
        if (currentGalriVik == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("trusted_place_id");
        this.nullableLongAdapter.toJson(writer, currentGalriVik.getId());
        writer.name("name");
        this.nullableStringAdapter.toJson(writer, currentGalriVik.getSource());
        writer.name("latitude");
        // The primitive getters are boxed with Double.valueOf to fit the JsonAdapter<Double>
        // signature.
        this.doubleAdapter.toJson(writer, Double.valueOf(currentGalriVik.getLatitude()));
        writer.name("longitude");
        this.doubleAdapter.toJson(writer, Double.valueOf(currentGalriVik.getLongitude()));
        writer.name("radius");
        this.doubleAdapter.toJson(writer, Double.valueOf(currentGalriVik.getRadius()));
        writer.name("associated_ap_ssid");
        this.nullableStringAdapter.toJson(writer, currentGalriVik.getAssociatedSSID());
        writer.name("type");
        this.stringAdapter.toJson(writer, currentGalriVik.getType());
        writer.endObject();
    }

    /**
     * Returns the fixed label GeneratedJsonAdapter(CurrentGalriVik). The builder's capacity is
     * only an initial size and does not change the text.
     */
    @Override
    public String toString() {
        String result;
        StringBuilder builder = new StringBuilder(42);
        builder.append("GeneratedJsonAdapter(");
        builder.append("CurrentGalriVik");
        builder.append(')');
        result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }
}
