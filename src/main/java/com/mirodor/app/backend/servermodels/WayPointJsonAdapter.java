/*
 * Maps a WayPoint to and from a JSON object with six keys, where the JSON key "index" fills the id
 * property. The constructor resolves one adapter per value type from Moshi, and the single double
 * adapter serves latitude, longitude and radius alike. fromJson collects each key into a boxed
 * local that stays null until that key is seen. It then checks the required values in a fixed
 * order before building the WayPoint. needNotify is the only value allowed to be null or absent.
 * toJson always writes all six keys in the same order.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Set;

import kotlin.collections.SetsKt;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

public final class WayPointJsonAdapter extends JsonAdapter<WayPoint> {
    public static final int $stable = 8;

    @Override
    public String toString() {
        int capacity = 30;
        StringBuilder sb2 = new StringBuilder(capacity);
        sb2.append("GeneratedJsonAdapter");
        sb2.append('(');
        sb2.append("WayPoint");
        sb2.append(')');
        String result = sb2.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    private final JsonReader.Options options;
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Double> doubleAdapter;
    /**
     * Boxed Boolean adapter; its results are the only ones fromJson does not check for null.
     */
    private final JsonAdapter<Boolean> nullableBooleanAdapter;

    public WayPointJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The indices follow this order: 0 index, 1 name, 2 latitude, 3 longitude, 4 radius, 5
        // needNotify. The switch in fromJson depends on it, so reordering this list without
        // changing the cases would send values into the wrong fields.
        JsonReader.Options nameOptions = JsonReader.Options.of("index", "name", "latitude", "longitude", "radius", "needNotify");
        Intrinsics.checkNotNullExpressionValue(nameOptions, "of(\"index\", \"name\", \"lat…, \"radius\", \"needNotify\")");
        this.options = nameOptions;
        Set emptySet = SetsKt.emptySet();
        // Integer.TYPE requests the adapter for primitive int; the result is still typed as
        // Integer so it can be stored beside the other adapters.
        JsonAdapter adapter = moshi.adapter(Integer.TYPE, emptySet, "id");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Int::class.java, emptySet(), \"id\")");
        this.intAdapter = adapter;
        Set emptySet2 = SetsKt.emptySet();
        JsonAdapter adapter2 = moshi.adapter(String.class, emptySet2, "name");
        Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(String::cl…emptySet(),\n      \"name\")");
        this.stringAdapter = adapter2;
        Set emptySet3 = SetsKt.emptySet();
        JsonAdapter adapter3 = moshi.adapter(Double.TYPE, emptySet3, "latitude");
        Intrinsics.checkNotNullExpressionValue(adapter3, "moshi.adapter(Double::cl…ySet(),\n      \"latitude\")");
        this.doubleAdapter = adapter3;
        Set emptySet4 = SetsKt.emptySet();
        JsonAdapter adapter4 = moshi.adapter(Boolean.class, emptySet4, "needNotify");
        Intrinsics.checkNotNullExpressionValue(adapter4, "moshi.adapter(Boolean::c…emptySet(), \"needNotify\")");
        this.nullableBooleanAdapter = adapter4;
    }

    @Override
    public WayPoint fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Each local stays null until its key is read, which is how the checks after the loop tell
        // an absent key from a present one. A repeated key simply overwrites the earlier value.
        Integer id = null;
        Double latitude = null;
        Double longitude = null;
        String name = null;
        Double radius = null;
        Boolean needNotify = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                // An unmatched key is skipped together with its whole value, nested objects
                // included, so extra fields do not stop parsing.
                case -1:
                    // Unknown name: skip it together with its value
                    reader.skipName();
                    reader.skipValue();
                    continue;
                case 0:
                    id = intAdapter.fromJson(reader);
                    // A present key holding JSON null is an error for every value except
                    // needNotify. The error names both the property and the JSON key, here "id"
                    // and "index".
                    if (id == null) {
                        JsonDataException exception = Util.unexpectedNull("id", "index", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"id\", \"index\", reader)");
                        throw exception;
                    }
                    continue;
                case 1:
                    name = stringAdapter.fromJson(reader);
                    if (name == null) {
                        JsonDataException exception = Util.unexpectedNull("name", "name", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"name\", \"name\",\n            reader)");
                        throw exception;
                    }
                    continue;
                case 2:
                    latitude = doubleAdapter.fromJson(reader);
                    if (latitude == null) {
                        JsonDataException exception = Util.unexpectedNull("latitude", "latitude", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"latitude…      \"latitude\", reader)");
                        throw exception;
                    }
                    continue;
                case 3:
                    longitude = doubleAdapter.fromJson(reader);
                    if (longitude == null) {
                        JsonDataException exception = Util.unexpectedNull("longitude", "longitude", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"longitud…     \"longitude\", reader)");
                        throw exception;
                    }
                    continue;
                case 4:
                    radius = doubleAdapter.fromJson(reader);
                    if (radius == null) {
                        JsonDataException exception = Util.unexpectedNull("radius", "radius", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"radius\",…        \"radius\", reader)");
                        throw exception;
                    }
                    continue;
                case 5:
                    // There is no null check here, so both an explicit null and an absent key
                    // leave needNotify null in the result.
                    needNotify = nullableBooleanAdapter.fromJson(reader);
                    continue;
                default:
                    continue;
            }
        }
        reader.endObject();
        // The required values are checked in the order id, name, latitude, longitude, radius, so
        // when several are missing the error names the first of them. For example, an object with
        // only "name" fails on id.
        if (id == null) {
            JsonDataException exception = Util.missingProperty("id", "index", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"id\", \"index\", reader)");
            throw exception;
        }
        // Unboxing happens only after the matching null check, so it cannot throw; the same holds
        // for the three doubles below.
        int intValue = id;
        if (name == null) {
            JsonDataException exception = Util.missingProperty("name", "name", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"name\", \"name\", reader)");
            throw exception;
        }
        if (latitude == null) {
            JsonDataException exception = Util.missingProperty("latitude", "latitude", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"latitude\", \"latitude\", reader)");
            throw exception;
        }
        double latitudeValue = latitude;
        if (longitude == null) {
            JsonDataException exception = Util.missingProperty("longitude", "longitude", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"longitude\", \"longitude\", reader)");
            throw exception;
        }
        double longitudeValue = longitude;
        if (radius == null) {
            JsonDataException exception = Util.missingProperty("radius", "radius", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"radius\", \"radius\", reader)");
            throw exception;
        }
        double radiusValue = radius;
        return new WayPoint(intValue, name, latitudeValue, longitudeValue, radiusValue, needNotify);
    }

    @Override
    public void toJson(JsonWriter writer, WayPoint value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ != null) {
            writer.beginObject();
            writer.name("index");
            // Primitive getters are boxed to fit the adapter types. The key order written here
            // matches the Options list, though readers do not rely on it.
            this.intAdapter.toJson(writer, Integer.valueOf(value_.getId()));
            writer.name("name");
            this.stringAdapter.toJson(writer, value_.getName());
            writer.name("latitude");
            this.doubleAdapter.toJson(writer, Double.valueOf(value_.getLatitude()));
            writer.name("longitude");
            this.doubleAdapter.toJson(writer, Double.valueOf(value_.getLongitude()));
            writer.name("radius");
            this.doubleAdapter.toJson(writer, Double.valueOf(value_.getRadius()));
            writer.name("needNotify");
            // needNotify is passed on unchanged, so a null value goes to the Boolean adapter
            // instead of being left out, and the key is always present.
            this.nullableBooleanAdapter.toJson(writer, value_.getNeedNotify());
            writer.endObject();
            return;
        }
        // Reached only when value_ is null. Null is refused here instead of being written, and the
        // message names the wrapper that adds that handling.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
}
